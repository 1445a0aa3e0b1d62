/*
 * Adds horizontal gaps between RecyclerView items from a 10 dp space. Position 0 gets only a right
 * half, position 1 both halves, and every other position only a left half. With a 30 px space,
 * positions 0, 1 and 2 get (0,15), (15,15) and (15,0), leaving 30 px between neighbours and none
 * at the outer edges.
 */
package app.format;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint(1);

    public SpacingItemDecoration() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = (int) DensityUtil.dp2px(10);

        parent.getLayoutManager();
        Log.d("TAG", ">>>>>>>>>>>>>>count>>>" + parent.getAdapter().getItemCount());
        Log.d("TAG", ">>>>>>>>>>>>>>>getChildAdapterPosition>>" + parent.getChildAdapterPosition(view));
        // Views whose adapter position is unknown (NO_POSITION, -1) fall into the default case,
        // and an odd space loses a pixel to integer halving.
        switch (parent.getChildAdapterPosition(view)) {
            case 0:
                outRect.left = 0;
                outRect.right = space / 2;
                break;
            case 1:
                outRect.left = space / 2;
                outRect.right = space / 2;
                break;
            default:
                outRect.left = space / 2;
                outRect.right = 0;
        }
    }
}
