/*
 * Redeems codes from the Me page's exchange screen. A valid code finishes the screen and raises
 * the balance. The same code again, or an unknown one, leaves the screen open and the balance
 * unchanged.
 */
package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.lazycat.ui.main.Main2Activity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * Redeem codes, from the Me page: a code adds the coins the server grants, once; used again or
 * unknown, the server's message shows and the screen stays.
 */
public class ExchangeActivityTest extends AppTest {

    @Test
    public void aCodeAddsItsCoinsOnceOnly() {
        signIn(PHONE, PASSWORD);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView coins = main.findViewById(R.id.tv_me_cat_money);
        // The balance is read before redeeming so the rise can be measured.
        await("the balance", () -> "600".contentEquals(coins.getText()));

        main.findViewById(R.id.ll_me_exchange).performClick();
        ExchangeActivity exchange = startedFrom(main, ExchangeActivity.class);
        redeem(exchange, "lazycat2024");
        await("the redemption", exchange::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The screen hands 7001 back to the main screen.
        assertEquals(7001, shadowOf(exchange).getResultCode());
        // 1100 less the 600 read at the start means the code grants 500.
        await("the new balance", () -> "1100".contentEquals(coins.getText()));

        main.findViewById(R.id.ll_me_exchange).performClick();
        ExchangeActivity again = startedFrom(main, ExchangeActivity.class);
        // The same code in upper case is refused as already used.
        redeem(again, "LAZYCAT2024");
        await("the refusal", () -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        redeem(again, "NOTACODE1");
        await("the refusal", () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        settle();
        // After settling, the balance is still 1100, so neither refusal changed it.
        assertEquals("1100", coins.getText().toString());
    }

    /**
     * Entering text must enable the confirm button. Idling the main looper runs the work the click
     * posts.
     */
    private static void redeem(ExchangeActivity screen, String code) {
        EditText field = screen.findViewById(R.id.et_exchange_code);
        field.setText(code);
        assertTrue(screen.findViewById(R.id.btn_exchange_ok).isEnabled());
        screen.findViewById(R.id.btn_exchange_ok).performClick();
        ShadowLooper.idleMainLooper();
    }
}
