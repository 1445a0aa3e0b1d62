/*
 * Drives the album detail page against the test server, opened either from the home page's hot
 * list or by an intent carrying an "album_id" extra, and always waits for the chapter data before
 * acting. Taps go through row(), which scrolls and idles the main looper so that the row's view
 * holder exists; position 0 is the header, so in normal order row n is chapter n. Tests that play
 * audio start the player service first, then watch MusicServiceClient and AlbumLoader for the
 * result. Other tests cover locks for paid and limited-free chapters, reversing the order, the
 * shelf mark and leaving the event bus.
 */
package com.bradavan.lazycat.ui.music.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrito.audioapp.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.playlist.PlaylistRepository;
import testsupport.AppTest;

public class PlaylistDetailActivityTest extends AppTest {

    @Test
    public void bookOpenedFromHomeShowsItsChaptersGoesOnTheShelfPlaysAndIsShared() {
        signIn(PHONE, PASSWORD);
        startPlayerService();
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView hot = home.requireView().findViewById(R.id.rv_home_hot);
        // The hot list fills in after a network load, so the test waits for children before
        // reading the first book.
        await("the home page's books", () -> hot.getChildCount() > 0);
        assertTrue(texts(hot.getChildAt(0)).contains("山海异闻录"));
        hot.getChildAt(0).performClick();
        PlaylistDetailActivity detail = startedFrom(main, PlaylistDetailActivity.class);

        // The home page's first book is album 1005, as the shelf check below confirms, and it has
        // six chapters.
        RecyclerView chapters = awaitChapters(detail, 6);
        assertEquals("山海异闻录", text(detail.findViewById(R.id.titleTv)));
        // Row 1 is the first chapter, since the header takes position 0.
        assertTrue(texts(row(chapters, 1)).contains("第1集 山海异闻录 第1集"));

        detail.findViewById(R.id.tv_addshef).performClick();
        settle();
        assertEquals("已收藏", text(detail.findViewById(R.id.tv_addshef)));
        // Adding to the shelf writes the album into AlbumLoader's shelf list, and this album is
        // its first entry.
        assertEquals(1005L, AlbumLoader.INSTANCE.getBookShelfSyncList().get(0).getAlbumId());

        row(chapters, 2).performClick();
        // The service is given the whole album as its playlist, so tapping chapter 2 leaves all
        // six chapters queued.
        await("the service to play chapter 2", () -> MusicServiceClient.getCurrentChapterId() == 1005002);
        assertEquals(6, MusicServiceClient.getPlaylist().size());
        assertEquals(PlayersActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The service writes history on its own schedule, hence the wait; the history records the
        // name of the chapter that was tapped.
        await("the progress the service saves", () -> !AlbumLoader.INSTANCE.getHistoryList().isEmpty());
        assertEquals("第2集 山海异闻录 第2集", AlbumLoader.INSTANCE.getHistoryList().get(0).getRead_last_chapter_name());

        // Sharing is triggered from the view with this id; its click starts a chooser that wraps a
        // text intent.
        detail.findViewById(R.id.iv_me_setting).performClick();
        settle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("《山海异闻录》") && message.contains("book_id=1005"));
    }

