/*
 * Exercises MusicPlayerService through ServiceController and Robolectric shadows. Chapter files
 * get fixed durations in ShadowMediaPlayer, the main looper's clock is advanced to play them out,
 * and each step waits with await until the service, notification 291, the widget or the backend
 * reflects it. One test walks a signed-in session through the notification's buttons, a
 * noisy-audio broadcast and a ringing call. One checks what each play mode picks at the queue's
 * ends, and one checks that a paid chapter is bought or a NeedPayEvent posted, depending on the
 * account's coins.
 */
package com.bradavan.lazycat.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.event.NeedPayEvent;
import com.bradavan.lazycat.ui.music.detail.PlayDetailAdapter;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.widget.appwidgets.StandardWidget;
import com.pelrito.audioapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.format.PlayerPrefs;
import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;
import http.RequestExecutor;
import playmode.PlayMode;
import testsupport.AppTest;

/**
 * Background playback: the chapters the detail page hands over play in the service, which posts
 * its notification and feeds the home-screen widget; the notification's buttons, an unplugged
 * headset and a call drive it, and pausing saves the progress locally and to the backend.
 */
public class MusicPlayerServiceTest extends AppTest {

    @Test
    public void playsInTheBackgroundUnderNotificationHeadsetAndCall() {
        // Signing in first lets the pause later record the read position in this account's history
        // on the backend.
        signIn(PHONE, PASSWORD);
        ServiceController<MusicPlayerService> controller = startPlayerService();
        MusicPlayerService service = controller.get();
        for (int chapter = 1002001; chapter <= 1002002; chapter++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/" + chapter + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        // A StandardWidget instance is created so that its widget_title text can be read back once
        // playback starts.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(StandardWidget.class, R.layout.widget_standard);
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // More than 12 rows means book 1002's catalog has arrived; the adapter's data is then
        // handed to the client to play from index 0.
        await("the chapter list", () -> list.getAdapter().getItemCount() > 12);
        List<MusicBean> chapters = ((PlayDetailAdapter) list.getAdapter()).getData();
        MusicServiceClient.playList(0, chapters, "1002", "星海余烬");

        await("the first chapter playing", service::isPlaying);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(291);
        assertEquals("第1集 星海余烬 第1集", shadowOf(notification).getContentTitle().toString());
        // The notification carries four actions; the test uses index 0 as play/pause, 2 as next
        // and 3 as close.
        assertEquals(4, notification.actions.length);
        await("the pause button", () -> playButton(notifications) == R.drawable.ic_pause);
        TextView widgetTitle = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.widget_title);
        assertEquals("第1集 星海余烬 第1集", widgetTitle.getText().toString());

        // the notification's next button
        controller.withIntent(shadowOf(notification.actions[2].actionIntent).getSavedIntent()).startCommand(0, 1);
        // Next moves to chapter 1002002; the main looper then runs two simulated minutes of it
        // before the headset is unplugged.
        await("the second chapter playing", () -> service.isPlaying() && service.getChapterId() == 1002002);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);

        // the headset is unplugged: playback pauses and its place is kept
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await("the pause", () -> !service.isPlaying());
        // ACTION_AUDIO_BECOMING_NOISY pauses playback and leaves chapter 1002002 stored in
        // PlayerPrefs as the current chapter.
        assertEquals(1002002, PlayerPrefs.getChapterId());
        await("the play button", () -> playButton(notifications) == R.drawable.ic_play);
        // The backend's read history is polled until its first entry names chapter 1002002.
        await("the read log", () -> {
            List<?> history = (List<?>) call(RemoteRepository.ApiClient.getReadHistory());
            return "1002002".equals(((HistoryBean) history.get(0)).getChapter_id());
        });

        // the notification's play button, then a call
        notification = shadowOf(notifications).getNotification(291);
        // The notification is fetched again because its play/pause action changed with the pause;
        // startId 2 follows 1 for this next command.
        controller.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        await("playing again", service::isPlaying);
        // Setting a ringing call state on the shadowed TelephonyManager must pause playback on its
        // own.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        await("the pause for the call", () -> !service.isPlaying());

