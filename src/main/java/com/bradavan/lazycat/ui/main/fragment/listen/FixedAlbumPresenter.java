/*
 * Loads an album by topId through RequestExecutor and reports to FixedAlbumView. A success passes
 * the bean to showAlbum. An error calls showLoading, then hideLoading2, and for code -1 also shows
 * a network message. Every subscription joins the shared disposables.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.FixedAlbumBean;
import com.bradavan.lazycat.ui.base.BasePresenter;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;
import io.reactivex.disposables.Disposable;

public final class FixedAlbumPresenter extends BasePresenter<FixedAlbumView> implements ListenView {
    public void loadAlbum(int topId) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getConsume(topId), new HttpCallback<FixedAlbumBean>() {
            @Override
            public void onSuccess(FixedAlbumBean result) {
                // A local copy of the view lets the null check and the call agree if the view is
                // detached before the response.
                FixedAlbumView view = FixedAlbumPresenter.this.view;
                if (view != null) {
                    view.showAlbum(result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                FixedAlbumPresenter.this.view.showLoading();
                FixedAlbumView view = FixedAlbumPresenter.this.view;
                if (view != null) {
                    view.hideLoading2();
                }
                // Error codes other than -1 get no message.
                if (msg.getErrorCode() == -1) {
                    FixedAlbumPresenter.this.view.showError("当前网络错误，请检查您的网络是否可用");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                FixedAlbumPresenter.this.disposables.add(disposable);
            }
        });
    }
}
