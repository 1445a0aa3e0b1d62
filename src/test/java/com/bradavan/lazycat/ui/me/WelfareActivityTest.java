package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/** The welfare centre (jobs.md job 24), opened from the Me page. */
public class WelfareActivityTest extends AppTest {

    /**
     * The sign-in raises the streak to one day and is refused a second time that day; a finished
     * task's reward, claimed, reaches the balance the Me page shows; the recommended books open
     * their detail pages.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void signInOnceADayAndATasksRewardReachesTheBalance() {
        signIn(PHONE, PASSWORD);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View me = mePage(main);
        tap(me.findViewById(R.id.ll_me_welfare));
        ActivityController<WelfareActivity> screen = Robolectric.buildActivity(WelfareActivity.class,
                opened(main, WelfareActivity.class)).setup();
        WelfareActivity welfare = screen.get();
        RecyclerView once = welfare.findViewById(R.id.rv_welfare_once);
        await("the tasks", () -> once.getAdapter().getItemCount() == 2);
        assertEquals("已连续签到0天", text(welfare, R.id.tv_welfare_day));
        assertEquals("懒猫听友", text(welfare, R.id.tv_welfare_name));

        tap(welfare.findViewById(R.id.tv_welfare_qd));
        await("the signed dialog", () -> signedDialog() != null);
        Dialog signed = signedDialog();
        assertEquals("签到第1天", ((TextView) signed.findViewById(R.id.tv_dialog_signed_day)).getText().toString());
        assertEquals("+5", ((TextView) signed.findViewById(R.id.tv_dialog_today_premium)).getText().toString());
        await("the streak", () -> text(welfare, R.id.tv_welfare_day).equals("已连续签到1天"));
        assertEquals("已签到", text(welfare, R.id.tv_welfare_qd));
        tap(welfare.findViewById(R.id.tv_welfare_qd));
        assertEquals("今日已经签到", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("已连续签到1天", text(welfare, R.id.tv_welfare_day));

        // binding a phone is done for this account: its reward of 50 points is there to claim
        assertEquals(List.of("绑定手机号", "绑定手机号，账号更安全", "领取"), texts(once.getChildAt(0)));
        tap(once.getChildAt(0).findViewById(R.id.tv_welfare_item_action_name));
        await("the claim", () -> "领取成功，获得50积分".equals(ShadowToast.getTextOfLatestToast()));
        await("the claimed task", () -> texts(once.getChildAt(0)).contains("已领取"));

        List<BookShelfSyncBean> picks = (List<BookShelfSyncBean>) call(RemoteRepository.ApiClient.getRecommend("recommend_listen"));
        RecyclerView books = welfare.findViewById(R.id.recommend_book);
        await("the recommended books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == picks.size());
        assertEquals(picks.stream().map(BookShelfSyncBean::getBook_name).collect(Collectors.toList()), texts(books));
        tap(books.getChildAt(1));
        assertEquals(String.valueOf(picks.get(1).getBook_id()), opened(welfare, PlaylistDetailActivity.class).getStringExtra("album_id"));

        screen.pause().stop().destroy();
        await("the new balance", () -> ((TextView) me.findViewById(R.id.tv_me_integral_number)).getText().toString().equals("55"));
    }

    /**
     * Sharing does the share task: the share sheet offers the app with the user's ID, and back on the
     * screen its reward can be claimed. The listening task shows how far it is; a task not yet done
     * opens the store tab, where it is done.
     * The rules dialog opens from the title bar.
     */
    @Test
    public void sharingDoesTheShareTaskAndAnUnfinishedTaskOpensTheStore() {
        signIn(PHONE, PASSWORD);
        call(RemoteRepository.ApiClient.getReadStatus(600));
        ActivityController<WelfareActivity> screen = open();
        WelfareActivity welfare = screen.get();
        RecyclerView daily = welfare.findViewById(R.id.rv_welfare_daily);
        assertEquals(List.of("每日听书30分钟", "当日累计收听满30分钟", "10/30分钟"), texts(daily.getChildAt(1)));
        assertEquals(List.of("每日分享", "分享懒猫听书给好友", "去分享"), texts(daily.getChildAt(0)));
        tap(daily.getChildAt(0).findViewById(R.id.tv_welfare_item_action_name));
        Intent share = shadowOf(welfare).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("ID：10001"));
        settle(); // the user is in the share sheet while the task's completion reaches the server
        screen.pause().resume();
        await("the task done", () -> texts(daily.getChildAt(0)).contains("领取"));
        tap(daily.getChildAt(0).findViewById(R.id.tv_welfare_item_action_name));
        await("the claimed task", () -> texts(daily.getChildAt(0)).contains("已领取"));
        assertEquals("领取成功，获得10积分", ShadowToast.getTextOfLatestToast());

        RecyclerView once = welfare.findViewById(R.id.rv_welfare_once);
        assertEquals(List.of("首次购买章节", "购买任意一个付费章节", "去购买"), texts(once.getChildAt(1)));
        tap(once.getChildAt(1).findViewById(R.id.tv_welfare_item_action_name));
        assertEquals(1, opened(welfare, Main2Activity.class).getIntExtra("index", -1));

        tap(welfare.findViewById(R.id.tv_bar_right_text));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        tap(rules.findViewById(R.id.dialog_rule_close));
        assertFalse(rules.isShowing());
    }

    /**
     * What the server refuses shows its message and closes the loading dialog: a sign-in and a
     * reward already taken the same day on another device.
     */
    @Test
    public void theServersRefusalsShowItsMessage() {
        signIn(PHONE, PASSWORD);
        WelfareActivity welfare = open().get();
        call(RemoteRepository.ApiClient.getSignWelfare());
        call(RemoteRepository.ApiClient.getMessage2(3001));
        tap(welfare.findViewById(R.id.tv_welfare_qd));
        await("the refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull("no signed dialog for a refused sign-in", signedDialog());
        RecyclerView once = welfare.findViewById(R.id.rv_welfare_once);
        tap(once.getChildAt(0).findViewById(R.id.tv_welfare_item_action_name));
        await("the refusal", () -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(welfare.getProgressDialog().isShowing());
    }

    /** The welfare centre as the Me page starts it, once its tasks have arrived. */
    private ActivityController<WelfareActivity> open() {
        ActivityController<WelfareActivity> screen = Robolectric.buildActivity(WelfareActivity.class,
                new Intent(app, WelfareActivity.class)).setup();
        RecyclerView once = screen.get().findViewById(R.id.rv_welfare_once);
        await("the tasks", () -> once.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** The latest dialog if it is the sign-in one (its streak line), else null. */
    private static Dialog signedDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.findViewById(R.id.tv_dialog_signed_day) != null ? latest : null;
    }

    private static View mePage(Main2Activity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get().requireView();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
