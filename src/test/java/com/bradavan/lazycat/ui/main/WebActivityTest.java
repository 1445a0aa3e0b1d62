/*
 * Checks that WebActivity's launcher starts a screen that shows the given title in its bar and
 * loads the given address in a WebView with JavaScript enabled. The launcher is called first and
 * its recorded intent is then used to build the activity, so the test goes through the same intent
 * a caller would send.
 */
package com.bradavan.lazycat.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** The web page screen (jobs.md job 26), started by its launcher as the Me page's help entry does. */
public class WebActivityTest extends AppTest {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        // The launcher only records a started intent on the application; nothing runs until the
        // activity is built from that intent below.
        WebActivity.companion.start(app, "帮助中心", "https://help-center.example/main/help");
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("帮助中心", ((TextView) web.findViewById(R.id.tv_bar_title)).getText().toString());
        // The WebView's position inside the content container is not fixed, so it is searched for
        // rather than looked up by id.
        WebView page = find((ViewGroup) web.findViewById(R.id.webContent));
        assertEquals("https://help-center.example/main/help", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    /**
     * Searches depth first and returns the first WebView found among the children, descending into
     * nested groups in child order; returns null when the tree holds none.
     */
    private static WebView find(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WebView) {
                return (WebView) parent.getChildAt(i);
            }
            if (parent.getChildAt(i) instanceof ViewGroup) {
                WebView found = find((ViewGroup) parent.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
