/*
 * Runs code login and SMS sending through RequestExecutor with anonymous HttpCallbacks. login
 * sends a register call built from the phone, the code and three literal strings. sendCode sends
 * an SMS request and, if a view is still attached, forwards the response body to showCodeSent.
 * Error callbacks pass the message to showError. Both methods store their subscriptions in the
 * inherited disposables list.
 */
package com.bradavan.lazycat.ui.my.codelogin;

import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class CodeLoginPresenterImpl extends BasePresenter<CodeLoginView> implements CodeLoginPresenter {
    public void login(String phone, String code) {
        // The phone and code pass through as trimmed by the fragment, and the three literal
        // arguments follow them unchanged.
        RequestExecutor.execute(RemoteRepository.ApiClient.register(phone, code, "123456", "", "132456789"), new HttpCallback<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean registerBean) {
            }

            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                CodeLoginView mvpView = CodeLoginPresenterImpl.this.view;
                mvpView.showError(errorHttp.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Adds the subscription to the shared list, next to those from sendCode.
                List disposables = CodeLoginPresenterImpl.this.disposables;
                disposables.add(disposable);
            }
        });
    }

    public void sendCode(String phone) {
        RequestExecutor.execute(RemoteRepository.ApiClient.sendSms(phone), new HttpCallback<Object>() {
            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                CodeLoginView mvpView = CodeLoginPresenterImpl.this.view;
                mvpView.showError(errorHttp.getErrorMsg());
            }

            @Override
            public void onSuccess(Object obj) {
                CodeLoginView mvpView = CodeLoginPresenterImpl.this.view;
                if (mvpView != null) {
                    // String.valueOf turns a null body into "null".
                    mvpView.showCodeSent(String.valueOf(obj));
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                List disposables = CodeLoginPresenterImpl.this.disposables;
                disposables.add(disposable);
            }
        });
    }
}
