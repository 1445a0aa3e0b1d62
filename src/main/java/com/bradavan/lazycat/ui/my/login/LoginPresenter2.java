/*
 * Handles three login routes (a WeChat authorization code, a QQ openid with access token, and
 * phone with password), each sent through RequestExecutor with an anonymous HttpCallback. On
 * success a route stores the returned user in UserLoader, copies its token into RequestExecutor
 * and calls onLoginComplete. onLoginComplete starts the read-history request through
 * HistorySyncCallback and posts LoginEvent(true) on the default EventBus. Every route's callback
 * adds its Disposable to the presenter's inherited disposables list. The WeChat and QQ routes both
 * report success to the view through onQqLoginSuccess.
 */
package com.bradavan.lazycat.ui.my.login;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.event.LoginEvent;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.remote.RemoteRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import http.HttpCallback;
import http.RequestExecutor;

import app.format.ToastUtils;
import io.reactivex.disposables.Disposable;

public final class LoginPresenter2 extends BasePresenter<LoginView> implements LoginPresenter {

    /**
     * Exposes the inherited disposables list to the anonymous callbacks, which add each request's
     * Disposable to it in onSubscribe.
     */
    public static final List getSubscriptions(LoginPresenter2 presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the attached view as it stands; the success paths check it for null before using it.
     */
    public static final LoginView getLoginView(LoginPresenter2 presenter) {
        return presenter.view;
    }

    /**
     * Sends the code from the WeChat flow as given, including the "no_code" marker the activity
     * substitutes when no code arrived.
     */
    public void loginWithWechatCode(String authCode) {
        RequestExecutor.execute(RemoteRepository.ApiClient.loginWechat(authCode), new HttpCallback<UserBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                LoginView loginView = LoginPresenter2.getLoginView(LoginPresenter2.this);
                String errorMsg = msg.getErrorMsg();
                loginView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(UserBean result) {
                UserLoader.INSTANCE.setUserBean(result);
                // Must come after setUserBean, because the token is read back from UserLoader
                // rather than taken from the result.
                RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
                LoginView loginView = LoginPresenter2.getLoginView(LoginPresenter2.this);
                if (loginView != null) {
                    // The WeChat route calls the view's QQ success hook, so the screen handles
                    // both social logins the same way.
                    loginView.onQqLoginSuccess(result);
                }
                // Runs whether or not a view is attached, so history sync and the login event
                // still happen after the screen is gone.
                LoginPresenter2.this.onLoginComplete();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                LoginPresenter2.getSubscriptions(LoginPresenter2.this).add(disposable);
            }
        });
    }

    public void loginWithQq(String openid, String access_token) {
        RequestExecutor.execute(RemoteRepository.ApiClient.loginQQ(openid, access_token), new HttpCallback<UserBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                LoginView loginView = LoginPresenter2.getLoginView(LoginPresenter2.this);
                String errorMsg = msg.getErrorMsg();
                loginView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(UserBean result) {
                UserLoader.INSTANCE.setUserBean(result);
                RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
                LoginView loginView = LoginPresenter2.getLoginView(LoginPresenter2.this);
                if (loginView != null) {
                    loginView.onQqLoginSuccess(result);
                }
                LoginPresenter2.this.onLoginComplete();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                LoginPresenter2.getSubscriptions(LoginPresenter2.this).add(disposable);
            }
        });
    }

    /**
     * Unlike the social routes, errors here go straight to a toast instead of through the view,
     * and success uses onLoginSuccess.
     */
    public void loginWithPassword(String phone, String password, String device_id) {
        RequestExecutor.execute(RemoteRepository.ApiClient.login(phone, password, device_id), new HttpCallback<UserBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                ToastUtils.showCenteredToast(msg.getErrorMsg());
            }

            @Override
            public void onSuccess(UserBean bean) {
                // A null body skips storing the user, setting the token and onLoginComplete.
                if (bean != null) {
                    UserLoader.INSTANCE.setUserBean(bean);
                    RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
                    LoginPresenter2.this.onLoginComplete();
                }
                LoginView loginView = LoginPresenter2.getLoginView(LoginPresenter2.this);
                if (loginView != null) {
                    if (bean == null) {
                        throw new NullPointerException();
                    }
                    loginView.onLoginSuccess(bean);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                LoginPresenter2.getSubscriptions(LoginPresenter2.this).add(disposable);
            }
        });
    }

    /**
     * HistorySyncCallback leaves onSubscribe empty, so this request's Disposable is not added to
     * the presenter's list.
     */
    public final void fetchHistory() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getReadHistory(), new HistorySyncCallback());
    }

    public final void onLoginComplete() {
        fetchHistory();
        // Posted after the history request is handed to RequestExecutor; nothing here waits for
        // HistorySyncCallback to store the albums.
        EventBus.getDefault().post(new LoginEvent(true));
    }
}
