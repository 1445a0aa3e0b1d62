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
import android.widget.TextView;

import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testsupport.AppTest;

/** Settings (jobs.md job 25), as the Me page's settings entry opens them. */
public class SettingActivityTest extends AppTest {

    /**
     * The cache's size shows and falls to nothing once cleared; the update check tells the release
     * the app is from a newer one, which it offers in a dialog.
     */
    @Test
    public void clearsTheCacheAndTellsANewerVersionFromTheSame() throws Exception {
        File cached = new File(app.getCacheDir(), "audio/chapter.part");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        SettingActivity settings = open();
        await("the cache size", () -> text(settings, R.id.clearCatchText).equals("3.00KB"));
        tap(settings.findViewById(R.id.clear_cache));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await("the cleared cache", () -> text(settings, R.id.clearCatchText).equals("0KB"));
        assertFalse(cached.exists());

        tap(settings.findViewById(R.id.check_update));
        await("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.findViewById(R.id.check_update).isEnabled());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_check_update_progress).getVisibility());
        server.publishVersion(122, "1.2.2", "新增夜间模式");
        tap(settings.findViewById(R.id.check_update));
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != confirm);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新增夜间模式", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        tap(((androidx.appcompat.app.AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrito.audioapp",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
