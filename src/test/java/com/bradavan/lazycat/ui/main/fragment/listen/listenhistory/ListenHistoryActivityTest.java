/*
 * Checks the listening-history screen: chapters played from a book's page are listed newest first,
 * a row resumes its chapter in the player, and edit mode deletes selected rows from both the list
 * and the stored history. Deleting with nothing selected is refused with a toast, and deleted rows
 * stay gone when the screen is opened again. A second test stores history fetched from the server
 * after sign-in and checks that resuming a book whose chapters are not stored on the device
 * fetches them. Each test starts the player service before playing.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.my.login.LoginPresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.remote.RemoteRepository;
import testsupport.AppTest;

public class ListenHistoryActivityTest extends AppTest {

    @Test
    public void playedChaptersAreListedResumedAndDeleted() {
        signIn(PHONE, PASSWORD);
        startPlayerService();
        // Book 1005 is played first and 1008 second, so 1008 is the newer entry.
        play("1005", 2, 1005002);
        play("1008", 1, 1008001);

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        settle();
        ListenFragment shelf = (ListenFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ListenFragment).findFirst().get();
        shelf.requireView().findViewById(R.id.tv_ls).performClick();
        ListenHistoryActivity history = startedFrom(main, ListenHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recy_not_list);
        await("the history", () -> list.getChildCount() == 2);
        // The row of the book played last comes first; each row shows the title and then the
        // chapter line.
        assertEquals(Arrays.asList("故宫的清晨", "第1集 故宫的清晨 第1集"), texts(list.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("山海异闻录", "第2集 山海异闻录 第2集"), texts(list.getChildAt(1)).subList(0, 2));

        // Tapping a row outside edit mode resumes that row's chapter and opens the player.
        list.getChildAt(1).performClick();
        await("the book to resume", () -> MusicServiceClient.getCurrentChapterId() == 1005002);
        assertEquals(PlayersActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // The bar's right text switches to edit mode, which shows the bottom delete bar and each
        // row's checkbox.
        history.findViewById(R.id.tv_bar_right_text).performClick();
        settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.Rel_notbottom).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb_not_item).getVisibility());
        // In edit mode tapping a row selects it, so the first row, book 1008, is the one deleted.
        list.getChildAt(0).performClick();
        history.findViewById(R.id.bt_not_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Only book 1005 remains, in the list and in the stored history, and edit mode has ended.
        assertEquals(Arrays.asList("山海异闻录"), titles(list));
        assertEquals(1005L, AlbumLoader.INSTANCE.getHistoryList().get(0).getAlbumId());
        assertEquals(1, AlbumLoader.INSTANCE.getHistoryList().size());
        assertEquals(View.GONE, history.findViewById(R.id.Rel_notbottom).getVisibility());
    }

    @Test
    public void resumingABookWhoseChaptersAreNotStoredHereFetchesThem() {
        signIn(PHONE, PASSWORD);
        startPlayerService();
        // The read log is saved on the server only, so this device holds neither the history entry
        // nor the book's chapters yet.
        call(RemoteRepository.ApiClient.saveReadLog(1003, 1003002, 2, 0));
        // what the login screens do once signed in: store the account's history on this device
        new LoginPresenter2().fetchHistory();
        await("the stored history", () -> !AlbumLoader.INSTANCE.getHistoryList().isEmpty());

        ListenHistoryActivity history = Robolectric.buildActivity(ListenHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recy_not_list);
        await("the history", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        await("the book to resume", () -> MusicServiceClient.getCurrentChapterId() == 1003002);
        // Resuming stored the book's chapters on this device; the server lists 8 for book 1003.
        assertEquals(8, MusicLoader.INSTANCE.getMusicList("1003").size());
    }

    @Test
    public void deletingNeedsASelectionAndWhatIsDeletedStaysDeleted() {
        signIn(PHONE, PASSWORD);
        startPlayerService();
        play("1005", 1, 1005001);
        ListenHistoryActivity history = Robolectric.buildActivity(ListenHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recy_not_list);
        await("the history", () -> list.getChildCount() == 1);

        history.findViewById(R.id.tv_bar_right_text).performClick();
        settle();
        history.findViewById(R.id.bt_not_delete).performClick();
        settle();
        // Deleting with no row selected is refused with this toast and no dialog.
        assertEquals("请至少选择一个要删除记录", ShadowToast.getTextOfLatestToast());

        // Select-all marks every row, here the single one, before deleting.
        history.findViewById(R.id.bt_not_checkall).performClick();
        settle();
        history.findViewById(R.id.bt_not_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(titles(list).isEmpty());

        // A new screen reads the stored history again, so an empty list shows the deletion was
        // kept.
        ListenHistoryActivity reopened = Robolectric.buildActivity(ListenHistoryActivity.class).setup().get();
        settle();
        assertTrue(titles(reopened.findViewById(R.id.recy_not_list)).isEmpty());
    }

    /** Plays a chapter from the book's page, as a listener does, until the player has it. */
    private void play(String bookId, int position, int chapterId) {
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", bookId);
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        // Waits until the row at that position has been laid out, as the chapters arrive from the
        // server.
        await("the chapters", () -> chapters.findViewHolderForAdapterPosition(position) != null);
        chapters.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap only asks the player to play; the wait ends once the player reports this chapter
        // id.
        await("the chapter to play", () -> MusicServiceClient.getCurrentChapterId() == chapterId);
        settle();
    }

    private static List<String> titles(RecyclerView list) {
        // Reads the titles from the adapter's data, so rows not laid out on screen are counted
        // too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(album -> ((AlbumBean) album).getTitle()).collect(Collectors.toList());
    }
}
