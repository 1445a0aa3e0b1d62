/*
 * Tests the search page through its real screens against the server. It covers keyword results,
 * the empty state and the keyboard's search key, the server-fed hint and lists, the local search
 * history, paging counted per search, and quick play from a result row. Each test either reaches
 * the page from the main screen or builds it directly with open(), then types into the box and
 * taps the search button through search(). Results and history are read as the texts their rows
 * show, so the assertions compare what is displayed rather than adapter data.
 */
package com.bradavan.lazycat.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.SearchHistoryBean;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.data.SearchLoader;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;
import testsupport.AppTest;

/** Search (jobs.md job 7), opened from the home page's search entry and from the shelf tab. */
public class SearchActivityTest extends AppTest {

    @Test
    public void searchListsMatchesShowsEmptyStateAndKeepsHistory() {
        // The main screen hosts both the home page and the shelf tab, so this one instance serves
        // both the first entry and the last one checked.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(page(main, HomeFragment.class).findViewById(R.id.ll_home_search));
        SearchActivity search = startedFrom(main, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.resultRsv);
        RecyclerView history = search.findViewById(R.id.historyRcv);

        // the two books of the class 悬疑, which their labels name
        search(search, "悬疑");
        // Results come back from the server, so the row texts are awaited before the rows are
        // counted.
        await("two results", () -> texts(results).containsAll(Arrays.asList("雾港疑案", "午夜电台")));
        assertEquals("a short page ends the paging: no load-more row", 2, results.getAdapter().getItemCount());
        search(search, "没有这本书");
        // A keyword with no match shows a single row holding the empty-state text rather than an
        // empty list.
        await("the empty state", () -> texts(results).equals(Arrays.asList("暂无数据")));
        // the keyboard's search key searches as the button does
        box(search).setText("悬疑");
        // IME_ACTION_SEARCH is the action the keyboard's search key sends to the box.
        box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the keyboard's search", () -> texts(results).containsAll(Arrays.asList("雾港疑案", "午夜电台")));

        // Emptying the box switches from results to history. History lists the newest word first,
        // and the second search for 悬疑 does not move it ahead of 没有这本书.
        box(search).setText("");
        await("the history", () -> shownHistory(history).equals(Arrays.asList("没有这本书", "悬疑")));
        assertEquals(View.GONE, search.findViewById(R.id.ll_resultRsv).getVisibility());
        // Clearing all hides the panel and empties both the adapter and the stored history.
        tap(search.findViewById(R.id.clearAllIv));
        assertEquals(View.GONE, search.findViewById(R.id.historyPanel).getVisibility());
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SearchLoader.INSTANCE.getAllSearchInfo(null).isEmpty());

