/*
 * Clips the base ImageView's drawing to a rounded rectangle covering the whole view. The corner
 * radius is a fixed 6 dp, converted to pixels once at construction. Each draw rebuilds the path
 * from the current size, so the shape follows any resize.
 */
package com.bradavan.lazycat.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners: book covers and banners.
 */
public class RoundImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 6;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled by display density: at density 3, 6 dp becomes 18 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds ignore padding, so the corners round the view's outer edge rather than the padded
        // content area.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save/restore keeps the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
