/*
 * Delivers Mi Push messages by broadcasting the SDK's receive action to the app's own package,
 * after faking a running task so the app counts as up. Each test first clears the activities the
 * main screen started by itself. It then reads the started intents in order: the page the message
 * names, then Main2Activity beneath it. A home message instead opens Main2Activity at the tab its
 * extra names.
 */
package com.bradavan.lazycat.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bradavan.lazycat.player.MusicPlayerService;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.pelrito.audioapp.R;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * A tapped push notification, as Mi Push hands it to the manifest's receiver while the app runs:
 * a book's message opens its detail page over Main2Activity, a player message starts the book's
 * first chapter playing under the player screen.
 */
public class DemoMessageReceiverTest extends AppTest {

    @Test
    public void bookMessageOpensTheDetailPageOverTheMainScreen() {
        Main2Activity main = appRunning();

        tapNotification("open.page.AUDIO_DETAIL", "1003");

        // The first intent drawn after the push is the detail page's, carrying the book id as
        // album_id; the next one drawn is Main2Activity.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("1003", detail.getStringExtra("album_id"));
        assertEquals("beneath it", Main2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PlaylistDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail page from that very intent lets it load book 1003 from the backend;
        // the wait ends once the title view shows the book's name.
        PlaylistDetailActivity page = Robolectric.buildActivity(PlaylistDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.titleTv);
        await("the book's title", () -> "雾港疑案".contentEquals(title.getText()));
        main.finish();
    }

    @Test
    public void playerMessageStartsTheFirstChapterUnderThePlayer() {
        MusicPlayerService service = startPlayerService().get();
        // The service starts before chapter 1005001's file is given a 300-second duration in
        // ShadowMediaPlayer, so preparing that address succeeds once the push asks for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/1005001.wav"),
                new ShadowMediaPlayer.MediaInfo(300_000, 0));
        appRunning();

        tapNotification("open.page.AUDIO_PLAYER", "1005");

        await("the first chapter playing", service::isPlaying);
        assertEquals(1005001, MusicServiceClient.getCurrentMusic().getChapte_id());
        // The player screen is drawn first and Main2Activity after it, the same order as for the
        // detail page.
        assertEquals(PlayersActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("beneath it", Main2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMessageOpensTheTabItNames() {
        appRunning();
        MiPushMessage message = new MiPushMessage();
        message.setContent("open.page.HOME");
        Map<String, String> extra = new HashMap<>();
        extra.put("tab", "2");
        message.setExtra(extra);

        send(message);

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        // Because getIntExtra falls back to 1, this passes only on an explicit 2; the second send,
        // without a tab, passes whether the receiver puts 1 or leaves index out.
        assertEquals(2, home.getIntExtra("index", 1));

        message.setExtra(new HashMap<>());
        send(message);
        assertEquals("no tab: the home tab", 1, shadowOf(app).getNextStartedActivity().getIntExtra("index", 1));
    }

    /** The main screen is up, and Android lists the app's task as running. */
    private Main2Activity appRunning() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, Main2Activity.class);
        task.topActivity = task.baseActivity;
        // The shadowed ActivityManager then reports one running task with Main2Activity as both
        // its base and its top activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        settle();
        // Draining the started-activity queue leaves only what the push itself starts for the
        // tests to read.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself opened is not the push's doing
        }
        return main;
    }

    private void tapNotification(String page, String bookId) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(page);
        Map<String, String> extra = new HashMap<>();
        extra.put("book_id", bookId);
        message.setExtra(extra);
        send(message);
    }

    /**
     * setPackage limits the broadcast to this app's receivers, and settle is called so the
     * delivery's work has run before the caller reads the started activities.
     */
    private void send(MiPushMessage message) {
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        settle();
    }
}
