/*
 * Opens the recharge records from the Me page of a signed-in main screen. The test checks that an
 * order created but never paid adds no row.
 */
package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.ui.main.Main2Activity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** Recharge records, from the Me page: the paid recharges only; an order never paid is not one. */
public class RechargeRecordActivityTest extends AppTest {

    @Test
    public void listsThePaidRechargesOnly() {
        signIn(PHONE, PASSWORD);
        // Creates an order that is never paid, so it must not appear.
        call(RemoteRepository.ApiClient.createOrder("30", "17", "1"));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        main.findViewById(R.id.ll_me_recharge_record).performClick();
        RechargeRecordActivity records = startedFrom(main, RechargeRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        await("the records", () -> rows.getChildCount() > 0);
        settle();
        // One record only, the account's one paid recharge.
        assertEquals(1, ((RechargeRecordAdapter) rows.getAdapter()).getData().size());
        List<String> shown = texts(rows);
        assertEquals("充值600金币", shown.get(0));
        // The second text is a time of the form yyyy-MM-dd HH:mm.
        assertTrue(shown.get(1), shown.get(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("￥6", shown.get(2));
        // Three texts in all: title, time and amount of the only row.
        assertEquals(3, shown.size());
    }
}
