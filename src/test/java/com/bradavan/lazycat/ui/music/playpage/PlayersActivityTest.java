/*
 * Registers two-hour media for book 1002's first four chapters with ShadowMediaPlayer, taps the
 * first chapter on the detail page and takes the player screen that this starts. The tests then
 * act on it through labelled buttons and the dialog fragments tagged "dialog", and follow playback
 * through MusicServiceClient while advancing main-looper time. SleepTimer is a shared singleton
 * whose stop-on-finish flag the second test changes, so it is reset after every test.
 */
package com.bradavan.lazycat.ui.music.playpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.widget.CustomSeekBar;
import com.pelrito.audioapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import app.format.SleepTimer;
import testsupport.AppTest;

/**
 * The player screen as the detail page opens it: a free chapter tapped there plays, the screen
 * shows it and follows its position, the album can be collected, next and previous walk the
 * chapter list, the sleep timer stops playback, and a paid chapter chosen from the play queue opens
 * the pay dialog instead.
 */
public class PlayersActivityTest extends AppTest {

    @After
    public void restoreStopOnFinish() {
        // This puts SleepTimer.INSTANCE's flag back, because tapping the timer switch changes the
        // singleton and would otherwise carry into later tests.
        SleepTimer.INSTANCE.setStopOnFinish(true);
    }

    @Test
    public void chapterTappedOnTheDetailPagePlaysOnThePlayerScreen() {
        signIn(PHONE, PASSWORD);
        PlayersActivity player = playFirstChapterFromDetailPage();
        TextView title = player.findViewById(R.id.titleIv);
        CustomSeekBar progress = player.findViewById(R.id.progressSb);
        // The maximum equals the 7_200_000 ms duration registered in the helper, which shows the
        // screen has received the media's length.
        await("the position on screen", () -> progress.getMaxProgress() == 7_200_000);
        assertEquals("第1集 星海余烬 第1集", title.getText().toString());
        // One minute of looper time must move the reported position at least 60 000 ms.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // the client's getDuration() answers the position, as its callers need
        assertTrue(MusicServiceClient.getPosition() >= 60_000);
        long now = SystemClock.uptimeMillis();
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, progress.getWidth() / 2f, 1, 0));
        // A tap at half the bar's width seeks to half of 7_200_000, which is 3_600_000 ms; the 60
        // 000 ms tolerance allows for playback moving on.
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, progress.getWidth() / 2f, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(3_600_000, MusicServiceClient.getPosition(), 60_000);
        TextView album = player.findViewById(R.id.main_book_name);
        TextView collect = player.findViewById(R.id.main_collect);
        await("the album", () -> "星海余烬".contentEquals(album.getText()));
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        await("the album collected", () -> "已收藏".contentEquals(collect.getText()));

        click(player, "下一集");
        // Next and previous walk the chapter list, and each one must resume playback, not just
        // change the title.
        await("the second chapter", () -> title.getText().toString().equals("第2集 星海余烬 第2集") && MusicServiceClient.isPlaying());
        click(player, "上一集");
        await("the first chapter again", () -> title.getText().toString().equals("第1集 星海余烬 第1集") && MusicServiceClient.isPlaying());

        click(player, "定时");
        dialog(player, "dialog").findViewById(R.id.clickShiWuItem).performClick();
        // The timer item with this id is chosen, then 15 minutes of looper time pass so that it
        // can expire and stop playback.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        await("the sleep timer to stop playback", () -> !MusicServiceClient.isPlaying());

        click(player, "列表");
        RecyclerView queue = dialog(player, "dialog").findViewById(R.id.rcv_songs);
        await("the queue", () -> queue.getChildCount() > 4);
        // Child 4 is chapter 5, for which no media was registered; choosing it opens the pay
        // fragment, shows its title and leaves playback stopped.
        queue.getChildAt(4).performClick();
        await("the pay dialog", () -> player.getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment") != null);
        assertEquals("第5集 星海余烬 第5集", title.getText().toString());
        assertFalse(MusicServiceClient.isPlaying());
    }

    @Test
    public void sleepTimerWithoutStopOnFinishOnlyClearsItsCountdown() {
        PlayersActivity player = playFirstChapterFromDetailPage();
        click(player, "定时");
        Dialog timer = dialog(player, "dialog");
        // Turning the switch off makes the timer only count down, without stopping playback when
        // it ends.
        timer.findViewById(R.id.clickTimerSwitch).performClick();
        timer.findViewById(R.id.clickShiWuItem).performClick();
        TextView left = timer.findViewById(R.id.sleepTimeShiWuTv);
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        // Five minutes into the timer the item shows 10:00 left.
        assertEquals("10:00", left.getText().toString());
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        settle();
        // When the countdown ends the label is cleared and playback carries on.
        assertEquals("", left.getText().toString());
        assertTrue(MusicServiceClient.isPlaying());
    }

    /** Book 1002's first chapter tapped on its detail page; its free chapters last two hours. */
    private PlayersActivity playFirstChapterFromDetailPage() {
        startPlayerService();
        for (int chapter = 1002001; chapter <= 1002004; chapter++) {
            // Each source URL must match what the player requests; each is registered as 7_200_000
            // ms long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/" + chapter + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(7_200_000, 0));
        }
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        // The count is more than 12 because the 12 chapters come with a header row.
        await("the chapter list", () -> chapters.getAdapter().getItemCount() > 12);
        chapters.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        // Position 1 is the first chapter, since the header sits at position 0.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        PlayersActivity player = startedFrom(detail, PlayersActivity.class);
        await("the first chapter playing", MusicServiceClient::isPlaying);
        return player;
    }

    private static Dialog dialog(PlayersActivity player, String tag) {
        // The timer and the queue are both shown by a DialogFragment tagged "dialog".
        return ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void click(PlayersActivity player, String label) {
        View button = null;
        for (View view : player.getWindow().getDecorView().getTouchables()) {
            // Only touchable TextViews whose text equals the label exactly count, and the last
            // match found wins.
            if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
                button = view;
            }
        }
        assertNotNull(label, button);
        button.performClick();
        // Idling after the click lets the posted work of the click run before the caller checks
        // anything.
        ShadowLooper.idleMainLooper();
    }
}
