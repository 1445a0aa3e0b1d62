/*
 * Sends the two phone-binding requests, the SMS code request and the final bind with number and
 * code, and reports each outcome to the attached BindPhoneView. Every subscription is added to the
 * inherited disposables set.
 */
package com.bradavan.lazycat.ui.my.bindphone;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;

import io.reactivex.disposables.Disposable;
import app.remote.RemoteRepository;

public final class BindPhonePresenterImpl extends BasePresenter<BindPhoneView> implements BindPhonePresenter {

    public void sendVerifyCode(final String phone) {
        RequestExecutor.execute(RemoteRepository.ApiClient.sendSms(phone), new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                BindPhoneView view = BindPhonePresenterImpl.this.view;
                if (view != null) {
                    // String.valueOf turns a null body into "null"; both activities ignore this
                    // text and show a fixed toast.
                    view.showCodeSent(String.valueOf(o));
                }
            }

            @Override
            public void onError(ErrorHttp<?> http) {
                BindPhoneView view = BindPhonePresenterImpl.this.view;
                if (view != null) {
                    // The server's error text is passed through unchanged; the activities put
                    // "msg" in front of it.
                    view.showMessage(http.getErrorMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                BindPhonePresenterImpl.this.disposables.add(d);
            }
        });
    }

    public void bindPhone(String phone, String code) {
        RequestExecutor.execute(RemoteRepository.ApiClient.bindPhone(phone, code), new HttpCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                BindPhoneView view = BindPhonePresenterImpl.this.view;
                // The bound user is shown through its toString, on the same showMessage path that
                // errors use.
                view.showMessage(String.valueOf(bean));
            }

            @Override
            public void onError(ErrorHttp<?> http) {
                BindPhoneView view = BindPhonePresenterImpl.this.view;
                if (view != null) {
                    view.showMessage(http.getErrorMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                BindPhonePresenterImpl.this.disposables.add(d);
            }
        });
    }
}
