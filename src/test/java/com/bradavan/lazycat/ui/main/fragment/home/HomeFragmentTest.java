/*
 * Drives Main2Activity's home tab against the server and checks what the page shows and where each
 * tap leads. Expected values (sections, banners, the search hint, the pop-up's book) are fetched
 * through the repository in the test itself, so the assertions follow whatever the server returns
 * rather than fixed titles. The helpers `loaded` and `startAgain` wait until the hot-albums list
 * has more than one item before anything is read, and the consent/pop-up test depends on the
 * "homeDialog" preferences persisting between successive activity starts. Two tests run part of
 * their work under `withoutBackend`, where the page is expected to show its network view.
 */
package com.bradavan.lazycat.ui.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradavan.lazycat.bean.BannerBean;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.WebActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.RankingActivity;
import com.bradavan.lazycat.ui.me.NovelActivity;
import com.bradavan.lazycat.ui.me.RestrictionActivity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** The home page (jobs.md job 3), reached as Main2Activity's store tab. */
public class HomeFragmentTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void storeTabShowsTheServersBooksAndOpensEachEntry() {
        // These three requests return the same data the page loads, so the checks below compare
        // the page with the server's own answer.
        List<StoreRecommendBean> sections = (List<StoreRecommendBean>) call(RemoteRepository.ApiClient.getStoreRecommend());
        List<BannerBean> banners = (List<BannerBean>) call(RemoteRepository.ApiClient.getBanners());
        List<BookShelfSyncBean> hint = (List<BookShelfSyncBean>) call(RemoteRepository.ApiClient.getRecommend("book_search"));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View home = loaded(main);

