/*
 * Drives a password reset from start to finish through the real screens. The login screen's link
 * opens the reset form, and the form's code button triggers an SMS whose code is read back from
 * the server. After the reset finishes, the same login screen instance signs in with the new
 * password, which shows that the server stored it.
 */
package com.bradavan.lazycat.ui.my.changepsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * Reset password: "forgot password" on the login screen, the code the server sent, a new password;
 * back on the login screen the new password signs in.
 */
public class ChangePasswordActivityTest extends AppTest {

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        // This login instance is kept and used again after the reset, so the final sign-in runs on
        // the screen the user returns to.
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        login.findViewById(R.id.tv_password_change).performClick();
        ChangePasswordActivity change = startedFrom(login, ChangePasswordActivity.class);

        ((EditText) change.findViewById(R.id.et_change_phone)).setText(PHONE);
        change.findViewById(R.id.cv_change_code).performClick();
        // Waiting for this toast makes sure the code is looked up on the server only after the SMS
        // request has been answered.
        await("the code", () -> "短信验证码已经发送到手机".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_change_code)).setText(server.lastSmsCode(PHONE));
        ((EditText) change.findViewById(R.id.et_change_password)).setText("newpass1");
        change.findViewById(R.id.btn_change).performClick();
        // The form finishing is the sign of a successful reset, so the success toast is checked
        // only after it.
        await("the reset", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("newpass1");
        login.findViewById(R.id.btn_login).performClick();
        await("the login", login::isFinishing);
        // Login status comes from the local user store, so it shows that the login both finished
        // and saved the user.
        assertTrue(UserLoader.INSTANCE.getLoginStatus());
    }
}
