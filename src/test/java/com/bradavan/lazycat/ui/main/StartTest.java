/*
 * Runs the app's start under Robolectric. The launcher intent from the package manager builds
 * WelcomeActivity, whose first-run wait is checked by advancing the main looper. The Main2Activity
 * it starts is then inspected for its three pages and for the home list loaded from the backend. A
 * second test writes an old-format audio.db holding tokens from a real login, then checks that the
 * start imports the account, deletes that file and shows the user's ID on the me page.
 */
package com.bradavan.lazycat.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.MusicApp;
import app.remote.RemoteRepository;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.widget.ScrollableViewPager;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.AppTest;

/**
 * The program's start, as Android runs it: MusicApp, then the manifest's launcher WelcomeActivity,
 * which after its first-run wait opens Main2Activity on the store tab, whose home page shows what the
 * backend holds. `mvn -B -q test -Dtest=StartTest` prints what is showing.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainScreenOnTheStoreTab() {
        assertTrue(app instanceof MusicApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        // Two seconds in, nothing has started yet; one more second reaches the three-second wait,
        // Main2Activity is started and the welcome screen finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("first run waits 3 s", null, shadowOf(welcome).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Main2Activity main = startedFrom(welcome, Main2Activity.class);
        assertTrue(welcome.isFinishing());

        ScrollableViewPager pager = main.findViewById(R.id.mPager);
        // Three pages with the current item at 1 means the store tab, the middle one of the three,
        // is showing.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        Fragment home = pages.stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        assertTrue(pages.stream().anyMatch(f -> f instanceof ListenFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof MeFragment));

        RecyclerView hot = home.requireView().findViewById(R.id.rv_home_hot);
        // More than one item shows that the backend's book list has been bound, and the hot list
        // must then include the expected book title.
        await("the home page's books", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 1);
        List<String> shown = texts(hot);
        assertTrue(shown.toString(), shown.contains("山海异闻录"));

        System.out.println("Showing: " + main.getClass().getSimpleName() + ", tab "
                + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + " (" + home.getClass().getSimpleName() + ")");
        System.out.println("Home page: " + texts(home.requireView()));
    }

    /** An older version's account database is carried over at the start, and the app opens with it. */
    @Test
    public void legacyAccountStartsToTheMePage() {
        // A real login supplies tokens the backend accepts, so the imported account can later
        // fetch its user info.
        UserBean.AuthorizationBean tokens = ((UserBean) call(RemoteRepository.ApiClient.login(PHONE, PASSWORD, "old"))).getAuthorization();
        // audio.db is written with the old tables authorization(uid, access_token, refresh_token)
        // and user(nick, avatar, phone), for uid 10001.
        SQLiteDatabase legacy = app.openOrCreateDatabase("audio.db", Context.MODE_PRIVATE, null);
        legacy.execSQL("create table authorization(uid, access_token, refresh_token)");
        legacy.execSQL("insert into authorization values('10001', ?, ?)", new Object[]{tokens.getAccess_token(), tokens.getRefresh_token()});
        legacy.execSQL("create table user(nick, avatar, phone)");
        legacy.execSQL("insert into user values('老听友', '', ?)", new Object[]{PHONE});
        legacy.close();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The wait ends only once UserLoader reports a login and audio.db no longer exists, so the
        // import must both store the account and remove the old file.
        await("the legacy account", () -> UserLoader.INSTANCE.getLoginStatus() && !app.getDatabasePath("audio.db").exists());
        // Three more seconds pass the first-run wait before Main2Activity is drawn from the
        // welcome screen's started activities.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Main2Activity main = startedFrom(welcome, Main2Activity.class);

        TextView id = main.findViewById(R.id.tv_me_id);
        // The me page must show the imported uid 10001 after its ID label.
        await("the Me page's account", () -> "ID：10001".contentEquals(id.getText()));
    }
}