        assertEquals(hint.get(0).getBook_name(), ((TextView) home.findViewById(R.id.tv_book_search)).getText().toString());
        ViewPager bannerPages = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.mz_home_banner)).getChildAt(0);
        assertEquals(banners.size(), bannerPages.getAdapter().getCount());
        // Maps each section name the page knows to its list. A LinkedHashMap keeps insertion
        // order, though only lookups are used below.
        Map<String, Integer> lists = new LinkedHashMap<>();
        lists.put("限时免费", R.id.rv_home_xm);
        lists.put("爆更爽听", R.id.rv_home_bg);
        lists.put("热门专辑", R.id.rv_home_hot);
        lists.put("小编推荐", R.id.rv_home_record);
        lists.put("优质短篇", R.id.rv_home_ys);
        lists.put("精品课程", R.id.rv_home_kc);
        lists.put("猜你喜欢", R.id.rv_home_like);
        for (StoreRecommendBean section : sections) {
            // Sections the page has no list for are skipped, so extra server sections do not fail
            // the test.
            if (!lists.containsKey(section.getName())) {
                continue;
            }
            List<StoreRecommendBean.BooksBean> books = section.getBooks();
            // The limited-free section is cut to its first three books while every other section
            // shows all of them; a limited-free section of 5 books shows 3 rows, and a hot section
            // of 6 shows 6.
            int shown = section.getName().equals("限时免费") ? 3 : books.size();
            RecyclerView list = home.findViewById(lists.get(section.getName()));
            assertEquals(section.getName(), shown, list.getAdapter().getItemCount());
            // Each checked section must show at least two books, so a server answer with one book
            // or none fails here rather than passing trivially.
            assertTrue(section.getName() + " holds " + shown, shown >= 2);
            // Only the shown books are looked for, so a limited-free book beyond the third is not
            // expected on screen.
            for (StoreRecommendBean.BooksBean book : books.subList(0, shown)) {
                assertTrue(section.getName() + ": " + book.getBook_name(), texts(list).contains(book.getBook_name()));
            }
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_listen_xm).getVisibility());

        RecyclerView hot = home.findViewById(R.id.rv_home_hot);
        // Position 1 rather than 0 is tapped, so a list that opens its first book for every row
        // would fail.
        tap(hot.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(sectionBooks(sections, "热门专辑").get(1).getBook_id(), opened(main, PlaylistDetailActivity.class).getStringExtra("album_id"));
        // The expected id comes from the banner at the pager's current item, since the page at
        // child 0 need not be the one currently selected.
        tap(bannerPages.getChildAt(0));
        assertEquals(String.valueOf(banners.get(bannerPages.getCurrentItem()).getId()),
                opened(main, PlaylistDetailActivity.class).getStringExtra("album_id"));
        tap(home.findViewById(R.id.ll_home_search));
        opened(main, SearchActivity.class);
        tap(home.findViewById(R.id.iv_home_ranking));
        opened(main, RankingActivity.class);
        tap(home.findViewById(R.id.iv_home_rest));
        opened(main, RestrictionActivity.class);
        tap(home.findViewById(R.id.iv_home_fiction));
        opened(main, NovelActivity.class);
        // nothing played yet: the mini-player button offers the novels
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_fab).getVisibility());
        tap(home.findViewById(R.id.rl_fab));
        opened(main, NovelActivity.class);
    }

    /**
     * The first start asks for consent, then shows the pop-up; it comes back once more that day, two
     * hours later, unless it was tapped through, and again the next day.
     */
    @Test
    public void consentFirstThenThePopupAtMostTwiceADay() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        loaded(main);
        // On a fresh install the first dialog shown is the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The privacy text opens the web page screen while the consent dialog stays up.
        tap(consent.findViewById(R.id.tv_privacy_text));
        opened(main, WebActivity.class);
        // Accepting consent leads to the pop-up, which is a new dialog, so the wait compares
        // identities with the consent dialog.
        tap(consent.findViewById(R.id.btn_privacy_next));
        await("the pop-up", () -> ShadowDialog.getLatestDialog() != consent);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The pop-up's book is the first entry of the server's "audit_popup" recommendation.
        BookShelfSyncBean book = (BookShelfSyncBean) ((List<?>) call(RemoteRepository.ApiClient.getRecommend("audit_popup"))).get(0);
        assertEquals(book.getBook_name(), ((TextView) popup.findViewById(R.id.tv_dialog_title)).getText().toString());
        tap(popup.findViewById(R.id.purchase_info_close));
        assertFalse(popup.isShowing());

        // Started again at once, the latest dialog is still the closed pop-up, so neither dialog
        // was shown again.
        assertEquals("no consent and no pop-up within two hours", popup, startAgain().latest);
        // The page keeps its schedule in these preferences as strings of millisecond times:
        // "isThisTime" for the last showing and "isToday" for the day.
        SharedPreferences shown = app.getSharedPreferences("homeDialog", Activity.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // 121 minutes back puts the last showing one minute past the two-hour gap, so the next
        // start may show the pop-up again.
        shown.edit().putString("isThisTime", String.valueOf(now - TimeUnit.MINUTES.toMillis(121))).commit();
        Started later = startAgain();
        assertTrue("two hours later", later.latest != popup && later.latest.isShowing());
        // The pop-up's confirm button opens its book, passing the book id as the album id.
        tap(later.latest.findViewById(R.id.btn_privacy_next));
        assertEquals(String.valueOf(book.getBook_id()), opened(later.main, PlaylistDetailActivity.class).getStringExtra("album_id"));
        // The last showing is moved past two hours again; because the pop-up was tapped through,
        // it must still stay away.
        shown.edit().putString("isThisTime", String.valueOf(now - TimeUnit.MINUTES.toMillis(121))).commit();
        assertEquals("tapped through: not again today", later.latest, startAgain().latest);
        // Moving "isToday" back one day makes the next start count as a new day, so the pop-up
        // returns.
        shown.edit().putString("isToday", String.valueOf(now - TimeUnit.DAYS.toMillis(1))).commit();
        assertTrue("the next day", startAgain().latest != later.latest);
    }

    /** The limited-free countdown shows the hours, minutes and seconds left within the day, and ticks. */
    @Test
    @SuppressWarnings("unchecked")
    public void countdownShowsTheTimeLeftWithinTheDay() {
        List<StoreRecommendBean> sections = (List<StoreRecommendBean>) call(RemoteRepository.ApiClient.getStoreRecommend());
        long end = sections.stream().filter(s -> s.getName().equals("限时免费")).findFirst().get().getLimit_time();
        View home = loaded(Robolectric.buildActivity(Main2Activity.class).setup().get());
        // Seconds left until the offer's end time, which the server gives in seconds.
        long left = end - System.currentTimeMillis() / 1000;
        // The end must lie more than a day ahead, so the hour, minute and second fields show only
        // the remainder within the day.
        assertTrue(left > 86400);
        // floorMod keeps the part under one day: 100000 seconds left shows as 13600, that is
        // 3:46:40. A difference of up to 2 seconds is allowed for time spent loading.
        assertEquals(Math.floorMod(left, 86400), shownSeconds(home), 2);
        // Advancing the main looper by 30 seconds lets the countdown tick; the shown time must
        // then be 30 seconds less.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(Math.floorMod(left - 30, 86400), shownSeconds(home), 2);
    }

    /**
     * An answer that lacks most sections and lists a limited-free offer whose end this device's clock
     * has passed shows what it holds, with no countdown and no reload.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void anEndedOfferAndMissingSectionsShowWhatTheAnswerHolds() throws Exception {
        StoreRecommendBean limited = sectionOf((List<StoreRecommendBean>) call(RemoteRepository.ApiClient.getStoreRecommend()), "限时免费");
        // The end time is set to one minute before now, so the offer has already ended on this
        // device's clock.
        limited.setLimit_time((int) (System.currentTimeMillis() / 1000 - 60));
        // The server is cut off so the page's own load fails and shows the network view; the
        // section is then handed to the page directly.
        withoutBackend(() -> {
            Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
            HomeFragment fragment = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            View home = fragment.requireView();
            await("the network view", () -> home.findViewById(R.id.ide_network_view).getVisibility() == View.VISIBLE);
            fragment.showRecommendations(Collections.singletonList(limited));
            settle();
            // The limited-free list still shows three books though the offer has ended.
            assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_home_xm)).getAdapter().getItemCount());
            // The hot-albums section is absent from the answer, so its list stays empty.
            assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_home_hot)).getAdapter().getItemCount());
            // With the end time passed, the countdown row is hidden.
            assertEquals(View.GONE, home.findViewById(R.id.ll_listen_xm).getVisibility());
        });
    }

    /** The audition button of a recommended book fetches its chapters and plays the first one in the player. */
    @Test
    @SuppressWarnings("unchecked")
    public void auditionPlaysTheFirstChapterInThePlayer() {
        startPlayerService();
        // Robolectric's media player plays what it is told of: the server's chapters, a minute each
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View home = loaded(main);
        StoreRecommendBean.BooksBean book = sectionBooks(
                (List<StoreRecommendBean>) call(RemoteRepository.ApiClient.getStoreRecommend()), "小编推荐").get(0);
        RecyclerView picks = home.findViewById(R.id.rv_home_record);
        // The audition button inside the first pick's row is tapped, not the row itself.
        tap(picks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_audition));
        // The player opens only after the chapters arrive, so the test waits for a started
        // activity before checking it.
        await("the player", () -> shadowOf(main).peekNextStartedActivity() != null);
        opened(main, PlayersActivity.class);
        // Book ids arrive as strings while the player holds numbers, so both are parsed before
        // comparing.
        assertEquals(Long.parseLong(book.getBook_id()), MusicServiceClient.getCurrentMusic().getAlbumId());
        assertEquals(Integer.parseInt(book.getFirst_chapter_id()), MusicServiceClient.getCurrentChapterId());
        // the mini-player button now brings the player back
        await("the mini-player", () -> MusicServiceClient.isPlaying());
        tap(home.findViewById(R.id.rl_fab));
        opened(main, PlayersActivity.class);
    }

    /** Without an answer the page offers a retry, which loads it once the server is back. */
    @Test
    public void withoutTheServerTheRetryLoadsThePage() throws Exception {
        // A one-element array lets the lambda hand the activity out, since a lambda can only use
        // effectively final locals.
        Main2Activity[] main = new Main2Activity[1];
        withoutBackend(() -> {
            main[0] = Robolectric.buildActivity(Main2Activity.class).setup().get();
            View home = home(main[0]);
            await("the network view", () -> home.findViewById(R.id.ide_network_view).getVisibility() == View.VISIBLE);
            // While the network view is up, the scrolling content is hidden.
            assertEquals(View.GONE, home.findViewById(R.id.nestedScrollViewHome).getVisibility());
        });
        View home = home(main[0]);
        // `withoutBackend` has returned here, so the retry reaches the server and the page loads.
        tap(home.findViewById(R.id.xloading_retry));
        await("the page instead of the network view", () -> home.findViewById(R.id.ide_network_view).getVisibility() == View.GONE);
        loaded(main[0]);
    }

    /**
     * Holds one restarted activity together with the latest dialog seen once its home page loaded.
     */
    private static final class Started {
        Main2Activity main;
        Dialog latest;
    }

    /** Main2Activity started again, and the last dialog shown once its home page has loaded. */
    private static Started startAgain() {
        Started started = new Started();
        started.main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        loaded(started.main);
        // Settling lets dialogs posted after the sections arrive be shown before the latest dialog
        // is read.
        settle();
        started.latest = ShadowDialog.getLatestDialog();
        return started;
    }

    private static long shownSeconds(View home) {
        // Sums the three fields into seconds: hour 3, minute 46 and second 40 give 3·3600 + 46·60
        // + 40 = 13600.
        return Long.parseLong(((TextView) home.findViewById(R.id.tv_rest_hour)).getText().toString()) * 3600
                + Long.parseLong(((TextView) home.findViewById(R.id.tv_rest_minute)).getText().toString()) * 60
                + Long.parseLong(((TextView) home.findViewById(R.id.tv_rest_second)).getText().toString());
    }

    private static View home(Main2Activity main) {
        // Returns the view of the first HomeFragment among the activity's fragments; `get` throws
        // when none is attached.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().requireView();
    }

    /** The home page once its sections have arrived. */
    private static View loaded(Main2Activity main) {
        View home = home(main);
        RecyclerView hot = home.findViewById(R.id.rv_home_hot);
        // More than one hot album is taken as the sign that the sections have arrived; an adapter
        // that is still null keeps the wait going.
        await("the home page's books", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 1);
        return home;
    }

    private static List<StoreRecommendBean.BooksBean> sectionBooks(List<StoreRecommendBean> sections, String name) {
        return sectionOf(sections, name).getBooks();
    }

    private static StoreRecommendBean sectionOf(List<StoreRecommendBean> sections, String name) {
        // Throws NoSuchElementException when no section has the name, which fails the test.
        return sections.stream().filter(s -> s.getName().equals(name)).findFirst().get();
    }
}
