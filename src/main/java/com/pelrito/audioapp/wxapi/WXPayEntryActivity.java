/*
 * Receives WeChat payment results and shows a toast describing the outcome. On success it also
 * posts a PaySuccessEvent on the default EventBus for subscribers elsewhere in the app. Each
 * lifecycle callback is forwarded to DotActivityLifeCycleManager, and handleIntent in onCreate or
 * onNewIntent triggers the response callbacks.
 */
package com.pelrito.audioapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.bradavan.lazycat.event.PaySuccessEvent;

import java.sql.DriverManager;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
        // DriverManager.println writes only to the JDBC log writer and prints nothing when none
        // has been set.
        DriverManager.println("------------onCreate>>");
        // Unlike the login activity, this uses the two-argument factory and does not call
        // registerApp.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without setIntent, a later getIntent would still return the first payment intent.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only logs whether the request's arguments check out; requests are otherwise ignored.
        System.out.println("------------req>>" + req.checkArgs());
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("------------errCode>>" + resp.errCode);
        // Responses of any other type show no toast and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String msg = "";
            // Codes 0, -1 and -2 map to success, error and cancelled messages; any other code
            // shows a generic failure message.
            switch (resp.errCode) {
                case 0:
                    msg = "充值成功";
                    // Only success posts an event; error and cancel just show a toast.
                    EventBus.getDefault().post(new PaySuccessEvent());
                    break;
                case -1:
                    msg = "充值异常";
                    break;
                case -2:
                    msg = "充值已取消";
                    break;
                default:
                    msg = "充值失败";
                    break;
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
    }
}
