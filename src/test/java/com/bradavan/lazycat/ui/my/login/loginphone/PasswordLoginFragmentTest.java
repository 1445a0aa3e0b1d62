package com.bradavan.lazycat.ui.my.login.loginphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.ui.my.login.nextversionlogin.LogingOlderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The phone check (PhoneNumberValidator) where this version's tabbed login uses it: a number the
 * phone keyboard can type but that is not digits, hyphens or brackets is refused on the screen;
 * a well-formed one goes to the server and signs in.
 */
public class PasswordLoginFragmentTest extends AppTest {

    @Test
    public void onlyAWellFormedNumberIsSent() {
        LogingOlderActivity older = Robolectric.buildActivity(LogingOlderActivity.class).setup().get();
        PasswordLoginFragment form = (PasswordLoginFragment) older.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PasswordLoginFragment).findFirst().get();

        form.et_phone.setText("+8613800138");
        form.et_password.setText(PASSWORD);
        form.btn_login.performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserLoader.INSTANCE.getLoginStatus());

        ShadowLooper.idleMainLooper();
        form.et_phone.setText(PHONE);
        form.btn_login.performClick();
        await("the login", older::isFinishing);
        assertTrue(UserLoader.INSTANCE.getLoginStatus());
    }
}
