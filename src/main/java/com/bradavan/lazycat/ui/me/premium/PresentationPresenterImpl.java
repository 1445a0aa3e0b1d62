/*
 * Loads premium presentation records through the remote API and hands the outcome to the attached
 * PresentationView. Errors pass only their message to showError, and successes pass the list
 * unchanged to showPresentations.
 */
package com.bradavan.lazycat.ui.me.premium;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.PresentationLogBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;

import http.HttpCallback;
import http.RequestExecutor;

import app.remote.RemoteRepository;
import io.reactivex.disposables.Disposable;

public final class PresentationPresenterImpl extends BasePresenter<PresentationView> implements PresentationPresenter {
    /**
     * Forwards both ints to getPremiumList in order; the screen passes a page size of 10 and the
     * count already loaded.
     */
    public void loadPresentations(int i, int i2) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getPremiumList(i, i2), new HttpCallback<List<? extends PresentationLogBean>>() {
            @Override
            public void onError(ErrorHttp<?> h) {
                PresentationView presentationView = PresentationPresenterImpl.this.view;
                presentationView.showError(h.getErrorMsg());
            }

            @Override
            public void onSuccess(List<? extends PresentationLogBean> list) {
                PresentationPresenterImpl.this.view.showPresentations(list);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each subscription joins the inherited disposables collection.
                PresentationPresenterImpl.this.disposables.add(disposable);
            }
        });
    }
}