    @Test
    public void signedOutUserPlaysFreeChaptersOnlyAndIsSentToLogInForPaidOnes() {
        startPlayerService();
        PlaylistDetailActivity detail = open("1002");
        RecyclerView chapters = awaitChapters(detail, 12);

        View paid = row(chapters, 5);
        assertTrue(locked(paid));
        assertFalse(locked(row(chapters, 4)));
        paid.performClick();
        settle();
        assertEquals("本集为付费章节，请登录后操作！！", ShadowToast.getTextOfLatestToast());
        assertEquals(LogingHomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // No second started activity proves the paid tap opened only the login page and never the
        // player.
        assertNull(shadowOf(detail).getNextStartedActivity());

        row(chapters, 4).performClick();
        // A free chapter plays without an account: chapter 4 is the last row without a lock.
        await("the free chapter to play", () -> MusicServiceClient.getCurrentChapterId() == 1002004);
    }

    @Test
    public void chaptersTheUserBoughtUnlock() {
        signIn(PHONE, PASSWORD);
        // the player's own route to a paid chapter: its address, bought with coins on the way
        call(PlaylistRepository.INSTANCE.getAudioUrl(1002, 1002005, true));
        PlaylistDetailActivity detail = open("1002");
        RecyclerView chapters = awaitChapters(detail, 12);

        // The unlock for the bought chapter can land after the list binds, so row 5 is awaited;
        // row 6 was not bought and stays locked.
        await("the purchases", () -> !locked(row(chapters, 5)));
        assertTrue(locked(row(chapters, 6)));
    }

    @Test
    public void limitedFreeBookCountsDownAndUnlocksItsChaptersOnlyAfterLogIn() {
        // Album 1001 is limited-free: its countdown shows, and even signed out chapter 10 has no
        // lock icon.
        PlaylistDetailActivity detail = open("1001");
        RecyclerView chapters = awaitChapters(detail, 10);
        TextView countdown = detail.findViewById(R.id.tv_restriction_time);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertFalse(locked(row(chapters, 10)));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long left = detail.getRemainingSeconds();
        // The label takes hours mod 24, minutes mod 60 and seconds mod 60 of the remaining
        // seconds; for example, 90061 s gives 限免：1时1分1秒, so the full day is not shown.
        assertEquals("限免：" + left / 3600 % 24 + "时" + left / 60 % 60 + "分" + left % 60 + "秒", countdown.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second of looper time takes exactly one second off the remaining time.
        assertEquals(left - 1, detail.getRemainingSeconds());

        row(chapters, 10).performClick();
        settle();
        // An unlocked limited-free chapter still needs a login to play, so signed out the tap only
        // shows a toast.
        assertEquals("本集为限免章节，请登录后操作！！", ShadowToast.getTextOfLatestToast());

        // An album that is not limited-free keeps the countdown hidden.
        assertEquals(View.GONE, ((TextView) open("1002").findViewById(R.id.tv_restriction_time)).getVisibility());
    }

    @Test
    public void reverseOrderListsTheLastChapterFirstAndBack() {
        PlaylistDetailActivity detail = open("1005");
        RecyclerView chapters = awaitChapters(detail, 6);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) chapters.getAdapter();
        LinearLayoutManager layout = (LinearLayoutManager) chapters.getLayoutManager();
        View order = detail.findViewById(R.id.llDX);

        order.performClick();
        settle();
        assertEquals("正序", text(detail.findViewById(R.id.tvReverse_)));
        // Reversing flips the layout manager rather than the data, and moves the header into a
        // footer so it stays at the visual top.
        assertTrue(layout.getReverseLayout());
        assertEquals(0, adapter.getHeaderLayoutCount());
        assertEquals(1, adapter.getFooterLayoutCount());
        // With a reversed layout, child order is not screen order, so topTitle finds the top row
        // by its position on screen.
        assertEquals("第6集 山海异闻录 第6集", topTitle(chapters));

        order.performClick();
        settle();
        assertEquals("倒序", text(detail.findViewById(R.id.tvReverse_)));
        assertFalse(layout.getReverseLayout());
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals(0, adapter.getFooterLayoutCount());
        assertEquals("第1集 山海异闻录 第1集", topTitle(chapters));
    }

    @Test
    public void shelfStateSurvivesReopeningAndNeedsAnAccount() {
        PlaylistDetailActivity signedOut = open("1003");
        awaitChapters(signedOut, 8);
        signedOut.findViewById(R.id.tv_addshef).performClick();
        settle();
        assertEquals(LogingHomeActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        // A signed-out tap sends the user to log in and leaves the shelf empty.
        assertTrue(AlbumLoader.INSTANCE.getBookShelfSyncList().isEmpty());

        signIn(PHONE, PASSWORD);
        PlaylistDetailActivity detail = open("1003");
        awaitChapters(detail, 8);
        detail.findViewById(R.id.tv_addshef).performClick();
        settle();

        // the page stores the album again each time it opens: that keeps the shelf mark
        PlaylistDetailActivity again = open("1003");
        awaitChapters(again, 8);
        // The shelf mark survives opening the page again, and the stored entry keeps the album's
        // title.
        assertEquals("已收藏", text(again.findViewById(R.id.tv_addshef)));
        AlbumBean stored = AlbumLoader.INSTANCE.getBookShelfSyncList().get(0);
        assertEquals("雾港疑案", stored.getTitle());
    }

    /** A closed page takes its chapter list off the event bus, where each play event would still rebind it. */
    @Test
    public void closedPageTakesItsChapterListOffTheEventBus() {
        Intent intent = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        ActivityController<PlaylistDetailActivity> page = Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup();
        RecyclerView.Adapter<?> chapters = awaitChapters(page.get(), 12).getAdapter();
        // The adapter registers once the chapters load, so registration is awaited rather than
        // assumed after setup.
        await("the list on the bus", () -> EventBus.getDefault().isRegistered(chapters));
        page.pause().stop().destroy();
        // Destroying the page must unregister the adapter; the pause, stop and destroy sequence
        // follows the real lifecycle order.
        assertFalse(EventBus.getDefault().isRegistered(chapters));
    }

    private PlaylistDetailActivity open(String bookId) {
        Intent intent = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", bookId);
        // setup() runs create, start and resume, and this returns without waiting for any network
        // data.
        return Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView awaitChapters(PlaylistDetailActivity detail, int count) {
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        // This waits on the adapter's data size, not its item count, because the item count
        // includes the header and the footer.
        await(count + " chapters", () -> ((BaseQuickAdapter<?, ?>) chapters.getAdapter()).getData().size() == count);
        return chapters;
    }

    /** The row of the chapter at this place in the list (the header comes first). */
    private static View row(RecyclerView list, int position) {
        // Rows outside the laid-out window have no view holder; scrolling and then idling the main
        // looper makes the layout bind this position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean locked(View row) {
        // A row is treated as locked exactly when its lock icon is visible.
        return row.findViewById(R.id.ivSuo).getVisibility() == View.VISIBLE;
    }

    /** The title of the chapter row shown highest on the screen. */
    private static String topTitle(RecyclerView list) {
        View top = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows without a title view, such as the header or footer, are skipped; the smallest
            // top wins.
            if (child.findViewById(R.id.tv_title) != null && (top == null || child.getTop() < top.getTop())) {
                top = child;
            }
        }
        return text(top.findViewById(R.id.tv_title));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
