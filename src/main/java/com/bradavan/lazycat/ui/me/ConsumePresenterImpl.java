/*
 * Loads one page of consume records and passes either the result or the error message to the
 * attached ConsumeView. The request's Disposable joins the list inherited from BasePresenter. Both
 * callbacks check that a view is attached before calling it.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ConsumeBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.format.AppLog;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class ConsumePresenterImpl extends BasePresenter<ConsumeView> implements ConsumePresenter {

    /**
     * page_index and page_size go to getConsumeRecord unchanged; no range check is done here.
     */
    public void loadConsumeRecords(int page_index, int page_size) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getConsumeRecord(page_index, page_size), new HttpCallback<ConsumeBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                ConsumePresenterImpl.disposablesOf(ConsumePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(ConsumeBean result) {
                ConsumeView view = ConsumePresenterImpl.viewOf(ConsumePresenterImpl.this);
                if (view != null) {
                    view.showConsume(result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // The error message reaches the view only when one is attached, but the code and
                // message are logged in either case.
                ConsumeView view = ConsumePresenterImpl.viewOf(ConsumePresenterImpl.this);
                if (view != null) {
                    view.showError(msg.getErrorMsg());
                }
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Lets the anonymous callback add its Disposable to the inherited list.
     */
    public static final List disposablesOf(ConsumePresenterImpl presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field at response time; callers check it for null.
     */
    public static final ConsumeView viewOf(ConsumePresenterImpl presenter) {
        return presenter.view;
    }
}
