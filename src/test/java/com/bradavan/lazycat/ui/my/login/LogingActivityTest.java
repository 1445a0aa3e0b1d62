/*
 * Tests the phone-and-password login screen in two ways: a full sign-in reached by navigating from
 * the signed-out main screen, and the refusals raised by the screen's own checks and by the
 * server. The first test writes a listening record to the server under another device's session
 * and then clears the token. That record can then reach the local history only through the sync
 * that follows login. The second test drives the button's enabled state and its submit throttle
 * before sending a wrong password.
 */
package com.bradavan.lazycat.ui.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.remote.RemoteRepository;
import http.RequestExecutor;
import testsupport.AppTest;

/**
 * Log in: from the Me page of the signed-out main screen to the login choice, then by phone and
 * password; the user is stored, later requests carry the token, the server's listening history is
 * synced into the local history and the Me page shows the account.
 */
public class LogingActivityTest extends AppTest {

    @Test
    public void signsInFromTheMePageByPhoneAndPassword() {
        // A session for another device is opened only to save a listening record for this account
        // on the server.
        UserBean seeded = (UserBean) call(RemoteRepository.ApiClient.login(PHONE, PASSWORD, "other-device"));
        RequestExecutor.setToken(seeded.getAuthorization().getAccess_token());
        call(RemoteRepository.ApiClient.saveReadLog(1003, 1003001, 0, 90));
        // Clearing the token leaves the app signed out, so the Me page starts with the sign-in
        // label.
        RequestExecutor.setToken(null);

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, new Intent(app, Main2Activity.class)).setup().get();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        TextView name = me.requireView().findViewById(R.id.tv_me_user_name);
        // The same TextView is checked again after login, so the test sees the label update in
        // place without reopening the page.
        assertEquals("登录/注册", name.getText().toString());
        me.requireView().findViewById(R.id.iv_me_head).performClick();
        LogingHomeActivity home = startedFrom(main, LogingHomeActivity.class);
        home.findViewById(R.id.iv_login_phone).performClick();
        LogingActivity login = startedFrom(home, LogingActivity.class);

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        await("the login", login::isFinishing);
        assertTrue(UserLoader.INSTANCE.getLoginStatus());
        assertEquals("懒猫听友", name.getText().toString());
        // User info is fetched with whatever token the login stored, so a matching user id shows
        // that the token belongs to the seeded account.
        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());
        assertEquals(seeded.getUser().getUser_id(), info.getUser_id());
        // The sync runs after login finishes, so the history is awaited; its one entry is book
        // 1003, the record saved above.
        await("the synced history", () -> AlbumLoader.INSTANCE.getHistoryList().size() == 1);
        assertEquals(1003, AlbumLoader.INSTANCE.getHistoryList().get(0).getAlbumId());
    }

    @Test
    public void refusalsShowTheScreensMessage() throws InterruptedException {
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);

        // With both fields empty, the button starts disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        password.setText("1234567");
        phone.setText(PHONE);
        assertTrue("the number typed last enables it too", login.findViewById(R.id.btn_login).isEnabled());
        phone.setText(PHONE);
        password.setText("1234567");
        assertTrue("11 digits and 6 characters enable it", login.findViewById(R.id.btn_login).isEnabled());
        phone.setText("");
        // An empty phone is caught on the screen before any request is made, so the toast is
        // checked right after the click without waiting.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // the screen takes one submit in 500 ms
        // Runs the main looper's queued tasks so the second submit starts from a settled screen.
        ShadowLooper.idleMainLooper();
        phone.setText(PHONE);
        password.setText("wrong-password");
        login.findViewById(R.id.btn_login).performClick();

        // This refusal comes from the server, so it is awaited; afterwards the screen must still
        // be open and no user stored.
        await("the server's refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserLoader.INSTANCE.getLoginStatus());
    }
}
