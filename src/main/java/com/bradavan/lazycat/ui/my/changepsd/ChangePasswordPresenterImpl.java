/*
 * Sends SMS codes and password-reset requests through RequestExecutor and passes each result to
 * the attached view. Both methods give the executor an API call and an anonymous HttpCallback. On
 * each result the callback reads the presenter's view field again and skips the update when it is
 * null, so results that arrive after the view detaches are dropped. Each subscription's Disposable
 * goes into the inherited disposables list.
 */
package com.bradavan.lazycat.ui.my.changepsd;

import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ChangePasswordPresenterImpl extends BasePresenter<ChangePasswordView> implements ChangePasswordPresenter {
    /**
     * On success the SMS response body goes to showSuccess through String.valueOf, so a null body
     * arrives as "null".
     */
    public void sendCode(String phone) {
        RequestExecutor.execute(RemoteRepository.ApiClient.sendSms(phone), new HttpCallback<Object>() {

            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                ChangePasswordView mvpView = ChangePasswordPresenterImpl.this.view;
                if (mvpView != null) {
                    mvpView.showError(errorHttp.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                ChangePasswordView mvpView = ChangePasswordPresenterImpl.this.view;
                if (mvpView != null) {
                    mvpView.showSuccess(String.valueOf(obj));
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Adds the subscription to the presenter's shared list, next to the reset
                // request's subscriptions.
                List disposables = ChangePasswordPresenterImpl.this.disposables;
                disposables.add(disposable);
            }
        });
    }

    /**
     * Follows the same flow as sendCode, but success calls showPasswordChanged. Phone, password
     * and code are forwarded unchecked.
     */
    public void changePassword(String phone, String password, String code) {
        RequestExecutor.execute(RemoteRepository.ApiClient.resetPassword(phone, password, code), new HttpCallback<Object>() {
            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                ChangePasswordView mvpView = ChangePasswordPresenterImpl.this.view;
                if (mvpView != null) {
                    mvpView.showError(errorHttp.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                ChangePasswordView mvpView = ChangePasswordPresenterImpl.this.view;
                if (mvpView != null) {
                    mvpView.showPasswordChanged(String.valueOf(obj));
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                List disposables = ChangePasswordPresenterImpl.this.disposables;
                disposables.add(disposable);
            }
        });
    }
}
