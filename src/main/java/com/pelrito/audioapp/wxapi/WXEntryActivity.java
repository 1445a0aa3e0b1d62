/*
 * Receives the result of a WeChat login request and relays it within the app as a local
 * WECHAT_LOGIN_RESULT broadcast. It also sets an activity result, then finishes. The SDK calls
 * onResp after handleIntent parses the launching intent or a new one.
 */
package com.pelrito.audioapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
        // handleIntent parses the WeChat data in the intent and calls onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        api.detach();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Successful responses of any other type send no broadcast but still close the
                // activity.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) resp).code;
                    // Only a successful auth response carries the code extra, which receivers get
                    // along with result true.
                    Intent intent = new Intent("vcokey.intent.action.WECHAT_LOGIN_RESULT");
                    intent.putExtra("code", code);
                    intent.putExtra("result", true);
                    setResult(RESULT_OK, intent);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                Intent intent = new Intent("vcokey.intent.action.WECHAT_LOGIN_RESULT");
                intent.putExtra("result", false);
                setResult(0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                Intent intent = new Intent("vcokey.intent.action.WECHAT_LOGIN_RESULT");
                intent.putExtra("result", false);
                setResult(0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                // This later call overrides the earlier setResult(0), so a denied login ends with
                // result code 2 while a cancel ends with 0.
                setResult(2);
            }
            break;
        }
        // Any other error code sends no broadcast, and every response closes the activity.
        finish();
    }
}
