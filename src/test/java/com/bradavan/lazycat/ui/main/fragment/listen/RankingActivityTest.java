/*
 * Checks the rankings screen: offline it shows the network toast and no rows; online each of its
 * three lists shows the server's ranking for that type, in the server's order. The tabs and
 * ranking types are paired by index, with the first list shown without a tap. Tapping a row opens
 * that book's page with its id.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** Rankings (jobs.md job 5): popularity first, then new books and best sellers. */
public class RankingActivityTest extends AppTest {

    @Test
    public void eachListShowsTheServersRankingAndOpensTheTappedBook() throws Exception {
        // With the server cut off, the screen shows the network error toast, and the list has no
        // adapter or an empty one.
        withoutBackend(() -> {
            RankingActivity offline = Robolectric.buildActivity(RankingActivity.class).setup().get();
            await("the network tip", () -> "当前网络错误，请检查您的网络是否可用".equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView rows = offline.findViewById(R.id.rv_rank);
            assertTrue(rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0);
        });
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView rows = ranking.findViewById(R.id.rv_rank);
        // A 0 marks the list shown on opening, so no tab is tapped for it.
        int[] tabs = {0, R.id.btn_rank_new_book, R.id.btn_rank_sell_well};
        // Ranking types requested from the server, in the same order as the tabs above.
        String[] types = {"shoucang", "xinshu", "tuijian"};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != 0) {
                tap(ranking.findViewById(tabs[i]));
            }
            List<String> expected = names(types[i]);
            // At least two books are required so the visible-text check below has two names to
            // find.
            assertTrue(expected.size() >= 2);
            // The adapter's books must equal the server's list in the same order, not merely
            // contain them.
            await(types[i], () -> rows.getAdapter() != null && names(rows).equals(expected));
            // Running the main looper lets the rows bind before their text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(rows).containsAll(expected.subList(0, 2)));
        }
        RankingAdapter shown = (RankingAdapter) rows.getAdapter();
        tap(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(ranking).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped position 1 must open the book the adapter holds at that position.
        assertEquals(shown.getBooks().get(1).getBook_id(), next.getStringExtra("album_id"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(String type) {
        List<String> names = new ArrayList<>();
        for (StoreRecommendBean.BooksBean book : (List<StoreRecommendBean.BooksBean>) call(RemoteRepository.ApiClient.getRankList(type))) {
            names.add(book.getBook_name());
        }
        return names;
    }

    private static List<String> names(RecyclerView rows) {
        // The book names the list's adapter holds, which may include rows not laid out on screen.
        List<String> names = new ArrayList<>();
        for (StoreRecommendBean.BooksBean book : ((RankingAdapter) rows.getAdapter()).getBooks()) {
            names.add(book.getBook_name());
        }
        return names;
    }
}
