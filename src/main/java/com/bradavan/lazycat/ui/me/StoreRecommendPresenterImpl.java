/*
 * Requests the store recommendation list and routes the outcome to the attached
 * StoreRecommendView. A non-null list is shown, while a null list or an error ends loading through
 * hideLoading4. The request's disposable is collected in the inherited disposables.
 */
package com.bradavan.lazycat.ui.me;

import app.format.AppLog;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class StoreRecommendPresenterImpl extends BasePresenter<StoreRecommendView> implements StoreRecommendPresenter{


    public void loadStoreRecommend() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getStoreRecommend(), new HttpCallback<List<StoreRecommendBean>>() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                // Stored with the base presenter's disposables so the request can be disposed
                // later.
                disposables.add(disposable);
            }

            @Override
            public void onError(final ErrorHttp<?> msg) {
                if (StoreRecommendPresenterImpl.this.view != null) {
                    StoreRecommendPresenterImpl.this.view.hideLoading4();
                }
                // Only code -1 produces a user-facing network message. Every error is logged with
                // code and message run together, so code 500 with message "timeout" logs as
                // "------>dataerror：500timeout".
                if (msg.getErrorCode() == -1) {
                    StoreRecommendPresenterImpl.this.view.showError("当前网络错误，请检查您的网络是否可用");
                }
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSuccess(final List<StoreRecommendBean> list) {
                // An empty but non-null list still goes to showStoreRecommend, and only a null
                // list calls hideLoading4.
                if (list != null) {
                    if (StoreRecommendPresenterImpl.this.view != null) {
                        StoreRecommendPresenterImpl.this.view.showStoreRecommend(list);
                    }
                }
                else if (StoreRecommendPresenterImpl.this.view != null) {
                    StoreRecommendPresenterImpl.this.view.hideLoading4();
                }
            }
        });
    }
}
