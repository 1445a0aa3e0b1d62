/*
 * Sends a login request with a phone, a password and a device id through RequestExecutor, and
 * routes the outcome to the attached LoginPhoneView. The callback adds its Disposable to the
 * presenter's disposables list. On success it stores the returned user in UserLoader and hands its
 * token to RequestExecutor before the view is told. The two static accessors let the anonymous
 * callback reach the presenter's view and disposables fields.
 */
package com.bradavan.lazycat.ui.my.login.loginphone;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;

import app.remote.RemoteRepository;
import http.HttpCallback;
import http.RequestExecutor;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;

public final class LoginPhonePresenterImpl extends BasePresenter<LoginPhoneView> implements LoginPhonePresenter {

    /**
     * All three arguments must be non-null; Intrinsics.checkParameterIsNotNull throws before any
     * request is built if one is null.
     */
    public void login(String phone,String password,String device_id){
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(device_id, "device_id");
        RequestExecutor.execute(RemoteRepository.ApiClient.login(phone, password, device_id), new HttpCallback<UserBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                // The view is read when the callback runs, not when login was called, so a null
                // view at that moment means the error message is dropped.
                LoginPhoneView view = getAttachedView(LoginPhonePresenterImpl.this);
                if(view != null) {
                    view.onLoginError(msg.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(UserBean bean) {
                // A null bean skips storing the user and setting the token, yet it is still passed
                // on to the view below.
                if (bean != null){
                    UserLoader.INSTANCE.setUserBean(bean);
                    // The token is read back from UserLoader after setUserBean. RequestExecutor
                    // therefore has it before the view reacts, for example before
                    // PasswordLoginFragment finishes its activity.
                    RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
                }
                LoginPhoneView view = getAttachedView(LoginPhonePresenterImpl.this);
                if(view != null) {
                    view.onLoginSuccess(bean);
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Keeps this request's Disposable in the presenter's disposables list alongside
                // its other subscriptions.
                getDisposables(LoginPhonePresenterImpl.this).add(disposable);
            }
        });
    }

    public static final List getDisposables(LoginPhonePresenterImpl presenter) {
        return presenter.disposables;
    }

    public static final LoginPhoneView getAttachedView(LoginPhonePresenterImpl presenter) {
        return presenter.view;
    }
}
