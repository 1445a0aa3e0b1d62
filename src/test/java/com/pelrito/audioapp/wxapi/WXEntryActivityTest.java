/*
 * Checks WeChat sign-in from the login choice. Both third-party rows are tapped with no client
 * installed. Then three answers built by wechatAnswer reach WXEntryActivity, and only the one with
 * a non-empty code finishes the login choice with an account the backend also reports.
 */
package com.pelrito.audioapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.pelrito.audioapp.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * Third-party sign-in on the login choice: QQ and WeChat have no app here, so their taps sign no one
 * in; the authorization WeChat would send back reaches WXEntryActivity, whose result the login
 * choice turns into a signed-in account.
 */
public class WXEntryActivityTest extends AppTest {

    @Test
    public void wechatsAnswerSignsInThroughTheLoginChoice() {
        LogingHomeActivity home = Robolectric.buildActivity(LogingHomeActivity.class).setup().get();
        home.findViewById(R.id.ll_login_home_qq).performClick();
        // Runs whatever the QQ tap posted before WeChat is tapped, so the toast checked next is
        // WeChat's.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ll_login_home_wx).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.getLoadingDialog().isShowing());
        assertFalse(UserLoader.INSTANCE.getLoginStatus());

        // A cancelled answer with no code. settle runs 25 looper turns 20 ms apart, after which
        // the login choice must still be open.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        settle();
        assertFalse(home.isFinishing());
        // An empty code still goes to the backend, whose refusal must appear as a toast with the
        // loading dialog hidden again.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "")).setup();
        await("the server's refusal", () -> "授权信息缺失".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.isFinishing());
        assertFalse(home.getLoadingDialog().isShowing());

        // The entry activity finishes right after setup. The login choice finishes only when the
        // sign-in answer arrives.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-7")).setup().get();
        assertTrue(entry.isFinishing());
        await("the WeChat sign-in", home::isFinishing);
        assertTrue(UserLoader.INSTANCE.getUser().getUser_nick().startsWith("微信用户"));
        // user/info is resolved from the request's token, so a matching id ties the stored account
        // to the backend's.
        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());
        assertEquals(UserLoader.INSTANCE.getUser().getUser_id(), info.getUser_id());
    }

    /** The Intent WeChat opens the app's WXEntryActivity with, sent through the SDK's own channel. */
    private Intent wechatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the answer's fields, and the token entry added next marks the bundle as
        // a message.
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        // send must accept the arguments. Robolectric records the intent rather than opening
        // WXEntryActivity, and the test builds the screen from it.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }
}
