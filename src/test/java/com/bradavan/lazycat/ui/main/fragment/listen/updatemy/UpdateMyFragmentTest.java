/*
 * Drives the updates tab of the shelf page, which lists shelved books with their latest episode
 * and plays that episode on a tap. The first test shelves a book from its detail screen and then
 * opens the main screen. The second has books shelved through getBookStatus calls and expects only
 * one of them listed, with its chapters fetched into the playlist. Both sign in and start the
 * player service before any screen is built, and both reach the list through updatesTab.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.remote.RemoteRepository;
import testsupport.AppTest;

public class UpdateMyFragmentTest extends AppTest {

    @Test
    public void shelvedBookIsListedWithItsLatestChapterWhichATapPlays() {
        // Signing in comes first so the shelf button acts for the account, and the player service
        // must run for MusicServiceClient to report the chapter a tap starts.
        signIn(PHONE, PASSWORD);
        startPlayerService();
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        // The shelf button is tapped only once the detail list holds more than one row, so it acts
        // on a loaded book.
        await("the book", () -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
        detail.findViewById(R.id.tv_addshef).performClick();
        // Lets the shelving finish before the main screen is built, so the updates tab can read
        // it.
        settle();

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        RecyclerView updates = updatesTab(main);
        // Exactly one row: the newly shelved book.
        await("the updates", () -> updates.getChildCount() == 1);
        List<String> shown = texts(updates);
        // On failure the message prints every text shown; the row must carry both the book title
        // and its latest episode title.
        assertTrue(shown.toString(), shown.contains("星海余烬") && shown.contains("星海余烬 第12集"));

        updates.getChildAt(0).performClick();
        // Waits for the player to report the chapter the row stands for, which is the book's
        // latest episode.
        await("the latest chapter to play", () -> MusicServiceClient.getCurrentChapterId() == 1002012);
        // The tap also starts the player screen, read from the intents the main screen started.
        assertEquals(PlayersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void booksUpdatedMoreThanThreeMonthsAgoAreLeftOutAndUnstoredChaptersAreFetched() {
        signIn(PHONE, PASSWORD);
        startPlayerService();
        // shelved on another device: the shelf tab stores the account's shelf here
        call(RemoteRepository.ApiClient.getBookStatus(1004));
        call(RemoteRepository.ApiClient.getBookStatus(1006));

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        settle();
        RecyclerView updates = updatesTab(main);
        // The await returns at the first row, so settle lets any later rows arrive before the
        // count is checked.
        await("the updates", () -> updates.getChildCount() > 0);
        settle();
        // Two books were shelved but one row shows, so the other book is left out.
        assertEquals(1, updates.getAdapter().getItemCount());
        assertTrue(texts(updates).contains("午夜电台"));

        updates.getChildAt(0).performClick();
        await("the latest chapter to play", () -> MusicServiceClient.getCurrentChapterId() == 1006007);
        // Seven entries in the playlist, so the tap fetched the book's chapters rather than
        // playing only those stored.
        assertEquals(7, MusicServiceClient.getPlaylist().size());
    }

    /**
     * Selects bottom tab 0 and the shelf's second tab, settling after each so the fragments are
     * attached before they are looked up. A missing fragment makes get() throw and fails the test.
     */
    private static RecyclerView updatesTab(Main2Activity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        settle();
        ListenFragment shelf = (ListenFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ListenFragment).findFirst().get();
        ((TabLayout) shelf.requireView().findViewById(R.id.tl_tab)).getTabAt(1).select();
        settle();
        UpdateMyFragment page = (UpdateMyFragment) shelf.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateMyFragment).findFirst().get();
        // rv_order is the list of updated books.
        return page.requireView().findViewById(R.id.rv_order);
    }
}
