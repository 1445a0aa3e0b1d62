/*
 * Fetches one consume detail by id through RequestExecutor and routes the outcome to the attached
 * view. A success shows the detail, and an error code of -1 shows a network message. Each
 * subscription is added to the disposables held by BasePresenter.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.ConsumeDetailBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.ui.base.BasePresenter;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;
import io.reactivex.disposables.Disposable;

public final class ConsumeDetailPresenterImpl extends BasePresenter<ConsumeDetailView> implements ConsumeDetailPresenter {

    public void loadConsumeDetail(int consumeId) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getConsumeDetail(consumeId), new HttpCallback<ConsumeDetailBean>() {
            @Override
            public void onSuccess(ConsumeDetailBean result) {
                // The view is read once so the null check and the call use the same reference if
                // the view is detached meanwhile.
                ConsumeDetailView view = ConsumeDetailPresenterImpl.this.view;
                if (view != null) {
                    view.showConsumeDetail(result);
                }
            }
            @Override
            public void onError(ErrorHttp<?> msg) {
                // Errors other than -1 leave the view unchanged.
                if (msg.getErrorCode() == -1) {
                    ConsumeDetailPresenterImpl.this.view.showError("当前网络错误，请检查您的网络是否可用");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ConsumeDetailPresenterImpl.this.disposables.add(disposable);
            }
        });
    }
}
