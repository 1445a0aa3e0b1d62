/*
 * Counts down to an absolute end time in epoch milliseconds, set through setTime, and shows the
 * remaining time as elapsed-time text with a fixed suffix. Ticking runs only after
 * setStarted(true) and while the window is visible. refreshTicking combines both flags into
 * running and starts or cancels a one-second Handler loop keyed on message code 2. Each tick
 * recomputes the remaining time from the clock. When that goes negative, the view clears its
 * flags, cancels pending ticks and reports finish before the tick callback.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

@RemoteViews.RemoteView
public class CountDownChronometer extends AppCompatTextView {

    /**
     * A callback that notifies when the chronometer ticks and when the countdown ends.
     */
    public interface ChronometerTickListener {

        /**
         * Notification that the chronometer has changed.
         */
        void onChronometerTick(CountDownChronometer chronometer);

        void onChronometerFinish(CountDownChronometer chronometer);
    }

    /**
     * Whole seconds left, truncated: 65,500 ms left gives 65, which formatElapsedTime shows as
     * 01:05.
     */
    private long remainingSeconds;

    private long endTime;
    private boolean started;
    private boolean running;
    // 窗口可见性
    private boolean windowVisible;

    private ChronometerTickListener tickListener;


    public CountDownChronometer(Context context) {
        this(context, null, 0);
    }

    public CountDownChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public CountDownChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    private String formatRemaining(long _remaining) {
        String time = DateUtils.formatElapsedTime(_remaining);
        setTextColor(Color.parseColor("#999999"));
        return time + "后重新获取";
    }

    private synchronized void updateDisplay(long now) {
        // calculate remaining
        long remaining = endTime - now;

        // The test is strictly below zero, so with 999 ms left the text reads 00:00 but finish
        // waits until the clock passes endTime.
        if (remaining < 0) {
            remainingSeconds = 0;
            // Clearing started and running here ends the loop even though the caller never called
            // setStarted(false).
            started = false;
            running = false;
            tickHandler.removeMessages(2);
            setText(formatRemaining(remainingSeconds));
            notifyFinished();
        } else {
            remainingSeconds = remaining / 1000;
            setText(formatRemaining(remainingSeconds));
        }
    }


    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (running) {
                updateDisplay(System.currentTimeMillis());

                notifyTick();

                // updateDisplay may have just finished the countdown and cleared running, so the
                // flag is checked again before the next tick is scheduled.
                if (running) {
                    sendMessageDelayed(Message.obtain(this, 2), 1000);
                }
            }
        }
    };

    private void refreshTicking() {
        boolean ticking = windowVisible && started;
        // Only a change of state acts, so repeated visibility callbacks do not queue a second
        // chain of messages.
        if (ticking != running) {
            running = ticking;
            if (ticking) {
                updateDisplay(System.currentTimeMillis());
                notifyTick();
                if (running) {
                    tickHandler.sendMessageDelayed(Message.obtain(tickHandler, 2), 1000);
                }
            } else {
                tickHandler.removeMessages(2);
            }
        }
    }


    void notifyFinished() {
        if (tickListener != null) {
            tickListener.onChronometerFinish(this);
        }
    }

    void notifyTick() {
        if (tickListener != null) {
            tickListener.onChronometerTick(this);
        }
    }

    public ChronometerTickListener getOnChronometerTickListener() {
        return tickListener;
    }

    public long getTime() {
        return remainingSeconds;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        windowVisible = false;
        refreshTicking();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = (visibility == VISIBLE);
        refreshTicking();
    }

    /**
     * Set a listener that will be invoked whenever the chronometer's remaining time
     * changes.
     *
     * @param listener The listener to set for this chronometer.
     */
    public void setOnChronometerTickListener(ChronometerTickListener listener) {
        tickListener = listener;
    }

    public void setStarted(boolean started) {
        this.started = started;
        refreshTicking();
    }

    /**
     * Updates the text at once; an end time already in the past reports finish right away, even
     * when not started.
     */
    public void setTime(long _endTime) {
        this.endTime = _endTime;
        updateDisplay(System.currentTimeMillis());
    }
}
