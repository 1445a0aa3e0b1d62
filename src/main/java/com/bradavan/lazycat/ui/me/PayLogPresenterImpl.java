/*
 * Fetches the pay log starting from a given value and hands either the result or a network error
 * to the attached PayLogView.
 */
package com.bradavan.lazycat.ui.me;

import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.PayLogBean;
import com.bradavan.lazycat.ui.base.BasePresenter;
import io.reactivex.disposables.Disposable;

public final class PayLogPresenterImpl extends BasePresenter<PayLogView> implements ViewPresenter{

    @Override
    public void loadPayLog(String start) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getPayLog(start), new HttpCallback<PayLogBean>() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                // Kept in the inherited disposables so the request can be disposed later.
                disposables.add(disposable);
            }

            @Override
            public void onError(final ErrorHttp<?> msg) {
                // Only error code -1 reaches the view, as a network-error message, and other
                // errors are dropped silently.
                if (msg.getErrorCode() == -1) {
                    PayLogPresenterImpl.this.view.showError("当前网络错误，请检查您的网络是否可用");
                }
            }

            @Override
            public void onSuccess(final PayLogBean result) {
                // Forwards the result without checks, so the view must still be attached.
                PayLogPresenterImpl.this.view.showPayLog(result);
            }
        });
    }
}
