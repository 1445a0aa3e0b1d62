/*
 * Serves the welfare screen with six independent requests: two task actions that show a server
 * message, three loaders of welfare data and one loader of recommended books. Each method builds
 * its call from RemoteRepository.ApiClient and runs it through RequestExecutor, and its callback
 * adds the Disposable to the inherited list. Results go to different WelfareView methods, and
 * error handling differs per method, from showing and logging the message to ignoring the failure
 * entirely.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.Message;
import com.bradavan.lazycat.bean.Message2;
import com.bradavan.lazycat.bean.WelfareBean;
import com.bradavan.lazycat.bean.WelfareContinuedBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.format.AppLog;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * Bound to WelfareView through BasePresenter and implements WelfarePresenter2.
 */
public final class WelfarePresenter extends BasePresenter<WelfareView> implements WelfarePresenter2 {

    /**
     * Sends once_id to getMessage2 and shows the response message as a toast; on failure the error
     * text goes to showLoadError when a view is attached and is logged in every case.
     */
    public void claimReward(int once_id) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getMessage2(once_id), new HttpCallback<Message2>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(Message2 result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    view.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    view.showLoadError(msg.getErrorMsg());
                }
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Same pattern as claimReward but against getMessage; success shows the response description
     * through showTip instead of a toast.
     */
    public void completeTask(int once_id) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getMessage(once_id), new HttpCallback<Message>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(Message result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    view.showTip(result.getDesc());
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    view.showLoadError(msg.getErrorMsg());
                }
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Fetches continued-welfare data for showContinuedWelfare; failures are dropped without
     * logging or any view call.
     */
    public void loadContinuedWelfare() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getWelfareContinued(), new HttpCallback<WelfareContinuedBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(WelfareContinuedBean result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                view.showContinuedWelfare(result);
            }

            // An error leaves the view untouched, so it keeps whatever it last showed.
            @Override
            public void onError(ErrorHttp<?> msg) {
            }
        });
    }

    /**
     * once_task goes to getWelfareTask unchanged; the result goes to showWelfare and errors are
     * ignored.
     */
    public void loadOnceTask(String once_task) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getWelfareTask(once_task), new HttpCallback<WelfareBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(WelfareBean result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                view.showWelfare(result);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
            }
        });
    }

    /**
     * Loads sign-in welfare data into showReceivedWelfare and sends failures to showLoadError
     * without logging them.
     */
    public void loadWelfare() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getSignWelfare(), new HttpCallback<WelfareBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(WelfareBean result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                view.showReceivedWelfare(result);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                // The only callback here that allows a null error object; a null msg passes null
                // to showLoadError.
                view.showLoadError(msg != null ? msg.getErrorMsg() : null);
            }
        });
    }

    public void loadRecommendedBooks() {
        // Requests the recommendation list for the fixed key recommend_listen.
        RequestExecutor.execute(RemoteRepository.ApiClient.getRecommend("recommend_listen"), new HttpCallback<List<? extends BookShelfSyncBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                WelfarePresenter.disposablesOf(WelfarePresenter.this).add(d);
            }

            @Override
            public void onSuccess(List<? extends BookShelfSyncBean> result) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    // The raw List cast drops the wildcard type before the call.
                    view.showBookShelfSync((List) result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                WelfareView view = WelfarePresenter.viewOf(WelfarePresenter.this);
                if (view != null) {
                    view.showLoadError(msg.getErrorMsg());
                }
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Lets the anonymous callbacks add their Disposables to the inherited list.
     */
    public static final List disposablesOf(WelfarePresenter presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field as it is when a callback runs.
     */
    public static final WelfareView viewOf(WelfarePresenter presenter) {
        return presenter.view;
    }
}
