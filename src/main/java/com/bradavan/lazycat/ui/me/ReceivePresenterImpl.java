/*
 * Submits a code to the getReceive request and shows either the returned ReceiveBean or the error
 * message on the attached ReceiveView. The request's Disposable joins the list inherited from
 * BasePresenter.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.ReceiveBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class ReceivePresenterImpl extends BasePresenter<ReceiveView> implements ReceivePresenter {

    /**
     * The code string is passed through as given, with no empty or null check before the request.
     */
    public void receiveReward(String code) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getReceive(code), new HttpCallback<ReceiveBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                ReceivePresenterImpl.disposablesOf(ReceivePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(ReceiveBean result) {
                ReceivePresenterImpl.viewOf(ReceivePresenterImpl.this).showReceive(result);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                ReceiveView view = ReceivePresenterImpl.viewOf(ReceivePresenterImpl.this);
                view.showError(msg.getErrorMsg());
            }
        });
    }

    /**
     * Lets the anonymous callback add its Disposable to the inherited list.
     */
    public static final List disposablesOf(ReceivePresenterImpl presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field as it is when the callback runs.
     */
    public static final ReceiveView viewOf(ReceivePresenterImpl presenter) {
        return presenter.view;
    }
}
