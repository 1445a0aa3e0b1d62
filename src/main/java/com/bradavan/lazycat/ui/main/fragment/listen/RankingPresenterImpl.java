/*
 * Fetches a ranked book list for a type string through RequestExecutor and hands it to
 * RankingView. On error the view first shows its empty state and, for code -1, also a network
 * message. Each subscription joins the shared disposables.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.base.BasePresenter;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class RankingPresenterImpl extends BasePresenter<RankingView> implements RankingPresenter {
    public void loadRanking(String type) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getRankList(type), new HttpCallback<List<StoreRecommendBean.BooksBean>>() {
            @Override
            public void onSuccess(List<StoreRecommendBean.BooksBean> result) {
                view.showBooks(result);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // The empty state is shown for every error code, while only -1 adds a message.
                view.showEmpty();
                if (msg.getErrorCode() == -1) {
                    view.showError("当前网络错误，请检查您的网络是否可用");
                }
            }
            @Override
            public void onSubscribe(Disposable disposable) {
                RankingPresenterImpl.this.disposables.add(disposable);
            }
        });
    }
}
