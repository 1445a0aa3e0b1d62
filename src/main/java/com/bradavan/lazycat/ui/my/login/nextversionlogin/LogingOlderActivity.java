/*
 * Hosts a two-tab login screen, with verification-code and password fragments in a ViewPager, plus
 * QQ and WeChat buttons bound by LogingOlderActivity_ViewBinding. QQ login goes through
 * MusicApp.mTencent. onActivityResult forwards the SDK result to QqLoginListener, which passes the
 * openid and token to LoginPresenter2.loginWithQq. WeChat login sends an auth request through
 * IWXAPI, and the reply arrives as a local broadcast to WechatLoginReceiver, which feeds
 * onLoginResult and then loginWithWechatCode. One LoadingDialog from initViews is shown and
 * dismissed along both paths, and the receiver registered in initViews is unregistered in
 * onDestroy.
 */
package com.bradavan.lazycat.ui.my.login.nextversionlogin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.bradavan.lazycat.MusicApp;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.base.Presenter;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.fragment.listen.AlbumPagerAdapter;
import com.bradavan.lazycat.ui.my.codelogin.CodeLoginFragment;
import com.bradavan.lazycat.ui.my.login.LoginPresenter2;
import com.bradavan.lazycat.ui.my.login.LoginView;
import com.bradavan.lazycat.ui.my.login.loginphone.PasswordLoginFragment;
import com.bradavan.lazycat.ui.widget.LoadingDialog;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.ViewCompat;

