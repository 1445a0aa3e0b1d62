/*
 * Countdown behind SleepTimer. Each tick writes the formatted remaining milliseconds into every
 * registered text view. Finishing clears those views, toggles pause when the service is ready and
 * stop-on-finish is set, and sets the timer mode to -1, unlike the 0 that reset() writes.
 */
package app.format;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bradavan.lazycat.player.MusicServiceClient;

public final class SleepCountDown extends CountDownTimer {
    SleepCountDown(long start, long millisInFuture, long interval) {
        super(millisInFuture, interval);
    }

    @Override
    public void onFinish() {
        for (TextView textView : SleepTimer.getTextViews(SleepTimer.INSTANCE)) {
            if (textView != null) {
                textView.setText(null);
            }
        }

        // Pauses playback (previous() toggles it) when something plays and stop-on-finish is on.
        if (MusicServiceClient.isReady() && SleepTimer.INSTANCE.isStopOnFinish()) {
            MusicServiceClient.togglePause();
        }
        SleepTimer.INSTANCE.setTimerMode(-1);
    }

    @Override
    public void onTick(long time) {
        for (TextView textView : SleepTimer.getTextViews(SleepTimer.INSTANCE)) {
            if (textView != null) {
                textView.setText(TimeFormatter.INSTANCE.formatDuration(time));
            }
        }
    }
}
