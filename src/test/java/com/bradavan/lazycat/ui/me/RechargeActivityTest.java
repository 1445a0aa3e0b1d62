package com.bradavan.lazycat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.pelrito.audioapp.R;
import com.pelrito.audioapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * Recharging from the Me page: the server's tiers, an order for WeChat or Alipay, then the payment
 * SDK. Neither pays here (no WeChat app, the Alipay stand-in answers unpaid), so the orders stay
 * unpaid and the coins stay; WeChat's success answer, sent by the test itself, closes the screen and
 * makes the Me page read the balance again.
 */
public class RechargeActivityTest extends AppTest {

    @Test
    public void ordersAreCreatedForEitherChannelAndStayUnpaid() {
        signIn(PHONE, PASSWORD);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView coins = main.findViewById(R.id.tv_me_cat_money);
        await("the balance", () -> "600".contentEquals(coins.getText()));
        main.findViewById(R.id.tv_me_pay_view).performClick();
        RechargeActivity recharge = startedFrom(main, RechargeActivity.class);
        RecyclerView tiers = recharge.findViewById(R.id.rv_recharge_class);
        await("the tiers", () -> tiers.getAdapter() != null && tiers.getChildCount() == 4);
        assertTrue(texts(tiers).containsAll(Arrays.asList("￥6", "￥30", "3000", "赠送300积分", "￥128")));

        // the second tier is chosen already; WeChat is the channel
        recharge.findViewById(R.id.btn_recharge).performClick();
        await("the WeChat order", () -> server.orders(PHONE).size() == 2);
        settle();
        // Alipay, first tier: its stand-in answers unpaid
        recharge.findViewById(R.id.ll_recharge_zfb).performClick();
        ShadowLooper.idleMainLooper();
        tiers.getChildAt(0).findViewById(R.id.btn_novel_item_book).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        await("the Alipay answer", () -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("6 17 paid", "30 17 unpaid", "6 20 unpaid"), server.orders(PHONE));
        assertEquals(600, ((UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo())).getUser_coin(), 0);
        assertFalse(recharge.isFinishing());

        // WeChat's answer as it would send it: the screen closes with 7001, the Me page reloads
        call(RemoteRepository.ApiClient.getReceive("WELCOME100"));
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayAnswer(app, BaseResp.ErrCode.ERR_OK)).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        assertEquals(7001, shadowOf(recharge).getResultCode());
        await("the balance read again", () -> "700".contentEquals(coins.getText()));
    }

    /** The Intent WeChat opens WXPayEntryActivity with after a payment, sent through the SDK's channel. */
    public static Intent wechatPayAnswer(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = extras;
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }
}
