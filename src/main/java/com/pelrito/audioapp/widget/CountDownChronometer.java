/*
 * Text view that counts down to an absolute end time. It shows whole seconds left, formatted by
 * DurationFormatter, followed by a fixed suffix in gray. It ticks only while both started and
 * windowVisible are true. refreshTicking brings running in line with those two flags, starting or
 * cancelling a handler loop that posts message 2 every 1000 ms. Once the end time has passed,
 * started is cleared, onFinish fires and the loop stops.
 */
package com.pelrito.audioapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.z;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import com.pelrito.audioapp.util.DurationFormatter;

/**
 * 倒计时器
 */
@RemoteViews.RemoteView
public class CountDownChronometer extends z {

    /**
     * This is an absolute time in epoch milliseconds, set by setTime.
     */
    private long endTime;
    private TickListener tickListener;
    private boolean running;
    private boolean windowVisible;
    private boolean started;
    /**
     * Seconds left, truncated, and the value getTime returns.
     */
    private long remainingSeconds;

    public CountDownChronometer(Context context) {
        this(context, null, 0);
    }

    public CountDownChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TickListener {
        void onTick(CountDownChronometer chronometer);

        void onFinish(CountDownChronometer chronometer);
    }

    public final void startCountdown() {
        started = true;
        refreshTicking();
    }

    /**
     * The color is reset to gray on every update, so any color set from outside is overwritten at
     * each tick.
     */
    private String formatCountdown(long counter) {
        String countDownText = DurationFormatter.format(counter);
        setTextColor(Color.parseColor("#999999"));
        return countDownText + "\u540e\u91cd\u65b0\u83b7\u53d6";
    }

    /**
     * Example: endTime - now = 2500 gives 2 seconds. A difference of exactly 0 still shows 0
     * without finishing; the finish happens once the difference goes negative.
     */
    private synchronized void updateRemaining(long now) {
        long remaining = this.endTime - now;
        if (remaining < 0) {
            this.remainingSeconds = 0;
            started = false;
            setText(formatCountdown(this.remainingSeconds));
            if (tickListener != null) {
                tickListener.onFinish(this);
            }
            // With started now false, refreshTicking sets running to false and removes pending
            // ticks. The caller's second running check then skips rescheduling.
            refreshTicking();
        } else {
            this.remainingSeconds = remaining / 1000;
            setText(formatCountdown(this.remainingSeconds));
        }
    }

    private void refreshTicking() {
        boolean shouldRun = windowVisible && started;
        if (shouldRun != running) {
            running = shouldRun;
            if (shouldRun) {
                // The text is updated at once, so it is current when ticking starts rather than
                // one second later.
                updateRemaining(System.currentTimeMillis());
                notifyTick();
                // This second check is needed because updateRemaining may have finished the
                // countdown and cleared running.
                if (running) {
                    tickHandler.sendMessageDelayed(Message.obtain(tickHandler, 2), 1000);
                }
            } else {
                tickHandler.removeMessages(2);
            }
        }
    }

    /**
     * Handler that updates the countdown once per second while running
     */
    private Handler tickHandler = new Handler() {
        @Override
        public final void handleMessage(Message m) {
            // Each tick schedules the next, so the interval drifts by handling time. The text
            // stays accurate because it is always computed from the clock.
            if (running) {
                updateRemaining(System.currentTimeMillis());
                notifyTick();
                if (running) {
                    sendMessageDelayed(Message.obtain(this, 2), 1000);
                }
            }
        }
    };

    final void notifyTick() {
        if (tickListener != null) {
            tickListener.onTick(this);
        }
    }

    public TickListener getOnChronometerTickListener() {
        return tickListener;
    }

    public long getTime() {
        return remainingSeconds;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is treated like becoming invisible, so no tick messages stay queued for a
        // detached view.
        windowVisible = false;
        refreshTicking();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both INVISIBLE and GONE stop the ticking.
        windowVisible = visibility == VISIBLE;
        refreshTicking();
    }

    public void setOnChronometerTickListener(TickListener listener) {
        this.tickListener = listener;
    }

    /**
     * Pausing does not move endTime, so time keeps running out while the view is stopped.
     */
    public void setStarted(boolean started) {
        this.started = started;
        refreshTicking();
    }

    /**
     * Sets the time to countdown
     *
     * @param targetTime The difference, measured in milliseconds, between the
     *                   time to countdown and January 1, 1970 UTC.
     */
    public void setTime(long targetTime) {
        // A target already in the past finishes immediately and calls onFinish, even if
        // startCountdown was never called.
        this.endTime = targetTime;
        updateRemaining(System.currentTimeMillis());
    }
}
