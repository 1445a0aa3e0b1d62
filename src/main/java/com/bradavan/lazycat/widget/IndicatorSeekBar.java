/*
 * Seek bar that draws a "progress/max" duration label over its thumb. Through
 * OnIndicatorSeekListener it reports touch start and stop, plus an x position for a caller-drawn
 * indicator on every draw. The platform change listener installed in init only forwards the two
 * tracking callbacks, so replacing it through the platform setter would cut that forwarding.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.format.TimeFormatter;

import org.litepal.R;

public class IndicatorSeekBar extends AppCompatSeekBar {

    private Paint textPaint;

    // 文字边界
    private Rect textBounds = new Rect();

    private int indicatorWidth = dpToPx(66);
    private int indicatorSpan = dpToPx(66);
    private OnIndicatorSeekListener changeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(spToPx(10));
        // Half the indicator width on each side keeps the track inset, so a label centred over the
        // thumb is never clipped at either end.
        setPadding(indicatorWidth / 2, 0, indicatorWidth / 2, 0);

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = TimeFormatter.INSTANCE.formatDuration(Long.valueOf(getProgress())) + "/" + TimeFormatter.INSTANCE.formatDuration(Long.valueOf(getMax()));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float valuePercent = (float) getProgress() / getMax();

        // Moves the label centre from indicatorWidth/2 at 0% to width minus indicatorWidth/2 at
        // 100%, matching the padded track. Example: width 400 px, indicatorWidth 198, text 120 px
        // and 50% give 200 + 39 - 99 = 140, so the text spans 140 to 260, centred at 200.
        float textOffset = (indicatorWidth - textBounds.width()) / 2 - indicatorWidth * valuePercent;

        float textX = getWidth() * valuePercent + textOffset;
        // Placing the baseline at the middle plus half the text height centres the glyph bounds
        // roughly vertically.
        float textY = getHeight() / 2F + textBounds.height() / 2F;
        canvas.drawText(text, textX, textY, textPaint);
        if (changeListener != null) {
            // Left edge of an indicatorSpan-wide box centred over the thumb. With equal span and
            // width this reduces to percent × (width − indicatorWidth), which is 101 px in the
            // example above.
            float x = getWidth() * valuePercent - (indicatorSpan - indicatorWidth) / 2 - indicatorWidth * valuePercent;
            changeListener.onIndicatorDraw(this, getProgress(), x);
        }


    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekListener onSeekBarChangeListener) {
        changeListener = onSeekBarChangeListener;
    }


    public interface OnIndicatorSeekListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onIndicatorDraw(SeekBar seekBar, int value, float x);

    }
}
