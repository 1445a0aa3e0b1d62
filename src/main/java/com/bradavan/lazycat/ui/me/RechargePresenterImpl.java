/*
 * Drives a two-step payment. createOrder asks the server for an order, stores its id in orderId,
 * then at once calls loadWechatPay or loadPayUrl according to the type label, and each of those
 * sends the stored orderId to fetch payment data for the view. loadRechargeList separately fetches
 * the recharge options. Every request adds its Disposable to the inherited list and logs failures;
 * only a createOrder failure with code -1 reaches the user, as a toast.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.OrderBean;
import com.bradavan.lazycat.bean.RechargeListBean;
import com.bradavan.lazycat.bean.WechatPayBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.format.AppLog;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class RechargePresenterImpl extends BasePresenter<RechargeView> implements RechargePresenter {
    /**
     * Set by each successful createOrder and read by loadWechatPay and loadPayUrl; calling either
     * loader before any order succeeds sends the initial value.
     */
    private String orderId = "";

    /**
     * money, channelId and orderType go into the createOrder request; type is not sent and only
     * picks the payment step that follows.
     */
    public void createOrder(String money, String channelId, String orderType, final String type) {
        RequestExecutor.execute(RemoteRepository.ApiClient.createOrder(money, channelId, orderType), new HttpCallback<OrderBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                RechargePresenterImpl.disposablesOf(RechargePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(OrderBean result) {
                // The id has to be stored before the next step, because both loaders read orderId
                // instead of taking it as an argument.
                RechargePresenterImpl.this.setOrderId(result.getOrder_id());
                // Only the exact literal 微信支付 selects loadWechatPay; any other value, null
                // included, goes to loadPayUrl.
                if ("微信支付".equals(type)) {
                    RechargePresenterImpl.this.loadWechatPay();
                } else {
                    RechargePresenterImpl.this.loadPayUrl();
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
                // Other error codes are only logged.
                if (msg.getErrorCode() == -1) {
                    RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                    if (view != null) {
                        view.showToast("当前网络异常，充值失败");
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
        });
    }

    /**
     * Reads orderId when called, so it requests payment for the latest order stored.
     */
    public void loadPayUrl() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getAlipayOrder(this.orderId), new HttpCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                RechargePresenterImpl.disposablesOf(RechargePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(String payUrl) {
                // Without an attached view the URL is discarded; with one, a non-null URL goes to
                // showPayUrl.
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    if (payUrl != null) {
                        view.showPayUrl(payUrl);
                    } else {
                        throw new NullPointerException();
                    }
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // Failures are logged only, and the view is not told.
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    public void loadRechargeList() {
        // The result is a wildcard-typed list, passed to showRechargeList unchanged.
        RequestExecutor.execute(RemoteRepository.ApiClient.getRechargeList(), new HttpCallback<List<? extends RechargeListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                RechargePresenterImpl.disposablesOf(RechargePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(List<? extends RechargeListBean> result) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showRechargeList(result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Same flow as loadPayUrl, but fetches a WechatPayBean for the stored orderId and hands it to
     * showWechatPay.
     */
    public void loadWechatPay() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getWechatOrder(this.orderId), new HttpCallback<WechatPayBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                RechargePresenterImpl.disposablesOf(RechargePresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(WechatPayBean result) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    if (result != null) {
                        view.showWechatPay(result);
                    } else {
                        throw new NullPointerException();
                    }
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }
        });
    }

    /**
     * Lets the anonymous callbacks add their Disposables to the inherited list.
     */
    public static final List disposablesOf(RechargePresenterImpl presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field as it is when a callback runs.
     */
    public static final RechargeView viewOf(RechargePresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Public, so calling it directly changes which order the two payment loaders request.
     */
    public final void setOrderId(String str) {
        this.orderId = str;
    }
}
