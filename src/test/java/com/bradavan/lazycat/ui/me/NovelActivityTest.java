/*
 * Covers the novels screen. The test reads the categories and books straight from the server and
 * checks the category strip and the book list against them. Offline, the screen shows the empty
 * state and a network-error toast. A tap on a category replaces the list with that category's
 * books, and a tap on a book opens its detail screen. The second test checks that a first page
 * shorter than the page size removes the load-more row and loads nothing further.
 */
package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.BookClassBean;
import com.bradavan.lazycat.bean.NovelBean;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** Novels by category (jobs.md job 4). */
public class NovelActivityTest extends AppTest {

    @Test
    public void eachCategoryShowsItsBooksAndOpensTheTappedOne() throws Exception {
        // With no backend, the list shows its empty-state row and a toast names the network error.
        withoutBackend(() -> {
            NovelActivity offline = Robolectric.buildActivity(NovelActivity.class).setup().get();
            await("the empty state", () -> texts(offline.findViewById(R.id.rv_novel_book_list)).contains("暂无数据"));
            assertEquals("当前网络错误，请检查您的网络是否可用", ShadowToast.getTextOfLatestToast());
        });
        // The categories as the server returns them, to compare with the strip.
        List<BookClassBean.DataBean> classes = ((BookClassBean) call(RemoteRepository.ApiClient.getBookClass())).getData();
        NovelActivity novels = Robolectric.buildActivity(NovelActivity.class).setup().get();
        RecyclerView strip = novels.findViewById(R.id.rv_novel_book_class);
        RecyclerView list = novels.findViewById(R.id.rv_novel_book_list);
        // The strip's adapter may still be null before the categories arrive, so the wait checks
        // it first.
        await("the categories", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == classes.size());
        assertEquals(classes.stream().map(BookClassBean.DataBean::getName).collect(Collectors.toList()), texts(strip));

        BookClassBean.DataBean second = classes.get(1);
        List<NovelBean.DataBean> books = books(second);
        // At least two books are needed so position 1 can be tapped below.
        assertTrue(books.size() >= 2);
        // Waits for the first category's books so that load is done before the second category is
        // chosen.
        await("the first category's books", () -> !novels.getDataList().isEmpty());
        // The tap goes to the button inside the category item, not to the item view.
        tap(strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_novel_item_book));
        await("the second category's books", () -> texts(list).containsAll(names(books)));
        // The list holds exactly the second category's books, so the switch replaced the data
        // rather than adding to it.
        assertEquals(books.size(), novels.getDataList().size());

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(novels).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the tapped book's id as album_id.
        assertEquals(books.get(1).getBook_id(), next.getStringExtra("album_id"));
    }

    /** A page shorter than the page size is the last: load-more ends and asks for nothing more. */
    @Test
    public void aShortPageEndsTheLoadMore() {
        NovelActivity novels = Robolectric.buildActivity(NovelActivity.class).setup().get();
        await("the first category's books", () -> !novels.getDataList().isEmpty());
        RecyclerView list = novels.findViewById(R.id.rv_novel_book_list);
        int books = novels.getDataList().size();
        // The first page is shorter than 10, the page size.
        assertTrue(books < 10);
        // Before the load-more runs, the adapter counts one row more than the books, the load-more
        // row.
        assertEquals("the books and the load-more row", books + 1, list.getAdapter().getItemCount());
        // Advances the clock a second so delayed load-more work runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertEquals("the load-more row is gone", books, list.getAdapter().getItemCount());
        assertEquals(books, novels.getDataList().size());
        // After the single short page, the page index stands at 10.
        assertEquals(10, novels.getPageIndex());
    }

    /**
     * Reads a category's books straight from the server, passing 0 as the first page does.
     */
    private static List<NovelBean.DataBean> books(BookClassBean.DataBean category) {
        return ((NovelBean) call(RemoteRepository.ApiClient.getBookChapter(category.getId(), 0, category.getClass_id()))).getData();
    }

    private static List<String> names(List<NovelBean.DataBean> books) {
        return books.stream().map(NovelBean.DataBean::getBook_name).collect(Collectors.toList());
    }
}
