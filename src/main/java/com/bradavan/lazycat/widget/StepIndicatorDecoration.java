/*
 * Draws a step indicator across a RecyclerView's visible children: a dot at each child's centre,
 * segments joining consecutive dots in the line colour, and active-colour overlays on segments the
 * progress has reached. onDraw walks the children in index order and carries the previous dot's x
 * in lastCenterX, so a setProgress call shows on the next draw. For grid layouts, item offsets
 * give equal outer margins and gaps between columns.
 */
package com.bradavan.lazycat.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.DensityUtil;

import com.pelrito.audioapp.R;

public class StepIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Radius and stroke width are raw pixels and are not scaled by density.
     */
    private int radius = 7;

    private int strokeWidth = 3;

    private String lineColor = "#FFE8E8E8";

    /**
     * Number of steps reached; the segment ending at child i is coloured once progress exceeds i.
     */
    private int progress = 0;

    private String activeColor = "#FFFF4E23";

    private int offsetY = 0;

    private Paint linePaint;

    private Paint activePaint;

    /**
     * X of the previous dot, written during onDraw and read by the next child's segment, so it is
     * only meaningful within one pass.
     */
    private int lastCenterX;

    public StepIndicatorDecoration() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.parseColor(lineColor));

        activePaint = new Paint();
        activePaint.setStrokeWidth(strokeWidth);
        activePaint.setColor(Color.parseColor(activeColor));
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Each child must contain this icon view, or the height lookup below fails.
            View icon = childView.findViewById(R.id.item_welfare_sign_icon);

            int top = childView.getHeight() - icon.getHeight();
            int left = childView.getLeft();
            int right = childView.getRight();
            // The dot sits halfway down the space left after subtracting the icon's height, e.g. a
            // 100px child with a 40px icon gives centerY 30.
            int centerY = (top / 2) + offsetY;

            if (i == 0) {
                int centerX = (left + right) / 2;
                c.drawCircle(centerX, centerY, radius, linePaint);
                lastCenterX = centerX;
            } else if (i == childCount - 1) {
                int centerX = (left + right) / 2;
                c.drawCircle(centerX, centerY, radius, linePaint);
                c.drawLine(lastCenterX, centerY, centerX, centerY, linePaint);
                // The closing segment is coloured when progress is at least the child count, e.g.
                // progress 7 with 7 children.
                if (progress >= childCount) {
                    c.drawLine(lastCenterX, centerY, centerX, centerY, activePaint);
                }
            } else {
                int centerX = (left + right) / 2;
                c.drawLine(lastCenterX, centerY, centerX, centerY, linePaint);
                c.drawCircle(centerX, centerY, radius, linePaint);
                // E.g. progress 3 colours the segments ending at children 1 and 2 but not the one
                // ending at child 3.
                if ((progress - 1) >= i) {
                    c.drawLine(lastCenterX, centerY, centerX, centerY, activePaint);
                }
                lastCenterX = centerX;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            // Offsets give every column the same total width while keeping 16dp outer margins and
            // gaps of about 11dp. With two columns at density 1, column 0 gets left 16 and right
            // 5, and column 1 gets left 5 and right 16, because 5.5 is truncated.
            int column = position % spanCount;
            float columnSpace = DensityUtil.dp2px(11.0F);
            float margin = DensityUtil.dp2px(16.0F);
            outRect.top = 0;
            outRect.left = (int) ((columnSpace - (2 * margin + (spanCount - 1) * columnSpace) / spanCount) * column + margin);
            outRect.right = (int) ((column + 1) * (2 * margin + (spanCount - 1) * columnSpace) / spanCount - (column * columnSpace) - margin);
        }
    }
}
