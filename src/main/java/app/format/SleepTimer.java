/*
 * Singleton whose state is all static: one running CountDownTimer, the text views that
 * SleepCountDown updates, the current mode and the stop-on-finish flag. startTimer cancels any
 * running countdown and starts a new one that ticks every second. reset cancels it and blanks the
 * views. Views added with addTextView stay referenced until removeTextView is called.
 */
package app.format;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SleepTimer {
    public static final SleepTimer INSTANCE = new SleepTimer();
    private static final List<TextView> textViews = new ArrayList<>();
    private static CountDownTimer timer;

    private static long timerMillis;

    /**
     * When true, finishing the countdown pauses playback through previous() on the music service.
     */
    private static boolean stopOnFinish = true;

    /**
     * Set to 0 by reset, to -1 when a countdown finishes, to 5 by setTimerMinutes, and to any
     * value through setTimerMode or startTimer.
     */
    private static int timerMode;

    static {
        kotlin.collections.CollectionsKt.listOf(new String[]{"不开启", "15分钟", "30分钟", "45分钟", "60分钟", "自定义"});
    }

    private SleepTimer() {
    }

    public static final List<TextView> getTextViews(SleepTimer sleepTimer) {
        return textViews;
    }

    /**
     * The views are blanked before cancelling, any throwable is swallowed, and the timer reference
     * stays set after cancel.
     */
    public final void reset() {
        timerMode = 0;
        try {
            for (TextView textView : textViews) {
                if (textView != null) {
                    textView.setText(null);
                }
            }
            if (timer != null) {
                timer.cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    public final void setTimerMode(int mode) {
        timerMode = mode;
    }

    public final void startTimer(long time, int mode) {
        timerMode = mode;
        // The replacement countdown starts on both the normal path and the catch path, so a
        // failing cancel does not prevent it.
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Throwable error) {
            SleepCountDown countDown2 = new SleepCountDown(time, time, 1000L);
            timer = countDown2.start();
            return;
        }
        SleepCountDown countDown = new SleepCountDown(time, time, 1000L);
        timer = countDown.start();
    }

    public final void addTextView(TextView textView) {
        textViews.add(textView);
    }

    public final void removeTextView(TextView textView) {
        textViews.remove(textView);
    }

    public final boolean isStopOnFinish() {
        return stopOnFinish;
    }

    public final void setStopOnFinish(boolean z) {
        stopOnFinish = z;
    }

    public final int getTimerMode() {
        return timerMode;
    }

    public final void setTimerMinutes(int minutes) {
        // The product becomes long at the 1000L factor, so 15 minutes gives 900000 ms.
        timerMillis = minutes * 60 * 1000L;
        startTimer(timerMillis, 5);
    }

}
