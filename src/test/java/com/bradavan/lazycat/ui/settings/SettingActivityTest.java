/*
 * Drives SettingActivity under Robolectric against the local backend that AppTest starts for each
 * test. Each settings row is tapped, then labels, toasts, dialogs and recorded intents are read
 * back. Robolectric only records the screens an activity starts, so startedFrom builds each child
 * screen from that intent. open() builds a new SettingActivity whenever stored state must be read
 * again. The release on offer changes through server, withoutBackend stops it to make a check
 * fail, and AutoSubLoader.INSTANCE is written directly to seed the subscription list.
 */
package com.bradavan.lazycat.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.ui.settings.about.AboutActivity;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManageActivty;
import com.pelrito.audioapp.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import testsupport.AppTest;

/** Settings (jobs.md job 25), as the Me page's settings entry opens them. */
public class SettingActivityTest extends AppTest {

    /**
     * The cache's size shows and falls to nothing once cleared; the update check tells the release
     * the app is from a newer one, which it offers in a dialog.
     */
    @Test
    public void clearsTheCacheAndTellsANewerVersionFromTheSame() throws Exception {
        // 3072 bytes is 3 × 1024, so the size label must read 3.00KB. The file sits in a subfolder
        // of the cache dir, so clearing has to reach nested files.
        File cached = new File(app.getCacheDir(), "audio/chapter.part");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        SettingActivity settings = open();
        // await idles the main looper every 20 ms until the label matches and fails after ten
        // seconds, so the size may be filled in after setup returns.
        await("the cache size", () -> text(settings, R.id.clearCatchText).equals("3.00KB"));
        tap(settings.findViewById(R.id.clear_cache));
        // The confirmation is cast to the framework AlertDialog, while the update dialog below is
        // cast to the androidx one, so the two dialogs are of different classes.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await("the cleared cache", () -> text(settings, R.id.clearCatchText).equals("0KB"));
        assertFalse(cached.exists());

        // Against the server's seeded release, the check ends in the up-to-date toast. Afterwards
        // the row must be enabled again and its progress view hidden.
        tap(settings.findViewById(R.id.check_update));
        await("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.findViewById(R.id.check_update).isEnabled());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_check_update_progress).getVisibility());
        // Release 1.2.2 is above the 1.2.1 the About screen reports, so the next check must offer
        // an update whose message is these notes.
        server.publishVersion(122, "1.2.2", "新增夜间模式");
        tap(settings.findViewById(R.id.check_update));
        // The wait compares by identity with the cache confirmation, so it ends only once a new
        // dialog has been shown.
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != confirm);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新增夜间模式", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        tap(((androidx.appcompat.app.AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the update starts a view of the store page for the app's package, and the test
        // reads that recorded intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrito.audioapp",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /**
     * The lock-screen switch starts on and keeps what it is set to; without an answer to the update
     * check the row can be tapped again.
     */
    @Test
    public void lockScreenSwitchIsKeptAndAFailedCheckCanBeRepeated() throws Exception {
        SettingActivity settings = open();
        SwitchButton lock = settings.findViewById(R.id.switch_suke);
        assertTrue(lock.isChecked());
        // toggle(false) flips the switch without animation, and the toast says the change applies
        // after a restart.
        lock.toggle(false);
        assertEquals("重启应用后生效", ShadowToast.getTextOfLatestToast());
        // A newly built SettingActivity shows the switch off, so the choice is stored and not held
        // only in the first screen's view.
        assertFalse(((SwitchButton) open().findViewById(R.id.switch_suke)).isChecked());

        // With the server stopped the check gets no answer. Waiting for the row to be enabled
        // again proves the failure path restores it.
        withoutBackend(() -> {
            tap(settings.findViewById(R.id.check_update));
            await("the failure", () -> settings.findViewById(R.id.check_update).isEnabled());
        });
        assertEquals(View.GONE, settings.findViewById(R.id.setting_check_update_progress).getVisibility());
        // The latest toast is still the lock-screen one, so the failed check shows no toast of its
        // own.
        assertEquals("重启应用后生效", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Auto-subscription lists the books set to it, newest first, and keeps a switch turned off; with
     * none it shows the empty state.
     */
    @Test
    public void autoSubscriptionListsTheBooksAndKeepsASwitch() {
        SettingActivity settings = open();
        tap(settings.findViewById(R.id.auto_order));
        SubScribeManageActivty empty = startedFrom(settings, SubScribeManageActivty.class);
        // texts gathers only visible text views, so with no books just the title and the
        // empty-state label remain.
        assertEquals(List.of("自动订购", "暂无数据"), texts(empty.getWindow().getDecorView()));

        // Book 1002 is set before 1006, so newest first puts 午夜电台 ahead of 星海余烬.
        AutoSubLoader.INSTANCE.updateAutoSubInfo(1002, "星海余烬", true, "星海余烬");
        AutoSubLoader.INSTANCE.updateAutoSubInfo(1006, "午夜电台", true, "午夜电台");
        // A new SettingActivity is opened so that the manage screen is built after both books
        // exist.
        settings = open();
        tap(settings.findViewById(R.id.auto_order));
        SubScribeManageActivty manage = startedFrom(settings, SubScribeManageActivty.class);
        RecyclerView books = manage.findViewById(R.id.mRecyclerView);
        // Empty strings are dropped because the rows also hold text views that show nothing.
        assertEquals(List.of("午夜电台", "星海余烬"), texts(books).stream().filter(t -> !t.isEmpty()).collect(Collectors.toList()));
        ((CompoundButton) books.getChildAt(1).findViewById(R.id.auto_subscribe_switch)).setChecked(false);
        // By the order just checked, row 1 is 星海余烬, book 1002. Switching it off must clear only
        // that book.
        assertFalse(AutoSubLoader.INSTANCE.findAutoSubBean(1002).is_subscribe());
        assertTrue(AutoSubLoader.INSTANCE.findAutoSubBean(1006).is_subscribe());
    }

    /** About shows the version and opens the terms and the privacy policy. */
    @Test
    public void aboutOpensTheTermsAndThePrivacyPolicy() {
        SettingActivity settings = open();
        tap(settings.findViewById(R.id.about_us));
        AboutActivity about = startedFrom(settings, AboutActivity.class);
        assertEquals("版本号：1.2.1", text(about, R.id.about_version));
        tap(about.findViewById(R.id.about_terms));
        // Terms and privacy both open a screen given a title and a url extra; only the terms URL
        // is checked.
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertEquals("https://legal.example/main/term_audio", terms.getStringExtra("url"));
        tap(about.findViewById(R.id.about_privacy));
        assertEquals("隐私政策", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * setup runs create, start and resume, and each call builds a separate activity with its own
     * views.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
