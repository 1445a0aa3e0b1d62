package com.bradavan.lazycat.ui.widget.fastscroll;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Keep;

public class FastScrollPopup {
    private Rect bounds;
    private Rect dirtyRect;
    private boolean visible;
    private int popupRadius;
    private int popupSize;
    private Paint backgroundPaint;
    private int backgroundColor;
    private Paint textPaint;
    private String text;
    private Path backgroundPath;
    private RectF backgroundRect;
    private FastScrollRecyclerView recyclerView;
    private int mode;
    private ObjectAnimator alphaAnimator;
    private Rect originRect;
    private Rect textBounds;
    private float alpha;
    private Resources resources;
    /**
     * Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. Mode 1 rounds all
     * corners. Otherwise the bottom corner toward the scroll bar stays square: bottom-left in RTL,
     * bottom-right in LTR.
     */
    private float[] getCornerRadii() {
        float[] cornerRadii;
        if (mode == 1) {
            cornerRadii = new float[]{
                (float) popupRadius, (float) popupRadius, (float) popupRadius, (float) popupRadius,
                    (float) popupRadius, (float) popupRadius, (float) popupRadius, (float) popupRadius
            };
        } else {
            if (DisplayUtils.isRtl(resources)) {
                cornerRadii = new float[]{
                    (float) popupRadius, (float) popupRadius, (float) popupRadius, (float) popupRadius,
                    (float) popupRadius, (float) popupRadius, (float) 0, (float) 0
                };
            } else {
                cornerRadii = new float[]{
                    (float) popupRadius, (float) popupRadius, (float) popupRadius, (float) popupRadius,
                    (float) 0, (float) 0, (float) popupRadius, (float) popupRadius
                };
            }
        }
        return cornerRadii;
    }

    FastScrollPopup(Resources res, FastScrollRecyclerView rv) {
        backgroundPath = new Path();
        backgroundRect = new RectF();
        backgroundColor = 0xff000000;
        dirtyRect = new Rect();
        originRect = new Rect();
        bounds = new Rect();
        textBounds = new Rect();
        alpha = 1f;
        // Initialize the various objects for rendering the popup
        resources = res;
        recyclerView = rv;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAlpha(0);

        // Setup default sizes
        setTextSize(DisplayUtils.spToPx(resources, 44));
        setPopupSize(DisplayUtils.dpToPx(resources, 88));
    }

    /**
     * Computes the the bounds of the popup as well as the rect of the view that we need to invalidate.
     * The idea here is that we only want to invalidate the minimum view rect needed as we scroll the
     * popup on/off the screen or as the text changes.
     */
    public Rect computeBounds(FastScrollRecyclerView rv, int lastThumbY) {
        // Starting from the old bounds makes the returned rect cover both the previous and the new
        // popup area.
        dirtyRect.set(bounds);
        if (isVisible()) {
            final int edgePadding = rv.getScrollBarWidth();
            // Integer division happens before the multiply. For example, popupSize 88 and text
            // height 30 give 58/10 = 5, times 5 = 25px per side. The width is never below
            // popupSize.
            int sideSizeDiff = Math.round((popupSize - textBounds.height()) / 10) * 5;
            int right = Math.max(popupSize, textBounds.width() + 2 * sideSizeDiff);
            if (mode == 1) {
                bounds.left = (rv.getWidth() - right) / 2;
                bounds.right = bounds.left + right;
                bounds.top = (rv.getHeight() - popupSize) / 2;
            } else {
                if (DisplayUtils.isRtl(resources)) {
                    bounds.left = rv.getScrollBarWidth() * 2;
                    bounds.right = bounds.left + right;
                } else {
                    bounds.right = rv.getWidth() - rv.getScrollBarWidth() * 2;
                    bounds.left = bounds.right - right;
                }

                // Puts the popup's bottom at the thumb's vertical centre. The clamp then keeps it
                // at least edgePadding inside the view.
                bounds.top = lastThumbY - popupSize + rv.getScrollBarThumbHeight() / 2;
                bounds.top = Math.max(edgePadding, Math.min(bounds.top, rv.getHeight() - edgePadding - popupSize));
            }

            bounds.bottom = bounds.top + popupSize;
        } else {
            bounds.setEmpty();
        }
        dirtyRect.union(bounds);
        return dirtyRect;
    }

    /**
     * Sets the size of the popup.
     */
    public void setPopupSize(int size) {
        popupSize = size;
        // Half the size makes the rounded ends meet, giving a circle when the width equals
        // popupSize.
        popupRadius = popupSize / 2;
        recyclerView.invalidate(bounds);
    }

    /**
     * Draws the popup.
     */
    public void draw(Canvas c) {
        if (isVisible()) {
            int restoreCount = c.save();
            // Drawing happens in popup-local coordinates, so the background rect is the bounds
            // moved to the origin.
            c.translate(bounds.left, bounds.top);
            // Draw the background
            originRect.set(bounds);
            originRect.offsetTo(0, 0);
            backgroundPath.reset();
            backgroundRect.set(originRect);
            float[] radii = getCornerRadii();
            backgroundPath.addRoundRect(backgroundRect, radii, Path.Direction.CW);
            // Scales the colour's own alpha by the fade. For example, colour alpha 128 at fade 0.5
            // gives 64.
            backgroundPaint.setAlpha((int) (Color.alpha(backgroundColor) * alpha));
            textPaint.setAlpha((int) (alpha * 255));
            // The text is drawn over the background. Its baseline is the bottom edge of a
            // text-height box centred vertically.
            c.drawPath(backgroundPath, backgroundPaint);

            // Draw the text
            c.drawText(text, (bounds.width() - textBounds.width()) / 2,
                    bounds.height() - (bounds.height() - textBounds.height()) / 2, textPaint);
            c.restoreToCount(restoreCount);
        }
    }

    /**
     * Sets the typeface.
     */
    public void setTypeface(Typeface tf) {
        textPaint.setTypeface(tf);
        recyclerView.invalidate(bounds);
    }

    /**
     * Sets the popup text and updates the measured text bounds.
     */
    public void setText(String nt) {
        // nt must be non-null. Unchanged text skips remeasuring, and nothing here invalidates the
        // view.
        if (!nt.equals(text)) {
            text = nt;
            // Update the dimensions of the text
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The width becomes the advance width rather than the tight glyph bounds, so centring
            // and the width grow use the advance.
            textBounds.right = (int) (textBounds.left + textPaint.measureText(text));
        }
    }

    /**
     * Sets the popup visibility.  This method will trigger an invalidate of the recyclerView to draw/hide
     * this popup.
     */
    public void setVisibleAnimated(boolean v) {
        if (visible != v) {
            visible = v;

            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }

            // "alpha" resolves to getAlpha/setAlpha by reflection, which is why they carry @Keep.
            // The flag flips at once, but drawing follows alpha, so a hiding popup stays visible
            // while it fades.
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", v ? 1f : 0);
            alphaAnimator.setDuration(v ? 200 : 150);
            alphaAnimator.start();
        }
    }

    /**
     * Returns whether the popup is currently visible.
     */
    public boolean isVisible() {
        // Depends on alpha and text, not on the visible flag.
        return alpha > 0f && !TextUtils.isEmpty(text);
    }

    /**
     * 设置背景色
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        recyclerView.invalidate(bounds);
    }

    /**
     * Sets the popup placement mode.
     *
     * @param mode 1 centers the popup in the view, any other value places it beside the scroll thumb
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        recyclerView.invalidate(bounds);
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        recyclerView.invalidate(bounds);
    }

    @Keep
    public float getAlpha() {
        return alpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        recyclerView.invalidate(bounds);
    }
}
