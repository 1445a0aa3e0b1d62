/*
 * Walks the profile flow from the Me page, driving the lifecycles of the main, profile and rename
 * screens by hand. Each screen is paused when the next one starts and resumed on return, which is
 * when it shows the new data. The new nickname and new phone number are also checked on the server
 * through getUserInfo. After sign-out the Me page shows the signed-out label and getUserInfo
 * answers with an error.
 */
package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.my.bindphone.BindPhoneActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * Profile and sign out, from the Me page of a signed-in main screen: the profile shows the stored
 * user and copies the ID, a new nickname reaches the server and the Me page, a new phone is bound
 * with the code the server sent, and signing out forgets the user and the token.
 */
public class UserDataActivityTest extends AppTest {
    /**
     * A number other than PHONE, which the account is moved to.
     */
    private static final String NEW_PHONE = "13900004444";

    @Test
    public void editProfileBindPhoneAndSignOut() {
        signIn(PHONE, PASSWORD);
        // The id stored at sign-in, checked against the profile screen and the clipboard.
        String id = UserLoader.INSTANCE.getUser().getUser_id();
        ActivityController<Main2Activity> mainScreen =
                Robolectric.buildActivity(Main2Activity.class, new Intent(app, Main2Activity.class)).setup();
        Main2Activity main = mainScreen.get();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        TextView meName = me.requireView().findViewById(R.id.tv_me_user_name);
        assertEquals("懒猫听友", meName.getText().toString());

        me.requireView().findViewById(R.id.iv_me_head).performClick();
        // The main screen is paused before the profile is built from the intent the head tap
        // started.
        mainScreen.pause();
        ActivityController<UserDataActivity> profileScreen =
                Robolectric.buildActivity(UserDataActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserDataActivity profile = profileScreen.get();
        assertEquals(id, ((TextView) profile.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.tv_user_phone)).getText().toString());
        profile.findViewById(R.id.tv_user_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.tv_user_name).performClick();
        // The profile is paused while the rename screen runs, so its resume below is where it
        // shows the new name.
        profileScreen.pause();
        ModifyNameActivity rename = startedFrom(profile, ModifyNameActivity.class);
        EditText nameField = rename.findViewById(R.id.et_modify_name);
        assertEquals("懒猫听友", nameField.getText().toString());
        nameField.setText("夜猫子");
        rename.findViewById(R.id.btn_modify_ok).performClick();
        // The rename screen finishes once the new nickname is accepted.
        await("the new nickname", rename::isFinishing);
        profileScreen.resume();
        assertEquals("夜猫子", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        profile.onBackPressed();
        // The profile is destroyed and the main screen resumed, which is when the Me page takes
        // the new nickname.
        profileScreen.pause().stop().destroy();
        mainScreen.resume();
        await("the Me page's new nickname", () -> "夜猫子".equals(meName.getText().toString()));

        me.requireView().findViewById(R.id.iv_me_head).performClick();
        mainScreen.pause();
        profile = startedFrom(main, UserDataActivity.class);
        profile.findViewById(R.id.tv_user_phone).performClick();
        BindPhoneActivity bind = startedFrom(profile, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText(NEW_PHONE);
        bind.findViewById(R.id.cv_bind_code).performClick();
        // Waits for the toast saying the SMS was sent before reading the code.
        await("the code", () -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText(server.lastSmsCode(NEW_PHONE));
        bind.findViewById(R.id.btn_bind_modify).performClick();
        // Waits for the toast the binding shows, whose text starts with "msg".
        await("the binding", () -> ShadowToast.getTextOfLatestToast().startsWith("msg"));
        // On the server, the phone is now NEW_PHONE and the earlier nickname is kept.
        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());
        assertEquals(NEW_PHONE, info.getUser_mobile());
        assertEquals("夜猫子", info.getUser_nick());

        profile.findViewById(R.id.btn_out).performClick();
        // Signing out finishes the profile screen and opens the login screen.
        assertTrue(profile.isFinishing());
        startedFrom(profile, LogingHomeActivity.class);
        assertFalse(UserLoader.INSTANCE.getLoginStatus());
        // Resuming the main screen makes the Me page show the signed-out label.
        mainScreen.resume();
        settle();
        assertEquals("登录/注册", meName.getText().toString());
        // getUserInfo now returns an ErrorHttp, so the token is no longer sent.
        assertTrue(call(RemoteRepository.ApiClient.getUserInfo()) instanceof ErrorHttp);
    }
}