public final class  LogingOlderActivity extends BaseActivity<LoginPresenter2>
        implements LoginView{

    private AlbumPagerAdapter pagerAdapter;
    /**
     * Titles in tab order: index 0 pairs with CodeLoginFragment and index 1 with
     * PasswordLoginFragment in setupViewPager.
     */
    private final String tabTitles[] = {"验证码登录","密码登录"};
    /**
     * A single progress dialog shared by both social logins; its message is changed before each
     * show.
     */
    private LoadingDialog loadingDialog;
    private IWXAPI wxApi;
    /**
     * Set only by startQqLogin. onActivityResult hands it to the Tencent SDK, so it is null there
     * until the first QQ attempt.
     */
    private LogingOlderActivity.QqLoginListener qqListener;
    /**
     * Created with the activity so the same instance is registered in initViews and unregistered
     * in onDestroy.
     */
    private WechatLoginReceiver wechatReceiver = new WechatLoginReceiver();
    private String TAG = "LogingActivity";

    /**
     * Exposes the request code that WechatLoginReceiver attaches to WeChat results.
     */
    public static final LogingOlderActivity.Companion Companion;

    @Override
    protected void onPreInit() {
    }

    @Override
    protected void initViews() {
        // The dialog must exist before any button click or SDK callback shows or dismisses it.
        this.loadingDialog = new LoadingDialog((Context)this);
        IntentFilter filter = new IntentFilter();
        ((Toolbar)this.findViewCached(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LogingOlderActivity.this.finish();
            }
        });
        // Only broadcasts with this action reach WechatLoginReceiver, and because registration
        // goes through LocalBroadcastManager only senders in this process are heard.
        filter.addAction("vcokey.intent.action.WECHAT_LOGIN_RESULT");
        LocalBroadcastManager.getInstance((Context)this).registerReceiver(wechatReceiver, filter);
        // configureTabLayout links the TabLayout to the ViewPager before it has an adapter;
        // setupViewPager links them again once the adapter is set.
        configureTabLayout();
        setupTabs();
        setupViewPager();
    }

    @Override
    protected void bindPresenter() {
        // Attaches this activity as the LoginView when a presenter has been provided; with no
        // presenter nothing is attached and no error is raised.
        Presenter basePresenter = (Presenter)this.presenter;
        if(basePresenter != null) {
            Presenter loginPresenter = (Presenter)this.presenter;
            if(loginPresenter != null) {
                ((LoginPresenter2) loginPresenter).attachView(this);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lcat_activity_older_loging;
    }

    private void setupTabs() {
        // Adds one tab per title, in array order.
        int i= 0,length =  this.tabTitles.length;
        while(i<length) {
            TabLayout.Tab tab = ((TabLayout)this.findViewCached(R.id.tl_tab)).newTab();
            tab.setText(this.tabTitles[i]);
            ((TabLayout)this.findViewCached(R.id.tl_tab)).addTab(tab);
            i++;
        }

    }

    /**
     * The value 1 passed to setTabGravity and setTabMode is TabLayout's GRAVITY_CENTER and
     * MODE_FIXED. Unselected tabs use the _888888 color and the selected tab uses _DE3520.
     */
    private void configureTabLayout() {

        ((TabLayout)this.findViewCached(R.id.tl_tab)).setTabGravity(1);
        ((TabLayout)this.findViewCached(R.id.tl_tab)).setTabMode(1);
        ((TabLayout)this.findViewCached(R.id.tl_tab)).setTabTextColors(ContextCompat.getColor(this.getContext(), R.color._888888), ContextCompat.getColor(this.getContext(), R.color._DE3520));
        // ViewCompat.setElevation takes pixels, so this gives 10px, not 10dp.
        float distance = 10.0F;
        TabLayout stl = (TabLayout)this.findViewCached(R.id.tl_tab);
        ViewCompat.setElevation(stl,distance);
        ((TabLayout)this.findViewCached(R.id.tl_tab)).setupWithViewPager((ViewPager)this.findViewCached(R.id.vp_content));
    }

    private void setupViewPager(){
        // The fragment order must match tabTitles, because AlbumPagerAdapter receives both lists
        // together.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CodeLoginFragment.Companion.newInstance());
        fragments.add(PasswordLoginFragment.newInstance());

        pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(tabTitles, fragments);
        ((ViewPager)findViewCached(R.id.vp_content)).setAdapter(pagerAdapter);
        ((TabLayout)findViewCached(R.id.tl_tab)).setupWithViewPager((ViewPager)findViewCached(R.id.vp_content));
    }

    /**
     * The dialog is shown before the SDK flow starts, so every outcome in startQqLogin and
     * QqLoginListener has to dismiss it.
     */
    public final void OnclickQQ$app_xiao_miRelease() {
        this.loadingDialog.setMessage("正在启动QQ登录");
        this.loadingDialog.show();
        this.startQqLogin();
    }

    public final void startQqLogin() {
        // A fresh listener is made for each attempt and kept in qqListener for onActivityResult.
        this.qqListener = new LogingOlderActivity.QqLoginListener();
        Tencent tencent = MusicApp.mTencent;
        Intrinsics.checkExpressionValueIsNotNull(tencent, "mTencent");
        // With a session that is already valid, no SDK login starts and the dialog is only
        // dismissed. Otherwise the result comes back through onActivityResult to QqLoginListener.
        if(!tencent.isSessionValid()) {
            MusicApp.mTencent.login(this, qqScope, this.qqListener);
        } else {
            this.loadingDialog.dismiss();
        }
    }

    public final void OnclickWX$app_xiao_miRelease() {
        // A new IWXAPI is created and registered with wechatAppId on every click.
        this.wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, false);
        IWXAPI api = this.wxApi;
        if(api != null) {
            api.registerApp(wechatAppId);
            this.loadingDialog.setMessage("正在启动微信登录");
            this.loadingDialog.show();
            api = this.wxApi;
            if(api == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if(!api.isWXAppInstalled()) {
                this.loadingDialog.dismiss();
                Toast.makeText((Context)this, (CharSequence)"您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // The auth request asks for the snsapi_userinfo scope; this activity handles the
                // reply in WechatLoginReceiver.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                IWXAPI requestApi = this.wxApi;
                if(requestApi == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    requestApi.sendReq(req);
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // resultCode -1 means the login succeeded; any other result only closes the loading dialog
    private final void onLoginResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, the value WechatLoginReceiver produces for a true "result"
        // extra.
        if(resultCode == -1) {
            LoadingDialog dialog = this.loadingDialog;
            if(dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setMessage("正在登录");
            LoadingDialog shownDialog = this.loadingDialog;
            if(shownDialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            shownDialog.show();
            // Only loginRequestCode (2) reaches the presenter. WechatLoginReceiver always passes
            // that code, so every successful WeChat broadcast gets here.
            if(requestCode == loginRequestCode) {
                String code;
                // A missing intent or a missing "code" extra sends the literal "no_code" instead
                // of null.
                if(data == null || (code = data.getStringExtra("code")) == null) {
                    code = "no_code";
                }
                LoginPresenter2 loginPresenter = this.presenter;
                if(loginPresenter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                loginPresenter.loginWithWechatCode(code);
            }
        } else {
            Dialog dialog;
            if(resultCode == 2) {
                dialog = this.loadingDialog;
                if(dialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                dialog = this.loadingDialog;
                if(dialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * Accessor the inner listener classes use to reach the shared dialog.
     */
    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final String getTag() {
        return TAG;
    }

    private static String wechatAppId = "YOUR_WECHAT_APP_ID";
    private static String qqScope = "get_user_info";

    private static int loginRequestCode = 2;

    /**
     * Read by Companion.getRequestCode, which WechatLoginReceiver calls for every broadcast.
     */
    public static final int getLoginRequestCode() {
        return loginRequestCode;
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        Intrinsics.checkParameterIsNotNull(userBean, "user");
    }

    private HashMap viewCache;
    /**
     * Caches findViewById results by id in a lazily created map. A lookup that returns null is
     * stored as null and, because the check tests the value, it is repeated on the next call.
     */
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    static {
        // Companion is created during class loading, so Companion.getRequestCode is usable before
        // any instance exists.
        Companion = new LogingOlderActivity.Companion((DefaultConstructorMarker)null);
        wechatAppId = "YOUR_WECHAT_APP_ID";
        qqScope = "get_user_info";

        loginRequestCode = 2;
    }

    @Override
    public void showMessage(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    /**
     * Closes the dialog, opens Main2Activity and finishes, so Back from the main screen does not
     * return to this login screen.
     */
    @Override
    public void onQqLoginSuccess(UserBean userBean) {
        Intrinsics.checkParameterIsNotNull(userBean, "userBean");
        Dialog dialog = this.loadingDialog;
        if(dialog != null) {
            dialog.dismiss();
            Intent intent = new Intent(LogingOlderActivity.this, Main2Activity.class);
            this.startActivity(intent);
            this.finish();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Static bridge that lets WechatLoginReceiver call the private onLoginResult.
     */
    public static final void dispatchLoginResult(LogingOlderActivity activity, int requestCode, int resultCode, Intent data) {
        activity.onLoginResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the Tencent SDK with the current QQ listener, so the
        // SDK can deliver the login outcome to QqLoginListener.
        super.onActivityResult(requestCode, resultCode, data);
        IUiListener listener = this.qqListener;
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; otherwise LocalBroadcastManager would keep the
        // inner receiver, and through it this activity, after destruction.
        LocalBroadcastManager.getInstance((Context)this).unregisterReceiver((BroadcastReceiver)this.wechatReceiver);
    }

    /**
     * Receives the QQ SDK result and, on success, stores the openid and token on MusicApp.mTencent
     * before passing them to loginWithQq.
     */
    public final class QqLoginListener implements IUiListener {
        @Override
        public void onComplete(Object value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            // The dialog is dismissed and shown again with a "logging in" message for the server
            // step.
            Dialog dismissDialog = LogingOlderActivity.this.getLoadingDialog();
            if(dismissDialog != null) {
                dismissDialog.dismiss();
                LoadingDialog messageDialog = LogingOlderActivity.this.getLoadingDialog();
                if(messageDialog != null) {
                    messageDialog.setMessage("正在登录");
                    LoadingDialog showDialog = LogingOlderActivity.this.getLoadingDialog();
                    if(showDialog != null) {
                        showDialog.show();
                        JSONObject jsonObject = (JSONObject)value;

                        try {
                            // Only a ret of 0 proceeds; any other value closes the dialog and
                            // stops.
                            if(jsonObject.getInt("ret") != 0) {
                                showDialog.dismiss();
                                return;
                            }

                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            String expiresIn = jsonObject.getString("expires_in");
                            Tencent tencent = MusicApp.mTencent;
                            Intrinsics.checkExpressionValueIsNotNull(tencent, "mTencent");
                            // Stored on the shared instance that startQqLogin later checks with
                            // isSessionValid.
                            tencent.setOpenId(openId);
                            MusicApp.mTencent.setAccessToken(accessToken, expiresIn);
                            // getPresenter is the static accessor that reaches the outer
                            // activity's presenter field from this inner class.
                            LoginPresenter2 loginPresenter = LogingOlderActivity.getPresenter(LogingOlderActivity.this);
                            if(loginPresenter != null) {
                                Intrinsics.checkExpressionValueIsNotNull(openId, "openId");
                                Intrinsics.checkExpressionValueIsNotNull(accessToken, "access_token");
                                loginPresenter.loginWithQq(openId, accessToken);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } catch (JSONException e) {
                            // Missing keys or wrong value types in the response end here, the
                            // dialog is dismissed and the stack trace is printed.
                            showDialog.dismiss();
                            e.printStackTrace();
                        }

                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        @Override
        public void onError(UiError uiError) {
            // An SDK error closes the dialog and logs its message under TAG; the user stays on
            // this screen.
            Intrinsics.checkParameterIsNotNull(uiError, "uiError");
            Dialog dialog = LogingOlderActivity.this.getLoadingDialog();
            if(dialog != null) {
                dialog.dismiss();
                Log.e(LogingOlderActivity.this.getTag(), uiError.errorMessage);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        @Override
        public void onCancel() {
            // A cancellation is handled like an error: the dialog closes and "cancel" is logged
            // under TAG.
            Dialog dialog = LogingOlderActivity.this.getLoadingDialog();
            if(dialog != null) {
                dialog.dismiss();
                Log.e(LogingOlderActivity.this.getTag(), "cancel");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public static final LoginPresenter2 getPresenter(LogingOlderActivity activity) {
        return activity.presenter;
    }

    /**
     * Turns the boolean "result" extra into a result code: true gives -1, while false or a missing
     * extra gives 0. The same intent is passed on so onLoginResult can read its "code" extra.
     */
    public final class WechatLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            boolean result = intent.getBooleanExtra("result", false);
            int resultCode = -1;
            if(!result){
                resultCode = 0;
            }
            LogingOlderActivity.dispatchLoginResult(LogingOlderActivity.this, LogingOlderActivity.Companion.getRequestCode(), resultCode , intent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns loginRequestCode, so the receiver and onLoginResult compare the same value.
         */
        public final int getRequestCode() {
            return LogingOlderActivity.getLoginRequestCode();
        }
    }
}
