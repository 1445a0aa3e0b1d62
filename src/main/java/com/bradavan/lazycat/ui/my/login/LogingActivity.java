/*
 * Login screen that takes a phone number and password, or hands off to QQ or WeChat, and sends the
 * credentials to the injected LoginPresenter2, which answers through the LoginView callbacks.
 * initView creates the loading dialog that the social-login handlers show. It also registers a
 * system-wide close receiver and a local WeChat-result receiver, which onDestroy unregisters with
 * the matching managers. QQ results come through onActivityResult into a QqUiListener. WeChat
 * results come as a local broadcast that WechatLoginReceiver turns into a handleActivityResult
 * call.
 */
package com.bradavan.lazycat.ui.my.login;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.format.Debouncer;
import app.format.DeviceUuidUtil;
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
import com.bradavan.lazycat.ui.my.changepsd.ChangePasswordActivity;
import com.bradavan.lazycat.ui.my.register.RegisterActivity;
import com.bradavan.lazycat.ui.widget.LoadingDialog;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import app.di.SubScribeManageInjector;

public final class LogingActivity extends BaseActivity<LoginPresenter2> implements LoginView {

    public static final LogingActivity.Companion Companion;
    /**
     * One guard per clickable action, so a debounced tap on one control never blocks another.
     */
    private Debouncer submitClickGuard = new Debouncer();
    private Debouncer changePasswordClickGuard = new Debouncer();
    private Debouncer registerClickGuard = new Debouncer();
    private Debouncer termsClickGuard = new Debouncer();
    private Debouncer privacyClickGuard = new Debouncer();
    /**
     * Request code that handleActivityResult accepts for WeChat results; it is set to 2 in the
     * static initializer and exposed through Companion.getRequestCode.
     */
    private static int loginRequestCode;
    private static String wxAppId;
    private static String qqScope;
    private LoadingDialog loadingDialog;
    private QqUiListener qqListener;
    /**
     * True while the password is shown as plain text; OnClickPwdClear flips it after swapping the
     * transformation.
     */
    private boolean passwordVisible;
    /**
     * Recreated on every WeChat tap in OnclickWX$app_xiao_miRelease.
     */
    private IWXAPI wxApi;
    private final LogingActivity.CloseActivityReceiver closeReceiver = new CloseActivityReceiver();
    private String tag = "LogingActivity";
    private WechatLoginReceiver wechatReceiver = new WechatLoginReceiver();
    /**
     * Id-to-view cache used by _$_findCachedViewById; it stays null until the first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    protected void injectDependencies() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_loging;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        initPasswordWatcher();
        // The unnamed filter gets the WeChat result action and goes to LocalBroadcastManager,
        // while filter2 goes to the system-wide registerReceiver, so only a global broadcast of
        // the close action finishes this screen.
        IntentFilter filter = new IntentFilter();
        IntentFilter filter2 = new IntentFilter("com.cat.close.activity");
        registerReceiver(this.closeReceiver, filter2);
        ((Toolbar) _$_findCachedViewById(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // Registered locally, so only broadcasts sent through LocalBroadcastManager in this
        // process reach wechatReceiver.
        filter.addAction("vcokey.intent.action.WECHAT_LOGIN_RESULT");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.wechatReceiver, filter);
    }

    /**
     * Any keystroke first disables the login button. afterTextChanged then re-enables it only for
     * an 11-character phone and a password of at least 6 characters, so 11 digits with a
     * 5-character password leaves it disabled. These raw lengths are looser than onSubmit, which
     * trims and also caps the password at 16.
     */
    private final void initPasswordWatcher() {
        // Edits to either the phone or the password field re-evaluate the button.
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((Button) LogingActivity.this._$_findCachedViewById(R.id.btn_login)).setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    EditText etPhone = (EditText) LogingActivity.this._$_findCachedViewById(R.id.et_phone);
                    EditText etPassword = (EditText) LogingActivity.this._$_findCachedViewById(R.id.et_password);
                    // Lengths here are untrimmed, so spaces count toward the 11 and the 6.
                    if (etPhone.getText().length() == 11 && etPassword.getText().length() >= 6) {
                        ((Button) LogingActivity.this._$_findCachedViewById(R.id.btn_login)).setEnabled(true);
                        ((Button) LogingActivity.this._$_findCachedViewById(R.id.btn_login)).setBackground(LogingActivity.this.getResources().getDrawable(R.drawable.button_circle_shape_true));
                    } else {
                        ((Button) LogingActivity.this._$_findCachedViewById(R.id.btn_login)).setEnabled(false);
                        ((Button) LogingActivity.this._$_findCachedViewById(R.id.btn_login)).setBackground(LogingActivity.this.getResources().getDrawable(R.drawable.button_circle_shape));
                    }
                } catch (NullPointerException ignored) {
                }
            }
        };
        ((EditText) _$_findCachedViewById(R.id.et_password)).addTextChangedListener(passwordWatcher);
        ((EditText) _$_findCachedViewById(R.id.et_phone)).addTextChangedListener(passwordWatcher);
    }

    /**
     * Shows the loading dialog before starting QQ login; the QqUiListener callbacks dismiss it.
     */
    public final void OnclickQQ$app_xiao_miRelease() {
        loadingDialog.setMessage("正在启动QQ登录");
        loadingDialog.show();
        loginWithQq();
    }

    public final void OnclickWX$app_xiao_miRelease() {
        // Builds and registers a fresh API handle with the WeChat app id on each tap, before
        // checking that the client is installed.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        IWXAPI api = wxApi;
        api.registerApp(wxAppId);
        loadingDialog.setMessage("正在启动微信登录");
        loadingDialog.show();
        api = wxApi;

        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // Asks for the user-info scope; the activity learns the outcome only from the local
            // WeChat result broadcast registered in initView.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api = wxApi;
            api.sendReq(req);
        }

    }

    /**
     * Toggles visibility: when the password is visible it restores masking and the closed-eye
     * icon, otherwise it removes the transformation to show plain text.
     */
    public final void OnClickPwdClear() {
        if (passwordVisible) {
            EditText etPassword = (EditText) _$_findCachedViewById(R.id.et_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ((ImageView) _$_findCachedViewById(R.id.iv_pwdClear)).setImageResource(R.drawable.ic_password_invisible);
        } else {
            EditText etPassword = (EditText) _$_findCachedViewById(R.id.et_password);
            etPassword.setTransformationMethod(null);
            ((ImageView) _$_findCachedViewById(R.id.iv_pwdClear)).setImageResource(R.drawable.ic_password_visible);
        }

        passwordVisible = !passwordVisible;
        // Places the caret after the last character once the transformation has changed, so typing
        // continues at the end.
        EditText etPassword = (EditText) _$_findCachedViewById(R.id.et_password);
        Editable text = etPassword.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }

    }

    public final void OnClickRegister() {
        // Ignores the tap when the guard reports it as a repeat; the other click handlers use
        // their own guards the same way.
        if (!registerClickGuard.isDebounced()) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onLoginSuccess(UserBean user) {
        // Records a registered-account login with TCAgent using the returned user id and nickname,
        // then closes the screen.
        TCAgent.onLogin(user.getUser().getUser_id(), TDAccount.AccountType.REGISTERED, user.getUser().getUser_nick());
        finish();
    }

    @Override
    public void onQqLoginSuccess(UserBean userBean) {
        // The QQ path showed the loading dialog, so it is dismissed before finishing.
        Dialog dialog = this.loadingDialog;
        dialog.dismiss();
        TCAgent.onLogin(userBean.getUser().getUser_id(), TDAccount.AccountType.QQ, userBean.getUser().getUser_nick());
        finish();
    }

    public final void OnClickChange$app_xiao_miRelease() {
        if (!changePasswordClickGuard.isDebounced()) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
        }
    }

    public final void OnClickTerms() {
        if (!termsClickGuard.isDebounced()) {
            // Opens the terms page in WebActivity with a localized title; OnClickPrivacy does the
            // same for the privacy page.
            WebActivity.Launcher companion = WebActivity.companion;
            String string = getString(R.string.about_terms);
            companion.start(this, string, "https://audio.example/main/term_audio");
        }
    }

    public final void OnClickPrivacy() {
        if (!privacyClickGuard.isDebounced()) {
            WebActivity.Launcher companion = WebActivity.companion;
            String string = getString(R.string.about_privacy);
            companion.start(this, string, "https://audio.example/main/privacy_agreement_audio");
        }
    }

    /**
     * Accessor that QqUiListener uses to reach the shared dialog.
     */
    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    protected void attachView() {
        LoginPresenter2 presenter = (LoginPresenter2) this.presenter;
        // Attaches this view only when the presenter has been set.
        if (presenter != null) {
            presenter.attachView(this);
        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showCenteredToast(msg);
    }

    /**
     * Trims both fields, rejects an empty phone with a toast and requires a trimmed password of 6
     * to 16 characters. Only then does it send phone, password and the device UUID to the
     * presenter.
     */
    public final void onSubmit$app_xiao_miRelease() {
        if (submitClickGuard.isDebounced()) {
            return;
        }
        EditText etPhone = (EditText) _$_findCachedViewById(R.id.et_phone);
        String userName = etPhone.getText().toString();
        // trim surrounding whitespace
        int startIndex = 0;
        boolean startFound = false;
        int endIndex = userName.length() - 1;

        boolean match;
        // Walks inward from the front to the first character above the space code, then from the
        // back; every char <= ' ' counts as blank. For "  138 ", startIndex becomes 2 and endIndex
        // drops from 5 to 4, so subSequence(2, 5) yields "138". Empty or all-blank input ends with
        // startIndex past endIndex and yields an empty string.
        while (startIndex <= endIndex) {
            // startFound chooses which end is being examined.
            char current = userName.charAt(startFound ? endIndex : startIndex);
            match = current <= ' ';
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --endIndex;
            }
        }

        userName = userName.subSequence(startIndex, endIndex + 1).toString();
        // Only emptiness is checked here; the 11-character rule lives in the text watcher.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请正确填写手机号码", Toast.LENGTH_SHORT).show();
        } else {
            EditText etPassword = (EditText) _$_findCachedViewById(R.id.et_password);
            String password = etPassword.getText().toString();
            // trim surrounding whitespace
            startIndex = 0;
            startFound = false;
            endIndex = password.length() - 1;

            // Same trimming as for the phone, so leading or trailing blanks in the password are
            // dropped before the length check.
            while (startIndex <= endIndex) {
                char current = password.charAt(startFound ? endIndex : startIndex);
                match = current <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!match) {
                        break;
                    }

                    --endIndex;
                }
            }

            password = password.subSequence(startIndex, endIndex + 1).toString();
            // Example: "  abc123  " trims to length 6 and is accepted, while a 17-character
            // password gets the length toast.
            if (!TextUtils.isEmpty(password) && password.length() <= 16 && password.length() >= 6) {
                LoginPresenter2 presenter = (LoginPresenter2) this.presenter;
                String deviceUuid = DeviceUuidUtil.getDeviceUUID(this);
                presenter.loginWithPassword(userName, password, deviceUuid);
            } else {
                Toast.makeText(this, "请填写6-16位的密码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates a fresh listener each time, which onActivityResult later hands to the Tencent SDK;
     * login starts only when MusicApp.mTencent has no valid session.
     */
    public final void loginWithQq() {
        this.qqListener = new QqUiListener();
        Tencent tencent = MusicApp.mTencent;
        if (!tencent.isSessionValid()) {
            MusicApp.mTencent.login(this, qqScope, this.qqListener);
        }

    }

    /**
     * Handles the WeChat outcome. resultCode -1 (Activity.RESULT_OK) reshows the loading dialog
     * and, for the expected request code, forwards the authorization code to the presenter. Any
     * other result only dismisses the dialog.
     */
    private final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Dialog dialog;
        if (resultCode == -1) {
            loadingDialog.setMessage("正在登录");
            loadingDialog.show();
            if (requestCode == loginRequestCode) {
                String code;
                // A null intent or a missing "code" extra falls back to the literal "no_code",
                // which is still sent to the presenter.
                if (data == null || (code = data.getStringExtra("code")) == null) {
                    code = "no_code";
                }

                // Logs only whether a code arrived, never the code itself.
                Log.e(tag, "no_code".equals(code) ? code : "code received");
                LoginPresenter2 presenter = (LoginPresenter2) LogingActivity.this.presenter;
                presenter.loginWithWechatCode(code);
            }
        } else if (resultCode == 2) {
            dialog = loadingDialog;
            dialog.dismiss();
        } else {
            dialog = loadingDialog;
            dialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume starts and onPause ends analytics timing for the same page name, so the two
        // must stay paired.
        TCAgent.onPageEnd(this, "登录页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "登录页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors initView: each receiver is unregistered through the manager it was registered
        // with.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.wechatReceiver);
        unregisterReceiver(this.closeReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Tencent SDK with the current qqListener, which is
        // null until a QQ login has been started.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.qqListener);
    }

    /**
     * Looks up each view once and memoizes it by id. A null result is stored too, but get then
     * returns null, so the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    static {
        // loginRequestCode 2 is the value that WechatLoginReceiver passes and handleActivityResult
        // expects.
        Companion = new LogingActivity.Companion();
        wxAppId = "YOUR_WECHAT_APP_ID";
        qqScope = "get_user_info";
        loginRequestCode = 2;
    }

    /**
     * Receives the WeChat login result broadcast.
     */
    public final class WechatLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps the boolean "result" extra to -1 for success or 0 otherwise, and always
            // supplies the expected request code. A successful broadcast therefore reaches the
            // presenter branch of handleActivityResult.
            boolean result = intent.getBooleanExtra("result", false);
            int resultCode = result ? -1 : 0;
            LogingActivity.this.handleActivityResult(LogingActivity.Companion.getRequestCode(), resultCode, intent);
        }
    }

    /**
     * Finishes this activity whenever the global close action registered in initView is broadcast.
     */
    public final class CloseActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Receives QQ login callbacks delivered by Tencent.onActivityResultData; each callback first
     * dismisses the loading dialog shown by OnclickQQ.
     */
    public final class QqUiListener implements IUiListener {
        @Override
        public void onComplete(Object value) {
            Log.e(tag, "QQ login complete");
            // The dialog is dismissed and reshown with a new message for the step from QQ
            // authorization to server login.
            Dialog dialog = getLoadingDialog();
            dialog.dismiss();
            getLoadingDialog().setMessage("正在登录");
            getLoadingDialog().show();

            try {
                JSONObject json = (JSONObject) value;
                // Only ret 0 proceeds: the open id, token and expiry are stored on the shared
                // MusicApp.mTencent session before the presenter logs in. A missing key throws
                // JSONException, which is printed and skips the presenter call.
                if (json.getInt("ret") == 0) {
                    String openId = json.getString("openid");
                    String accessToken = json.getString("access_token");
                    String expiresIn = json.getString("expires_in");
                    Tencent tencent = MusicApp.mTencent;
                    tencent.setOpenId(openId);
                    MusicApp.mTencent.setAccessToken(accessToken, expiresIn);
                    LoginPresenter2 presenter = (LoginPresenter2) LogingActivity.this.presenter;
                    presenter.loginWithQq(openId, accessToken);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
            Dialog dialog = getLoadingDialog();
            dialog.dismiss();
            Log.e(tag, uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            Dialog dialog = getLoadingDialog();
            dialog.dismiss();
            Log.e(tag, "cancel");
        }
    }

    public static final class Companion {
        /**
         * Exposes the static request code to code outside an instance, as WechatLoginReceiver uses
         * it.
         */
        public final int getRequestCode() {
            return loginRequestCode;
        }

        /**
         * Private, so only the static initializer creates the single Companion.
         */
        private Companion() {
        }
    }
}