        // the shelf tab's search icon opens the same page
        tap(page(main, ListenFragment.class).findViewById(R.id.iv_me_search));
        startedFrom(main, SearchActivity.class);
    }

    /**
     * The hint, the ranked hot searches and what everyone is listening to come from the server, and each
     * list opens its book; with the box empty the search button searches the hint.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void listsOpenTheirBooksAndAnEmptyBoxSearchesTheHint() {
        // The expected lists are fetched straight from the server under the keys book_search,
        // hot_search and everyone_listen; the first book_search entry is the hint.
        BookShelfSyncBean hinted = ((List<BookShelfSyncBean>) call(RemoteRepository.ApiClient.getRecommend("book_search"))).get(0);
        String hint = hinted.getBook_name();
        List<BookShelfSyncBean> hot = (List<BookShelfSyncBean>) call(RemoteRepository.ApiClient.getRecommend("hot_search"));
        List<BookShelfSyncBean> listening = (List<BookShelfSyncBean>) call(RemoteRepository.ApiClient.getRecommend("everyone_listen"));
        SearchActivity search = open();
        RecyclerView hotList = search.findViewById(R.id.hotSearchRcv);
        RecyclerView listenList = search.findViewById(R.id.listenRcv);
        // The page counts as ready once the hint and both list sizes match what the server
        // returned.
        await("the lists", () -> hint.equals(box(search).getHint().toString())
                && hotList.getAdapter().getItemCount() == hot.size() && listenList.getAdapter().getItemCount() == listening.size());
        settle();
        List<String> ranked = new ArrayList<>();
        // Each hot row shows its rank, counted from 1, and then its title; for three books the
        // texts run 1, A, 2, B, 3, C.
        for (int i = 0; i < hot.size(); i++) {
            ranked.addAll(Arrays.asList(String.valueOf(i + 1), hot.get(i).getBook_name()));
        }
        assertEquals(ranked, texts(hotList));
        assertEquals(listening.stream().map(BookShelfSyncBean::getBook_name).collect(Collectors.toList()), texts(listenList));

        // Tapping the title of the second hot entry must open that book's detail page, with the
        // book id passed as a string extra.
        tap(hotList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title));
        assertEquals(String.valueOf(hot.get(1).getBook_id()), opened(search, PlaylistDetailActivity.class).getStringExtra("album_id"));
        tap(listenList.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(String.valueOf(listening.get(2).getBook_id()), opened(search, PlaylistDetailActivity.class).getStringExtra("album_id"));

        // With the box empty, the search button first fills it with the hint and then searches it.
        tap(search.findViewById(R.id.tv_search));
        assertEquals(hint, box(search).getText().toString());
        RecyclerView results = search.findViewById(R.id.resultRsv);
        await("the hint's book", () -> texts(results).contains(hint));
        // The hint's book is expected in the first result row.
        tap(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(String.valueOf(hinted.getBook_id()), opened(search, PlaylistDetailActivity.class).getStringExtra("album_id"));
    }

    /**
     * The history shows the five latest words; a word searched again stays once, where it was first
     * searched. A row's delete button removes its word, tapping the row searches it again.
     */
    @Test
    public void historyKeepsFiveWordsOnceEachAndSearchesOneAgain() {
        SearchActivity search = open();
        RecyclerView results = search.findViewById(R.id.resultRsv);
        RecyclerView history = search.findViewById(R.id.historyRcv);
        // Seven searches with 山海 repeated give six distinct words. Since a repeat keeps its first
        // place, the five newest are 职场, 故宫, 大唐, 午夜 and 星海, and 山海 falls out.
        for (String word : Arrays.asList("山海", "星海", "午夜", "山海", "大唐", "故宫", "职场")) {
            search(search, word);
            // Each search is awaited before the next one so the history records them in order.
            await(word, () -> results.getAdapter().getItemCount() > 0);
        }
        box(search).setText("");
        await("the history", () -> shownHistory(history).equals(Arrays.asList("职场", "故宫", "大唐", "午夜", "星海")));

        // Deleting the top row updates the list at once; the stored history is awaited separately.
        tap(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteView));
        assertEquals(Arrays.asList("故宫", "大唐", "午夜", "星海"), shownHistory(history));
        await("the stored history", () -> SearchLoader.INSTANCE.getAllSearchInfo(null).stream()
                .map(SearchHistoryBean::getTitle).noneMatch("职场"::equals));

        // After the delete, row 1 is 大唐; tapping its text puts the word in the box and searches it
        // again.
        tap(history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_search));
        assertEquals("大唐", box(search).getText().toString());
        await("the word's book", () -> texts(results).contains("大唐驿路"));
    }

    /** The next page starts after the rows the current search shows, counted afresh for each search. */
    @Test
    public void eachSearchCountsItsOwnRowsForTheNextPage() {
        SearchActivity search = open();
        RecyclerView results = search.findViewById(R.id.resultRsv);
        search(search, "悬疑");
        await("two results", () -> results.getAdapter().getItemCount() == 2);
        // 悬疑 showed two rows and 电台 shows one, and the loaded count is 1 rather than 3, so the
        // count restarts with each new keyword.
        search(search, "电台");
        await("one result", () -> texts(results).contains("午夜电台") && results.getAdapter().getItemCount() == 1);
        assertEquals(1, search.getLoadedCount());
    }

    /**
     * Quick play, signed out: the book's catalogue is fetched and stored, its first chapter plays in the
     * player, paid chapters stay locked; tapped again it plays from the stored catalogue without the
     * server. Signed in, the chapters the user bought are stored unlocked.
     */
    @Test
    public void quickPlayPlaysTheFirstChapterAndUnlocksWhatWasBought() throws Exception {
        startPlayerService();
        // Every media source reports a 60-second length, so any chapter URL the player receives
        // can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SearchActivity search = open();
        quickPlay(search, "星海");
        assertEquals(1002, MusicServiceClient.getCurrentMusic().getAlbumId());
        assertEquals(1002001, MusicServiceClient.getCurrentChapterId());
        // Signed out, only the first four chapters of book 1002 are stored as free.
        assertEquals(Arrays.asList(1002001, 1002002, 1002003, 1002004), unlocked(1002));
        // With the backend down, opening the player again shows that the stored catalogue is
        // enough.
        withoutBackend(() -> {
            tap(firstRow(search).findViewById(R.id.iv_audition));
            opened(search, PlayersActivity.class);
        });

        signIn(PHONE, PASSWORD);
        // Asking for chapter 1007003's audio with the flag set buys it for the signed-in user, so
        // it is stored unlocked alongside 1007001.
        call(PlaylistRepository.INSTANCE.getAudioUrl(1007, 1007003, true));
        quickPlay(search, "职场");
        assertEquals(1007001, MusicServiceClient.getCurrentChapterId());
        assertEquals(Arrays.asList(1007001, 1007003), unlocked(1007));
    }

    private void quickPlay(SearchActivity search, String keyword) {
        search(search, keyword);
        // The result row may not be laid out yet, so a non-null first row is awaited together with
        // the single result.
        await("a result", () -> search.<RecyclerView>findViewById(R.id.resultRsv).getAdapter().getItemCount() == 1
                && firstRow(search) != null);
        tap(firstRow(search).findViewById(R.id.iv_audition));
        // The player starts only some time after the tap, so a started intent is awaited before it
        // is checked.
        await("the player", () -> shadowOf(search).peekNextStartedActivity() != null);
        opened(search, PlayersActivity.class);
    }

    private static View firstRow(SearchActivity search) {
        RecyclerView.ViewHolder row = search.<RecyclerView>findViewById(R.id.resultRsv).findViewHolderForAdapterPosition(0);
        // Returns null while the first row is not laid out, which lets callers wait for it.
        return row == null ? null : row.itemView;
    }

    private static List<Integer> unlocked(long bookId) {
        // Keeps the chapters whose free flag is set in the local catalogue, sorted by id so the
        // list compares in a fixed order.
        return MusicLoader.INSTANCE.getMusicList(String.valueOf(bookId)).stream()
                .filter(MusicBean::getFree).map(MusicBean::getChapte_id).sorted().collect(Collectors.toList());
    }

    /** The search page as the home page starts it. */
    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
    }

    private static View page(Main2Activity main, Class<? extends Fragment> type) {
        // Takes the first attached fragment of the given class; get() throws if there is none.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
    }

    private static EditText box(SearchActivity search) {
        return search.findViewById(R.id.searchEditText);
    }

    private static void search(SearchActivity search, String keyword) {
        box(search).setText(keyword);
        tap(search.findViewById(R.id.tv_search));
    }

    /** The words the history rows show. */
    private static List<String> shownHistory(RecyclerView history) {
        // Each row also shows a 删除 label for its delete button; dropping that text leaves only the
        // words.
        return texts(history).stream().filter(text -> !text.equals("删除")).collect(Collectors.toList());
    }
}
