/*
 * Covers the limited-free page. Offline, the list shows an empty state. With the server, both
 * lists match the store-recommend sections "限时免费" and "热门作品", and the countdown matches the free
 * section's time limit. A tap on either list opens that book's detail screen.
 */
package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** The limited-free page (jobs.md job 6): the hot works, the limited-free books and their countdown. */
public class RestrictionActivityTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheLimitedFreeBooksWithTheirCountdownAndOpensTheTappedOne() throws Exception {
        // With no backend, the free list shows its empty-state row.
        withoutBackend(() -> {
            RestrictionActivity offline = Robolectric.buildActivity(RestrictionActivity.class).setup().get();
            await("the empty state", () -> texts(offline.findViewById(R.id.rv_restriction_list)).contains("暂无数据"));
        });
        List<StoreRecommendBean> sections = (List<StoreRecommendBean>) call(RemoteRepository.ApiClient.getStoreRecommend());
        StoreRecommendBean free = section(sections, "限时免费");
        List<StoreRecommendBean.BooksBean> hot = section(sections, "热门作品").getBooks();
        RestrictionActivity page = Robolectric.buildActivity(RestrictionActivity.class).setup().get();
        RecyclerView freeList = page.findViewById(R.id.rv_restriction_list);
        RecyclerView hotList = page.findViewById(R.id.rrv_restriction_hot);
        await("the books", () -> freeList.getAdapter().getItemCount() == free.getBooks().size());
        // Runs what is left on the main looper so the hot list and the countdown are bound before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two books in each section are needed for the checks by index below.
        assertTrue(free.getBooks().size() >= 2 && hot.size() >= 2);
        assertEquals(hot.size(), hotList.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(texts(freeList).contains(free.getBooks().get(i).getBook_name()));
            assertTrue(texts(hotList).contains(hot.get(i).getBook_name()));
        }
        // the time left within the day, as on the home page
        long left = free.getLimit_time() - System.currentTimeMillis() / 1000;
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_listen_xm).getVisibility());
        // floorMod keeps the seconds left within one day, also when left is negative. For example
        // 90061 gives 3661, shown as 1 h 1 min 1 s, and -10 gives 86390. The delta of 2 allows the
        // clock to tick between the screen's reading and this one.
        assertEquals(Math.floorMod(left, 86400), number(page, R.id.tv_rest_hour) * 3600
                + number(page, R.id.tv_rest_minute) * 60 + number(page, R.id.tv_rest_second), 2);

        // performClick returns true only when the row has a click listener.
        assertTrue(freeList.findViewHolderForAdapterPosition(1).itemView.performClick());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(free.getBooks().get(1).getBook_id(), next.getStringExtra("album_id"));
        assertTrue(hotList.findViewHolderForAdapterPosition(0).itemView.performClick());
        // A tap on the first hot book opens that book by its id.
        assertEquals(hot.get(0).getBook_id(), shadowOf(page).getNextStartedActivity().getStringExtra("album_id"));
    }

    /**
     * get() throws if no section has that name, which fails the test.
     */
    private static StoreRecommendBean section(List<StoreRecommendBean> sections, String name) {
        return sections.stream().filter(s -> s.getName().equals(name)).findFirst().get();
    }

    /**
     * Reads a countdown field as a number; a field that is not digits throws
     * NumberFormatException.
     */
    private static long number(RestrictionActivity page, int id) {
        return Long.parseLong(((TextView) page.findViewById(id)).getText().toString());
    }
}
