package com.bradavan.lazycat.ui.main.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradavan.lazycat.MusicApp;
import com.bradavan.lazycat.bean.WelfareBean;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.WebActivity;
import com.bradavan.lazycat.ui.me.ExchangeActivity;
import com.bradavan.lazycat.ui.me.RechargeActivity;
import com.bradavan.lazycat.ui.me.RechargeRecordActivity;
import com.bradavan.lazycat.ui.me.UserDataActivity;
import com.bradavan.lazycat.ui.me.WelfareActivity;
import com.bradavan.lazycat.ui.me.premium.PresentationLogActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.settings.SettingActivity;
import com.pelrito.audioapp.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.format.PlayerPrefs;
import app.remote.RemoteRepository;
import testsupport.AppTest;

/** The Me page (jobs.md job 16), Main2Activity's user tab. */
public class MeFragmentTest extends AppTest {

    /**
     * Signed in, the page shows the server's balances and the user's ID, which it copies; each entry
     * opens its screen, the service chat opens nothing, sharing offers the share sheet; night mode
     * recreates the live main screens in the night theme, and switching back in the day theme.
     */
    @Test
    public void showsTheUsersCoinsOpensEachEntryAndSwitchesNightMode() {
        signIn(PHONE, PASSWORD);
        call(RemoteRepository.ApiClient.getReceive("WELCOME100"));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View me = page(main);
        await("the server's coins", () -> text(me, R.id.tv_me_cat_money).equals("700"));
        assertEquals("ID：10001", text(me, R.id.tv_me_id));
        assertEquals("懒猫听友", text(me, R.id.tv_me_user_name));

        tap(me.findViewById(R.id.iv_me_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getText().toString());
        tap(me.findViewById(R.id.ll_me_customer));
        assertNull("the service chat can't be had here", shadowOf(main).getNextStartedActivity());
        tap(me.findViewById(R.id.ll_me_share));
        Intent share = openedOrChooser(main, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/download"));
        tap(me.findViewById(R.id.ll_me_help_center));
        assertEquals("https://help-center.example/main/help", openedOrChooser(main, WebActivity.class).getStringExtra("url"));
        int[] entries = {R.id.ll_layout_user, R.id.tv_me_pay_view, R.id.ll_me_welfare, R.id.ll_me_recharge_record,
                R.id.ll_me_presentation, R.id.ll_me_exchange, R.id.iv_me_setting};
        Class<?>[] screens = {UserDataActivity.class, RechargeActivity.class, WelfareActivity.class,
                RechargeRecordActivity.class, PresentationLogActivity.class, ExchangeActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(me.findViewById(entries[i]));
            openedOrChooser(main, screens[i]);
        }

        List<Activity> night = switchNightMode(main, Configuration.UI_MODE_NIGHT_YES);
        switchNightMode(night.get(0), Configuration.UI_MODE_NIGHT_NO);
    }

    /**
     * Signed out, the page shows no balances and no ID to copy; the entries that need an account
     * open the login screen, settings open without one.
     */
    @Test
    public void signedOutTheEntriesAskForALogin() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View me = page(main);
        assertEquals("登录/注册", text(me, R.id.tv_me_user_name));
        assertEquals("0", text(me, R.id.tv_me_cat_money));
        assertEquals(View.GONE, me.findViewById(R.id.iv_me_copy).getVisibility());
        for (int entry : new int[]{R.id.iv_me_head, R.id.tv_me_pay_view, R.id.ll_me_welfare, R.id.ll_me_recharge_record,
                R.id.ll_me_presentation, R.id.ll_me_exchange, R.id.ll_me_help_center}) {
            tap(me.findViewById(entry));
            openedOrChooser(main, LogingHomeActivity.class);
        }
        tap(me.findViewById(R.id.iv_me_setting));
        openedOrChooser(main, SettingActivity.class);
    }

    /**
     * The listening time gathered since the last report goes to the server once, when the page
     * loads; it is kept while the server can't be reached. A pay success reloads the balances.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void reportsListeningTimeOnceAndReloadsTheBalanceAfterAPayment() throws Exception {
        signIn(PHONE, PASSWORD);
        PlayerPrefs.setTotalTime(600);
        withoutBackend(() -> {
            Robolectric.buildActivity(Main2Activity.class).setup();
            settle();
        });
        assertEquals(600, PlayerPrefs.getTotalTime());
        UserLoader.INSTANCE.setDelete();
        signIn(PHONE, PASSWORD); // the server started again, with a fresh state
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        await("the report", () -> PlayerPrefs.getTotalTime() == 0);
        settle();
        WelfareBean tasks = (WelfareBean) call(RemoteRepository.ApiClient.getWelfareTask("1001"));
        assertEquals("minutes listened today", 10, tasks.getWelfare_list().get(1).getProgress());

        call(RemoteRepository.ApiClient.getReceive("WELCOME100"));
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_PAY_SUCCESSFUL"));
        await("the new balance", () -> text(page(main), R.id.tv_me_cat_money).equals("700"));
    }

    /**
     * Taps the night-mode switch and returns the main screens that replaced the live ones, all in
     * the given mode. (AppCompat recreates every live screen the sandbox holds, earlier tests' too.)
     */
    private static List<Activity> switchNightMode(Activity main, int mode) {
        ((SwitchButton) page(main).findViewById(R.id.switch_button)).toggle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.isDestroyed());
        List<Activity> live = MusicApp.activities.stream().filter(a -> a instanceof Main2Activity).collect(Collectors.toList());
        assertFalse(live.isEmpty());
        for (Activity screen : live) {
            assertEquals(mode, screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            assertEquals(mode == Configuration.UI_MODE_NIGHT_YES, ((SwitchButton) page(screen).findViewById(R.id.switch_button)).isChecked());
        }
        return live;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static View page(Activity main) {
        return ((Main2Activity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get().requireView();
    }

    /** The intent the screen started last; screen null for one that names no class (the share sheet). */
    private static Intent openedOrChooser(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + screen + ", got " + next, next != null && (screen == null
                ? next.getComponent() == null : next.getComponent().getClassName().equals(screen.getName())));
        return next;
    }
}
