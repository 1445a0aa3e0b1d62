/*
 * Signs in, buys chapters through PlaylistRepository.getAudioUrl with its third argument true,
 * then starts the consumption log from a bare intent and checks both the adapter's data and the
 * rows it renders. The first test shows that three purchases across two albums become two entries,
 * one per album, with the purchase count and amount on each. The second test buys a single chapter
 * and checks that paging stops after the server's last page.
 */
package com.bradavan.lazycat.ui.me.consumption;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.ConsumeBean;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.playlist.PlaylistRepository;
import testsupport.AppTest;

/**
 * The consumption log (no screen opens it; started here by its own intent): the coins spent and
 * chapters bought per album.
 */
public class ConsumptionLogActivityTest extends AppTest {

    @Test
    public void listsTheSpendingPerAlbum() {
        signIn(PHONE, PASSWORD);
        // Two chapters of album 1002 and one of 1007 are bought, so three purchases should give
        // two entries.
        call(PlaylistRepository.INSTANCE.getAudioUrl(1002, 1002005, true));
        call(PlaylistRepository.INSTANCE.getAudioUrl(1002, 1002006, true));
        call(PlaylistRepository.INSTANCE.getAudioUrl(1007, 1007002, true));
        ConsumptionLogActivity log = Robolectric.buildActivity(ConsumptionLogActivity.class,
                new Intent(app, ConsumptionLogActivity.class)).setup().get();
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        // The adapter counts a row beyond its records, so three items means both records have
        // bound; the data size is asserted on its own below.
        await("the records", () -> rows.getAdapter().getItemCount() >= 3);
        List<ConsumeBean.DataBean> data = log.getAdapter().getData();
        assertEquals(2, data.size());
        assertEquals(1007, data.get(0).getId());
        assertEquals(30, data.get(0).getAmount());
        assertEquals(1, data.get(0).getPurchase_count());
        assertEquals(1002, data.get(1).getId());
        assertEquals(2, data.get(1).getPurchase_count());
        // The rendered row must agree with the data: "30" is the third text on the row and "2" the
        // fifth.
        List<String> shown = texts(rows.getChildAt(1));
        assertEquals("30", shown.get(2));
        assertEquals("2", shown.get(4));
    }

    /** The server's last page (next_id -1) ends paging: the load-more row goes and nothing is listed twice. */
    @Test
    public void lastPageEndsPaging() {
        signIn(PHONE, PASSWORD);
        call(PlaylistRepository.INSTANCE.getAudioUrl(1002, 1002005, true));
        ConsumptionLogActivity log = Robolectric.buildActivity(ConsumptionLogActivity.class,
                new Intent(app, ConsumptionLogActivity.class)).setup().get();
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        // This waits on the data size rather than the item count, because the item count may still
        // include the extra row.
        await("the record", () -> log.getAdapter().getData().size() == 1);
        assertEquals(-1, log.getNextId());
        // Two seconds of main-looper time give any delayed load-more request time to fire; with
        // next id -1, the data must still hold one record afterwards.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
        assertEquals(1, log.getAdapter().getData().size());
        // An item count equal to the data size means the load-more row is gone.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
