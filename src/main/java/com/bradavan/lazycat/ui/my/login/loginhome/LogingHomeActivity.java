/*
 * Login chooser screen that offers QQ, WeChat and phone login, plus links to the terms and privacy
 * pages. QQ login goes through the Tencent SDK, and QqLoginListener passes the openid and access
 * token to LoginPresenter2. WeChat login sends an SDK auth request and then waits for a local
 * broadcast. WechatLoginReceiver turns that broadcast into an onWechatResult call, which leads to
 * loginWithWechatCode. One loadingDialog, created in initViews, is shown and dismissed along every
 * path. The presenter reports back through showMessage and onQqLoginSuccess, and onQqLoginSuccess
 * finishes the activity.
 */
package com.bradavan.lazycat.ui.my.login.loginhome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.format.Debouncer;
import app.format.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.bradavan.lazycat.MusicApp;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.main.WebActivity;
import com.bradavan.lazycat.ui.my.login.LoginPresenter2;
import com.bradavan.lazycat.ui.my.login.LoginView;
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.bradavan.lazycat.ui.widget.LoadingDialog;
import com.pelrito.audioapp.R;


import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import app.di.SubScribeManageInjector;

public final class LogingHomeActivity extends BaseActivity<LoginPresenter2> implements LoginView {
    /**
     * Companion gives static access to the WeChat request code, which the broadcast receiver uses.
     */
    public static final Companion Companion = new Companion();
    /**
     * onWechatResult forwards a code only for this request code, and WechatLoginReceiver always
     * passes it.
     */
    private static int wxRequestCode = 2;
    private static String wxAppId = "YOUR_WECHAT_APP_ID";
    private static String qqScope = "get_user_info";

    /**
     * Created lazily by _$_findCachedViewById and keyed by view id.
     */
    private HashMap _$_findViewCache;
    private LoadingDialog loadingDialog;
    private String logTag = "LoginghomeActivity";
    /**
     * Replaced on every QQ login start; onActivityResult hands Tencent results to whichever
     * listener is current.
     */
    private QqLoginListener qqListener;
    /**
     * Created with the activity, registered in initViews and unregistered in onDestroy.
     */
    private WechatLoginReceiver wechatReceiver = new WechatLoginReceiver();
    private IWXAPI wxApi;
    /**
     * Each link has its own Debouncer, and a click opens the page only while its isDebounced
     * returns false.
     */
    private final Debouncer privacyClickGuard = new Debouncer();
    private final Debouncer termsClickGuard = new Debouncer();

    public static final int getWechatRequestCode() {
        return wxRequestCode;
    }

    public static final LoginPresenter2 getPresenter(LogingHomeActivity activity) {
        return activity.presenter;
    }

    /**
     * Static bridge that lets code outside the instance reach the private onWechatResult.
     */
    public static final void onWechatResult(LogingHomeActivity activity, int requestCode, int resultCode, Intent data) {
        activity.onWechatResult(requestCode, resultCode, data);
    }

