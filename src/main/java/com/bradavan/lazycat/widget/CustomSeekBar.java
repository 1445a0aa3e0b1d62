/*
 * Draws three stacked bars along one track, plus a pill-shaped thumb, and turns touch positions
 * into progress. Progress, cache progress and max share one scale. xOf maps a value to an x
 * between left and right, and moveTo maps a finger's x back to a value. Both ends are inset by
 * half the thumb width. The thumb's width comes from the label of maxProgress and its height from
 * the text paint, which is why setTextSize also requests a new layout.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.format.TimeFormatter;

/**
 * The player's seek bar: a track, the part already cached over it, the part played, and a thumb
 * that shows "played/length" as time. Progress values are milliseconds. Dragging moves the thumb;
 * the listener hears the position where the finger lifts.
 */
public class CustomSeekBar extends View {

    /**
     * Called only on ACTION_UP; a cancelled drag and setProgress never reach it.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Stored unclamped: xOf clamps it on screen, but the label shows the raw value.
     */
    private int progress;
    private int cacheProgress;
    /**
     * Zero or less leaves the cached and played bars empty, puts the thumb at the left, and makes
     * every drag yield 0.
     */
    private int maxProgress;
    /**
     * Pixel values; the setters take dp and convert them.
     */
    private float progressBarHeight = dp(2);
    private float cacheProgressBarHeight = dp(2);
    /**
     * Resolved colour ints, not resource ids.
     */
    private int progressBarColor = Color.LTGRAY;
    private int cacheProgressBarColor = Color.GRAY;
    private int textBgColor = Color.WHITE;
    private ProgressListener progressListener;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean seeking;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.BLACK);
        // Centred alignment makes the x passed to drawText the middle of the thumb.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(10));
    }

    /** In dp. */
    public void setProgressBarHeight(float height) {
        progressBarHeight = dp(height);
        invalidate();
    }

    /** In dp. */
    public void setCacheProgressBarHeight(float height) {
        cacheProgressBarHeight = dp(height);
        invalidate();
    }

    /** A colour resource, for the whole track. */
    public void setProgressBarColor(int colorRes) {
        progressBarColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** A colour resource, for the cached part. */
    public void setCacheProgressBarColor(int colorRes) {
        cacheProgressBarColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** A colour resource, for the thumb and the played part. */
    public void setTextBgColor(int colorRes) {
        textBgColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** A colour resource, for the time on the thumb. */
    public void setTextColor(int colorRes) {
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** In sp. */
    public void setTextSize(int size) {
        textPaint.setTextSize(sp(size));
        // Text size changes the thumb height and therefore the measured height, so a redraw alone
        // is not enough.
        requestLayout();
        invalidate();
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /**
     * A call during a drag overwrites the dragged value until the next move event recomputes it.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCacheProgress(int cacheProgress) {
        this.cacheProgress = cacheProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /** True while a finger drags the thumb. */
    public boolean isSeeking() {
        return seeking;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the tallest of the thumb and the two bars, rounds up, then adds vertical padding:
        // a 20.4 px thumb with 8 px padding on each side asks for 37 px.
        int height = (int) Math.ceil(Math.max(thumbHeight(), Math.max(progressBarHeight, cacheProgressBarHeight)))
                + getPaddingTop() + getPaddingBottom();
        // Width takes what the parent offers; height is the wanted size, capped by AT_MOST or
        // replaced by EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbWidth = thumbWidth();
        // Insetting by half the thumb keeps a thumb centred at either end inside the padding.
        float left = getPaddingLeft() + thumbWidth / 2;
        float right = getWidth() - getPaddingRight() - thumbWidth / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // Order matters: each bar paints over the one before it, so the played part lies on the
        // cached part, which lies on the track.
        drawBar(canvas, left, right, centerY, progressBarHeight, progressBarColor);
        drawBar(canvas, left, xOf(cacheProgress, left, right), centerY, cacheProgressBarHeight, cacheProgressBarColor);
        float x = xOf(progress, left, right);
        drawBar(canvas, left, x, centerY, progressBarHeight, textBgColor);

        float thumbHeight = thumbHeight();
        rect.set(x - thumbWidth / 2, centerY - thumbHeight / 2, x + thumbWidth / 2, centerY + thumbHeight / 2);
        barPaint.setColor(textBgColor);
        canvas.drawRoundRect(rect, thumbHeight / 2, thumbHeight / 2, barPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent to centre the text on centerY; with
        // ascent -10 and descent 3, the baseline lands 3.5 px below centre.
        canvas.drawText(label(progress), x, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it passes on to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                seeking = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the touched point straight away, before any movement.
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                seeking = false;
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Leaves the thumb at the last dragged position without notifying the listener.
                seeking = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float thumbWidth = thumbWidth();
        float left = getPaddingLeft() + thumbWidth / 2;
        float right = getWidth() - getPaddingRight() - thumbWidth / 2;
        // Clamps the fraction to 0..1, and a track with no length gives 0. For example, left 20,
        // right 220 and x 120 give 0.5, so with maxProgress 180000 progress becomes 90000.
        float fraction = right > left ? Math.max(0f, Math.min(1f, (x - left) / (right - left))) : 0f;
        progress = Math.round(fraction * maxProgress);
        invalidate();
    }

    private float xOf(int value, float left, float right) {
        // Guards the division, which would otherwise produce infinity or NaN.
        if (maxProgress <= 0) {
            return left;
        }
        float fraction = Math.max(0f, Math.min(1f, (float) value / maxProgress));
        return left + (right - left) * fraction;
    }

    private void drawBar(Canvas canvas, float left, float right, float centerY, float height, int color) {
        // Skips empty bars, such as at zero progress or when the view is narrower than the thumb.
        if (right <= left) {
            return;
        }
        barPaint.setColor(color);
        rect.set(left, centerY - height / 2, right, centerY + height / 2);
        canvas.drawRoundRect(rect, height / 2, height / 2, barPaint);
    }

    private String label(int value) {
        return TimeFormatter.INSTANCE.formatDuration(value) + "/" + TimeFormatter.INSTANCE.formatDuration(maxProgress);
    }

    /** Sized for the longest label, the full length twice, so the track does not shift. */
    private float thumbWidth() {
        // Leaves 6 dp of room on each side of the text.
        return textPaint.measureText(label(maxProgress)) + dp(12);
    }

    private float thumbHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The text's line height plus 2 dp above and 2 dp below.
        return metrics.descent - metrics.ascent + dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Unlike dp, sp also follows the user's font scale setting.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