        // the close button takes the notification away
        controller.withIntent(shadowOf(notification.actions[3].actionIntent).getSavedIntent()).startCommand(0, 3);
        // After close, notification 291 is cancelled and the service is no longer playing.
        assertNull(shadowOf(notifications).getNotification(291));
        assertFalse(service.isPlaying());
    }

    /**
     * Reads the icon of action 0, which shows ic_pause while playing and ic_play while paused.
     */
    private static int playButton(NotificationManager notifications) {
        return shadowOf(notifications).getNotification(291).actions[0].getIcon().getResId();
    }

    @Test
    public void playModeDecidesWhatFollowsAtTheEndsOfTheList() {
        MusicPlayerService service = startPlayerService().get();
        // Book 1005's catalog gives six chapters of 60 seconds each, so index 5 is the last one,
        // 1005006.
        List<MusicBean> chapters = chapters(1005, 60_000);
        PlayerPrefs.setPlayMode(PlayMode.LOOP);
        service.playList(chapters, 5, "1005", "山海异闻录");
        await("the last chapter", service::isPlaying);
        // In LOOP mode, next from the last index wraps to index 0, chapter 1005001, because
        // resolveIndex returns 0 when index + 1 equals size.
        service.skipToNext(false);
        await("the first chapter after the last", () -> service.isPlaying() && service.getChapterId() == 1005001);
        // At index 0, playPrevious keeps chapter 1005001 and shows a toast instead of moving.
        service.playPrevious();
        assertEquals("亲，没有上首了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1005001, service.getChapterId());

        PlayerPrefs.setPlayMode(PlayMode.REPEAT_ONE);
        // Idling 61 seconds runs the 60-second chapter to its end; with REPEAT_ONE, resolveIndex
        // returns the same index, so 1005001 restarts at a position under 60000.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        await("the chapter again", () -> service.isPlaying() && service.getPosition() < 60_000);
        assertEquals(1005001, service.getChapterId());

        PlayerPrefs.setPlayMode(PlayMode.ORDER);
        service.playIndex(5);
        await("the last chapter again", () -> service.isPlaying() && service.getChapterId() == 1005006);
        // In ORDER mode, the end of index 5 gives 5 + 1 = 6, which is not below size 6, so
        // resolveIndex returns -1: playback stops and the chapter id stays 1005006.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        await("the end of the list", () -> !service.isPlaying());
        assertEquals(1005006, service.getChapterId());
    }

    @Test
    public void autoPurchaseBuysAPaidChapterOrAsksForPayment() {
        MusicPlayerService service = startPlayerService().get();
        List<MusicBean> chapters = chapters(1002, 600_000);
        // Book 1002 is marked for automatic purchase, and a freshly registered account with no
        // coins becomes the requester through its token.
        AutoSubLoader.INSTANCE.updateAutoSubInfo(1002, "星海余烬 第5集", true, "星海余烬");
        String phone = "13900000001";
        call(RemoteRepository.ApiClient.sendSms(phone));
        RegisterBean account = (RegisterBean) call(RemoteRepository.ApiClient.register(phone, server.lastSmsCode(phone), PASSWORD, "新听友", "test-device"));
        RequestExecutor.setToken(account.getAuthorization().getAccess_token());

        // no coins: the backend answers 10002 and the player screen is told to show the pay dialog
        EventBus.getDefault().register(this);
        service.playList(chapters, 4, "1002", "星海余烬");
        // Index 4 is chapter 1002005; the wait ends when onNeedPay sees the event, and
        // unregistering afterwards keeps later events away from this test object.
        await("the request for payment", () -> needPay);
        EventBus.getDefault().unregister(this);
        assertFalse(service.isPlaying());
        assertFalse(service.getCurrentSong().getFree());

        // 600 coins: the chapter is bought on the way and plays
        signIn(PHONE, PASSWORD);
        // With the 600-coin account signed in, replaying index 4 buys the chapter on the way, and
        // the subscription lists exactly 1002005 as purchased.
        service.playIndex(4);
        await("the bought chapter playing", service::isPlaying);
        SubscribeBean bought = (SubscribeBean) call(RemoteRepository.ApiClient.getSubscribe(1002));
        assertArrayEquals(new int[]{1002005}, bought.getPurchase_ids());
    }

    /**
     * Written by the EventBus subscriber and read by await's polling, so volatile makes the write
     * visible even if the event arrives on another thread.
     */
    private volatile boolean needPay;

    @Subscribe
    public void onNeedPay(NeedPayEvent event) {
        needPay = true;
    }

    /** A book's chapters as the detail page lists them, each lasting the given time. */
    private List<MusicBean> chapters(long bookId, int millis) {
        // Fetches the catalog, stores each chapter as a MusicBean with the book's free-limit flag,
        // and gives each chapter's file the same duration.
        CatalogBean catalog = (CatalogBean) call(PlaylistRepository.INSTANCE.getCatalog(String.valueOf(bookId)));
        List<MusicBean> list = new ArrayList<>();
        for (Chapte chapter : catalog.getChapterList()) {
            list.add(MusicLoader.INSTANCE.saveOrUpdate(MusicLoader.INSTANCE.toMusicBeanForChapte(chapter, bookId, catalog.is_freelimit())));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/" + chapter.getId() + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
        return list;
    }
}
