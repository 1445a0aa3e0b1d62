/*
 * Tests registration by phone in three parts. The first is a full sign-up from the login screen
 * using the code the server sent. The second covers the code button's number check and countdown,
 * together with the password length gate on the register button. The third covers the refusals,
 * first from the form and then from the server. The refusal test fills the fields one at a time
 * and calls OnClickRegister directly, so each toast names the first problem still left: the
 * nickname is checked before the code, and the code's value is checked last, by the server.
 */
package com.bradavan.lazycat.ui.my.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * Register: from the login screen, a new phone number gets the code the server sent, the account is
 * made and signed in, and the close broadcast takes the login screen away with the form.
 */
public class RegisterActivityTest extends AppTest {
    /**
     * Eleven digits; the countdown test contrasts it with its ten-digit prefix.
     */
    private static final String NEW_PHONE = "13900002222";

    @Test
    public void newUserRegistersWithTheCodeTheServerSent() {
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = startedFrom(login, RegisterActivity.class);

        ((EditText) register.findViewById(R.id.et_register_phone)).setText(NEW_PHONE);
        // The code button asks the server to send an SMS; the code is then read back from the
        // server once it exists.
        register.findViewById(R.id.cv_register_code).performClick();
        await("the code", () -> server.lastSmsCode(NEW_PHONE) != null);
        ((EditText) register.findViewById(R.id.et_register_code)).setText(server.lastSmsCode(NEW_PHONE));
        ((EditText) register.findViewById(R.id.et_register_nickname)).setText("夜听客");
        ((EditText) register.findViewById(R.id.et_register_password)).setText("secret1");
        register.findViewById(R.id.btn_register).performClick();

        await("the registration", register::isFinishing);
        assertEquals("账号注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the close broadcast ends the login screen", login.isFinishing());
        // The nickname stored locally is the one typed, and the server's user info for the stored
        // token holds the new number, so the app and the server agree on the new account.
        assertEquals("夜听客", UserLoader.INSTANCE.getUser().getUser_nick());
        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());
        assertEquals(NEW_PHONE, info.getUser_mobile());
    }

    @Test
    public void codeButtonCountsDownAndRegisterWaitsForAPassword() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.et_register_phone);
        TextView code = register.findViewById(R.id.cv_register_code);

        // Ten digits keep the code button disabled; the eleven-digit number enables it.
        phone.setText("1390000222");
        assertFalse(code.isEnabled());
        phone.setText(NEW_PHONE);
        assertTrue(code.isEnabled());
        code.performClick();
        // The countdown starts at 60 seconds, and the button stops taking clicks while it runs.
        assertEquals("重新获取(60s)", code.getText().toString());
        assertFalse(code.isClickable());
        phone.setText("13900003333");
        // While counting, even a different valid number leaves the button disabled.
        assertFalse("no new code while counting", code.isEnabled());
        // Advancing the main looper by 30 seconds moves the label from 60s to 30s; another 30
        // seconds end the countdown and restore both the label and clickability.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("重新获取(30s)", code.getText().toString());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
        // After the countdown, a valid number enables the button again.
        phone.setText(NEW_PHONE);
        assertTrue(code.isEnabled());

        EditText password = register.findViewById(R.id.et_register_password);
        // Five characters keep the register button disabled and six enable it, so six is the
        // shortest password accepted.
        password.setText("12345");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        password.setText("123456");
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void refusalsShowTheirMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(NEW_PHONE);
        ((EditText) register.findViewById(R.id.et_register_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_register_nickname)).setText("cat_01");
        // The handler is called directly, without the button's enabled state in the way; the
        // underscore in the nickname is what gets refused.
        register.OnClickRegister();
        assertEquals("请输入正确的昵称，只允许字母、数字和汉字", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.et_register_nickname)).setText("cat01");
        // With the nickname fixed, the empty code field is the next refusal.
        register.OnClickRegister();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.et_register_code)).setText("000000");
        // A well-formed but wrong code passes the screen's checks and is refused by the server, so
        // that toast is awaited.
        register.OnClickRegister();
        await("the server's refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertFalse(UserLoader.INSTANCE.getLoginStatus());
    }
}
