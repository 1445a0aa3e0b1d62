/*
 * Covers the listen tab's shelf page: a book added to the shelf from its detail page appears in
 * the shelf list after the main activity is stopped and resumed, and the page's entries open
 * search, bought albums and listening history. A signed-out user sees the empty shelf, whose
 * button restarts Main2Activity on tab index 1, and the bought-albums entry sends them to login.
 * Each entry is checked through `next`, which reads the next started intent.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryActivity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import testsupport.AppTest;

public class ListenFragmentTest extends AppTest {

    @Test
    public void bookAddedToTheShelfShowsInTheShelfTabWhoseEntriesOpen() {
        signIn(PHONE, PASSWORD);
        ActivityController<Main2Activity> running = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity main = running.get();
        ListenFragment shelf = shelfTab(main);
        // The shelf page's first child fragment is the collection list.
        CollectionFragment collection = (CollectionFragment) shelf.getChildFragmentManager().getFragments().get(0);
        View goHome = collection.requireView().findViewById(R.id.ll_listen_go_home);
        await("the empty shelf", () -> goHome.getVisibility() == View.VISIBLE);
        // The main activity is paused and stopped while the detail page is used, and is started
        // and resumed afterwards, as when a user comes back to it.
        running.pause().stop();

        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        // More than one chapter row is taken as the sign that the book's page has loaded before
        // the add-to-shelf button is tapped.
        await("the book", () -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
        detail.findViewById(R.id.tv_addshef).performClick();
        settle();

        running.start().resume();
        RecyclerView books = collection.requireView().findViewById(R.id.rv_collection);
        await("the shelf", () -> books.getChildCount() == 1);
        // The shelf row shows the book's title and a line naming its twelfth chapter.
        assertTrue(texts(books).toString(), texts(books).containsAll(Arrays.asList("星海余烬", "第12章 星海余烬 第12集")));
        books.getChildAt(0).performClick();
        // The shelf row opens the book's page with its id as the album id.
        assertEquals("1002", startedFrom(main, PlaylistDetailActivity.class).getIntent().getStringExtra("album_id"));

        View root = shelf.requireView();
        // Each tap's intent is taken in turn, so the row tap's intent above must already have been
        // read by `startedFrom`.
        assertEquals(SearchActivity.class.getName(), next(main, root, R.id.iv_me_search));
        assertEquals(FixedAlbumActivity.class.getName(), next(main, root, R.id.img_yg));
        assertEquals(ListenHistoryActivity.class.getName(), next(main, root, R.id.tv_ls));
    }

    @Test
    public void emptyShelfLeadsHomeAndBoughtAlbumsAskSignedOutUsersToLogIn() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ListenFragment shelf = shelfTab(main);
        View collection = shelf.getChildFragmentManager().getFragments().get(0).requireView();
        settle();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.ll_listen_go_home).getVisibility());
        collection.findViewById(R.id.bt_not_go_home).performClick();
        settle();
        // The go-home button starts Main2Activity again, with "index" 1; -1 as the default makes a
        // missing extra fail.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("index", -1));

        // Signed out, the bought-albums entry opens the login screen instead.
        assertEquals(LogingHomeActivity.class.getName(), next(main, shelf.requireView(), R.id.img_yg));
    }

    private static ListenFragment shelfTab(Main2Activity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        settle();
        return (ListenFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ListenFragment).findFirst().get();
    }

    /** Taps the view and names the screen it opens. */
    private static String next(Main2Activity main, View root, int id) {
        root.findViewById(id).performClick();
        settle();
        // Reads the oldest started intent not yet taken, so any intent left unread from an earlier
        // tap would be returned instead.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
