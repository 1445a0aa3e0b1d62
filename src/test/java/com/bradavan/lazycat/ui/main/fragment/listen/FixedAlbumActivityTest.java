/*
 * Signs in, buys three paid chapters across two albums, opens the bought-albums screen from the
 * listen tab and checks each album's row, that album's order list and the album page its row
 * opens. Purchases are made through the same audio-address request the player uses, so the records
 * come from the server. The row order matters: the album bought last is expected first.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import app.playlist.PlaylistRepository;
import testsupport.AppTest;

/**
 * Bought albums, from the listen tab's entry: each album the user bought chapters of, with the
 * count and the coins spent, newest first; its button lists that album's orders, the row opens it.
 */
public class FixedAlbumActivityTest extends AppTest {

    @Test
    public void boughtAlbumsAndTheirOrdersAppearInTheRecords() {
        signIn(PHONE, PASSWORD);
        // Two chapters of album 1002 and then one of 1007, so 1007 is the newest purchase.
        buy(1002, 1002005);
        buy(1002, 1002006);
        buy(1007, 1007002);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Fragment listen = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ListenFragment).findFirst().get();
        listen.requireView().findViewById(R.id.tv_yg).performClick();
        FixedAlbumActivity albums = startedFrom(main, FixedAlbumActivity.class);
        RecyclerView rows = albums.findViewById(R.id.recyclerView);
        await("the bought albums", () -> rows.getChildCount() >= 2);
        List<String> shown = texts(rows);
        // The first row is album 1007: one chapter bought, 30 in total.
        assertEquals(Arrays.asList("职场三十六计", "已购：1集", "共计：30  (金币/积分）"), shown.subList(0, 3));
        // Album 1002's row shows two chapters and the same total of 30.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星海余烬", "已购：2集", "共计：30  (金币/积分）")));

        rows.getChildAt(1).findViewById(R.id.btn_fixed).performClick();
        OrderRecordActivity orders = startedFrom(albums, OrderRecordActivity.class);
        RecyclerView orderRows = orders.findViewById(R.id.rv_order);
        await("the orders", () -> orderRows.getChildCount() == 2);
        List<String> lines = texts(orderRows);
        // The first line of the order list is a month heading such as a year followed by a month
        // number.
        assertTrue(lines.toString(), lines.get(0).matches("\\d{4}年\\d{1,2}月"));
        // Each order line gives the album and chapter, and each chapter cost 15; chapter 6, bought
        // later, is listed above chapter 5.
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("星海余烬 第6集", "星海余烬 第5集", "15")));
        assertTrue(lines.indexOf("星海余烬 第6集") < lines.indexOf("星海余烬 第5集"));

        // Tapping the row itself, not its button, opens album 1002's page.
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1002", startedFrom(albums, PlaylistDetailActivity.class).getIntent().getStringExtra("album_id"));
    }

    /** A paid chapter bought as the player buys it: its address asked for with auto-purchase. */
    private static void buy(long book, int chapter) {
        call(PlaylistRepository.INSTANCE.getAudioUrl(book, chapter, true));
    }
}
