/*
 * Sets up a sign-in grant, a chapter purchase and one more server call, then opens the gift
 * records from the Me page's entry and reads the first two rows. The first test checks that newer
 * grants come first and that a grant spent by a purchase is marked as used.
 */
package com.bradavan.lazycat.ui.me.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.ui.main.Main2Activity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * Gift records, from the Me page: each grant of points, newest first, marked used once a purchase
 * has spent it (points are spent before coins).
 */
public class PresentationLogActivityTest extends AppTest {

    @Test
    public void listsTheGrantedPointsAndWhetherTheyWereSpent() {
        signIn(PHONE, PASSWORD);
        // The sign-in grants 5 points, and the chapter bought next spends them, so that older row
        // must show 已使用.
        call(RemoteRepository.ApiClient.getSignWelfare());
        call(PlaylistRepository.INSTANCE.getAudioUrl(1002, 1002005, true));
        call(RemoteRepository.ApiClient.getMessage2(3002));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        main.findViewById(R.id.ll_me_presentation).performClick();
        PresentationLogActivity log = startedFrom(main, PresentationLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        // The child count counts rows that are laid out, so at least two means both rows exist
        // before texts reads them.
        await("the records", () -> rows.getChildCount() >= 2);
        List<String> first = texts(rows.getChildAt(0));
        List<String> second = texts(rows.getChildAt(1));
        // The reward for the first purchase is granted after the sign-in, so it sits above the
        // sign-in row.
        assertEquals("首次购买章节", first.get(0));
        assertTrue(first.toString(), first.contains("+30"));
        assertEquals("签到奖励", second.get(0));
        assertTrue(second.toString(), second.contains("+5") && second.contains("已使用"));
        assertTrue(second.get(1), second.get(1).startsWith("有效期至："));
    }
}
