package com.bradavan.lazycat.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The "get code" button of the SMS forms: shows the normal text until startCountDown, then the
 * time left between a prefix and a suffix, e.g. "重新获取(59s)", and the normal text again when
 * the time is up.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onCountDownStart();
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean keepCountDownOnClose;
    private boolean clickableDuringCountDown = true;
    private boolean showFormattedTime;
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener startListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text when no count runs; shown at once. */
    public CountDownTextView setNormalText(String text) {
        normalText = text;
        setText(text);
        return this;
    }

    /** The text around the time left while counting. */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix;
        countDownSuffix = suffix;
        return this;
    }

    /** When false, a count still running as the view leaves its window is stopped. */
    public CountDownTextView setKeepCountDownOnClose(boolean keep) {
        keepCountDownOnClose = keep;
        return this;
    }

    /** When false, taps are ignored while counting. */
    public CountDownTextView setClickableDuringCountDown(boolean clickable) {
        clickableDuringCountDown = clickable;
        return this;
    }

    /** When true the time left shows as 00:59 (or 01:00:00), else as a plain count of units. */
    public CountDownTextView setShowFormattedTime(boolean show) {
        showFormattedTime = show;
        return this;
    }

    /** The unit of startCountDown's argument; the text changes once a unit. */
    public CountDownTextView setTimeUnit(TimeUnit unit) {
        timeUnit = unit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /** Counts down from time, in the set unit; a count already running starts over. */
    public void startCountDown(long time) {
        cancelTimer();
        final long unitMillis = timeUnit.toMillis(1);
        if (!clickableDuringCountDown) {
            setClickable(false);
        }
        showTimeLeft(time);
        timer = new CountDownTimer(timeUnit.toMillis(time), unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a count of 60 shows 60 first and 1 last.
                showTimeLeft((millisUntilFinished + unitMillis - 1) / unitMillis);
            }

            @Override
            public void onFinish() {
                timer = null;
                finishCountDown();
            }
        };
        timer.start();
        if (startListener != null) {
            startListener.onCountDownStart();
        }
    }

    private void showTimeLeft(long units) {
        String time;
        if (showFormattedTime) {
            long seconds = timeUnit.toSeconds(units);
            time = seconds >= 3600
                    ? String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                    : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } else {
            time = String.valueOf(units);
        }
        setText(countDownPrefix + time + countDownSuffix);
    }

    private void finishCountDown() {
        setText(normalText);
        setClickable(true);
        if (finishListener != null) {
            finishListener.onCountDownFinish();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!keepCountDownOnClose && timer != null) {
            cancelTimer();
            finishCountDown();
        }
    }
}