    @Override
    protected void injectDependencies() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initViews() {
        // Must exist before any click or callback runs, since every login path and showMessage
        // show or dismiss it without creating it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.loadingDialog = loadingDialog;

        IntentFilter intentFilter = new IntentFilter();
        ((Toolbar) _$_findCachedViewById(com.bradavan.lazycat.R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LogingHomeActivity.this.finish();
            }
        });
        // underline the terms and privacy links
        TextView textView = (TextView) _$_findCachedViewById(com.bradavan.lazycat.R.id.tv_tk_2);
        TextPaint paint = textView.getPaint();
        paint.setFlags(8);
        TextView textView2 = (TextView) _$_findCachedViewById(com.bradavan.lazycat.R.id.tv_tk_4);
        TextPaint paint2 = textView2.getPaint();
        paint2.setFlags(8);
        // Listens only on the local broadcast bus for the WeChat login result; the receiver maps
        // its boolean "result" extra to a result code.
        intentFilter.addAction("vcokey.intent.action.WECHAT_LOGIN_RESULT");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.wechatReceiver, intentFilter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lcat_activity_loginghome;
    }

    @Override
    protected void bindPresenter() {
        // Attaches this activity as the presenter's view so its callbacks can reach showMessage
        // and onQqLoginSuccess; nothing is attached when presenter is null.
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    // resultCode -1 means the WeChat authorization succeeded
    private final void onWechatResult(int requestCode, int resultCode, Intent data) {
        Dialog dialog;
        if (resultCode == -1) {
            this.loadingDialog.setMessage("正在登录");
            this.loadingDialog.show();
            // Only the WeChat request code leads to a login call, and the receiver always supplies
            // it.
            if (requestCode == wxRequestCode) {
                // A missing intent or extra becomes "no_code", which is still sent to the
                // presenter; the log records only whether a code came, never the code itself.
                String code = data != null ? data.getStringExtra("code") : null;
                if (code == null) {
                    code = "no_code";
                }
                String str = this.logTag;
                Log.e(str, "no_code".equals(code) ? "no_code" : "code received");
                this.presenter.loginWithWechatCode(code);
            }
        } else {
            // Both branches dismiss the dialog, so any result other than success ends with it
            // closed.
            if (resultCode == 2) {
                dialog = this.loadingDialog;
                dialog.dismiss();
            } else {
                dialog = this.loadingDialog;
                dialog.dismiss();
            }
        }
    }

    /**
     * Password login reports here, but this screen takes no action on it.
     */
    @Override
    public void onLoginSuccess(UserBean user) {
    }

    public final void OnclickQQ$app_xiao_miRelease() {
        this.loadingDialog.setMessage("正在启动QQ登录");
        this.loadingDialog.show();
        startQqLogin();
    }

    public final void startQqLogin() {
        // A new listener is made for each attempt and kept so onActivityResult can deliver the SDK
        // result to it.
        qqListener = new QqLoginListener();
        Tencent mTencent = MusicApp.mTencent;
        // An existing valid session is logged out first, so each tap goes through a new login.
        if (!mTencent.isSessionValid()) {
            MusicApp.mTencent.login(this, qqScope, qqListener);
        } else {
            mTencent.logout(this);
            mTencent.login(this, qqScope, qqListener);
        }
    }

    public final void OnclickWX$app_xiao_miRelease() {
        // The API object is created and registered again on every tap, with the signature check
        // turned off (false).
        this.wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        this.wxApi.registerApp(wxAppId);
        this.loadingDialog.setMessage("正在启动微信登录");
        this.loadingDialog.show();
        // Without the app installed the dialog closes at once; otherwise it stays up while the
        // WeChat request is out.
        if (!this.wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            this.loadingDialog.dismiss();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            this.wxApi.sendReq(req);
        }
    }

    public final void OnClickPhone() {
        // The new intent is stored as this activity's intent before it starts, and finish removes
        // the chooser from the back stack.
        setIntent(new Intent(this, LogingActivity.class));
        startActivity(getIntent());
        finish();
    }

    public final void OnClickPrivacy() {
        if (!this.privacyClickGuard.isDebounced()) {
            WebActivity.Launcher launcher = WebActivity.companion;
            String string = getString(R.string.about_privacy);
            launcher.start(this, string, "https://web.example/main/privacy_agreement_audio");
        }
    }

    public final void OnClickTerms() {
        if (!this.termsClickGuard.isDebounced()) {
            WebActivity.Launcher launcher = WebActivity.companion;
            String string = getString(R.string.about_terms);
            launcher.start(this, string, "https://web.example/main/term_audio");
        }
    }

    /**
     * Finds a view once and caches it; a null result is cached too, but it reads the same as a
     * miss, so the lookup is repeated next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void showMessage(String msg) {
        // Error path for the social login routes: the dialog is closed before the toast is shown.
        this.loadingDialog.dismiss();
        ToastUtils.showCenteredToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login results come back as activity results, and Tencent routes them to the current
        // qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.qqListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.wechatReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing is paired: it starts in onResume and ends in onPause under the
        // same page name.
        TCAgent.onPageEnd(this, "登录选择页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "登录选择页");
    }

    @Override
    public void onQqLoginSuccess(UserBean userBean) {
        // Reached from both QQ and WeChat success: it closes the dialog, reports the user id and
        // nickname to TCAgent with account type QQ, and finishes the screen.
        Dialog loadingDialog = this.loadingDialog;
        loadingDialog.dismiss();
        UserBean.UseraBean user = userBean.getUser();
        String user_id = user.getUser_id();
        TDAccount.AccountType accountType = TDAccount.AccountType.QQ;
        UserBean.UseraBean user2 = userBean.getUser();
        TCAgent.onLogin(user_id, accountType, user2.getUser_nick());
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getWxRequestCode() {
            return LogingHomeActivity.wxRequestCode;
        }
    }

    public final class WechatLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps the boolean "result" extra to -1 or 0 and always passes the WeChat request
            // code, so the reply goes through the WeChat branch.
            LogingHomeActivity.this.onWechatResult(Companion.getWxRequestCode(), intent.getBooleanExtra("result", false) ? -1 : 0, intent);
        }
    }

    public final class QqLoginListener implements IUiListener {
        @Override
        public void onComplete(Object value) {
            // The dialog is dismissed and shown again with a new message, changing it from the QQ
            // launch text to the login text.
            Log.e(LogingHomeActivity.this.getLogTag(), "complete");
            Dialog loadingDialog = LogingHomeActivity.this.getLoadingDialog();
            loadingDialog.dismiss();
            LoadingDialog loadingDialog2 = LogingHomeActivity.this.getLoadingDialog();
            loadingDialog2.setMessage("正在登录");
            LoadingDialog loadingDialog3 = LogingHomeActivity.this.getLoadingDialog();
            loadingDialog3.show();
            try {
                // Assumes the SDK delivers a JSONObject; openid, access_token and expires_in are
                // all read before anything is stored.
                JSONObject jsonObject = (JSONObject) value;
                // Only a ret of 0 continues to the presenter. A missing key throws JSONException,
                // which is printed; both close the dialog.
                if (jsonObject.getInt("ret") == 0) {
                    String openId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String expires = jsonObject.getString("expires_in");
                    Tencent tencent = MusicApp.mTencent;
                    // The openid, token and expiry go into the shared Tencent instance first, then
                    // the openid and token go to the presenter for the server login.
                    tencent.setOpenId(openId);
                    MusicApp.mTencent.setAccessToken(accessToken, expires);
                    LoginPresenter2 p = LogingHomeActivity.getPresenter(LogingHomeActivity.this);
                    p.loginWithQq(openId, accessToken);
                } else {
                    LogingHomeActivity.this.getLoadingDialog().dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogingHomeActivity.this.getLoadingDialog().dismiss();
            }
        }

        @Override
        public void onCancel() {
            // Cancel and error both close the dialog and only log, so the user stays on the
            // chooser.
            Dialog loadingDialog = LogingHomeActivity.this.getLoadingDialog();
            loadingDialog.dismiss();
            Log.e(LogingHomeActivity.this.getLogTag(), "cancel");
        }

        @Override
        public void onError(UiError uiError) {
            Dialog loadingDialog = LogingHomeActivity.this.getLoadingDialog();
            loadingDialog.dismiss();
            Log.e(LogingHomeActivity.this.getLogTag(), uiError.errorMessage);
        }
    }
}
