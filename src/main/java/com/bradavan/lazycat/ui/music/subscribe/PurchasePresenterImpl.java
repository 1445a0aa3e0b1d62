/*
 * Drives the recharge screen. loadPurchaseData fetches the user and the recharge options, and
 * createOrder opens an order and then asks for WeChat Pay or Alipay payment data for it. Each
 * request goes through RequestExecutor with an HttpCallback whose onSubscribe adds its Disposable
 * to the inherited disposables set and whose onSuccess forwards the result to the attached
 * PurchaseView. The order id is the only state shared between calls: createOrder stores it, and
 * the two payment requests read it when they are built. Errors are only logged, so the view is not
 * told about failures.
 */
package com.bradavan.lazycat.ui.music.subscribe;

import app.format.AppLog;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.OrderBean;
import com.bradavan.lazycat.bean.RechargeListBean;
import com.bradavan.lazycat.bean.WechatPayBean;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;

import http.HttpCallback;
import http.RequestExecutor;

import io.reactivex.disposables.Disposable;
import app.remote.RemoteRepository;

public final class PurchasePresenterImpl extends BasePresenter<PurchaseView> implements PurchasePresenter {
    /**
     * Server order id read by requestWechatPay and requestAlipayPay when they build their request,
     * so it must be set before either of them runs.
     */
    private String orderId = "";

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * Requests WeChat Pay parameters for the stored order id and hands the returned WechatPayBean
     * to showWechatPay when a view is attached.
     */
    public void requestWechatPay() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getWechatOrder(this.orderId), new HttpCallback<WechatPayBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSuccess(WechatPayBean result) {
                // view is read once into a local, so the null check and the call see the same
                // reference.
                PurchaseView view = PurchasePresenterImpl.this.view;
                if (view != null) {
                    // A null body raises NullPointerException only while a view is attached; with
                    // no view the result is dropped without being checked.
                    if (result == null) {
                        throw new NullPointerException();
                    }
                    view.showWechatPay(result);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                PurchasePresenterImpl.this.disposables.add(d);
            }
        });
    }


    /**
     * money, channelId and orderType go to the order request unchanged; type is read only locally,
     * to pick the payment channel once the order exists.
     */
    public void createOrder(String money, String channelId, String orderType, final String type) {
        RequestExecutor.execute(RemoteRepository.ApiClient.createOrder(money, channelId, orderType), new HttpCallback<OrderBean>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
                msg.getErrorCode();
            }

            @Override
            public void onSuccess(OrderBean result) {
                // The id is stored before the payment call because both payment requests read
                // this.orderId at the moment they are built.
                PurchasePresenterImpl.this.setOrderId(result.getOrder_id());
                // Only the exact label "微信支付" selects WeChat Pay; any other type, including null,
                // goes to Alipay, because equals on the literal returns false for null.
                if ("微信支付".equals(type)) {
                    PurchasePresenterImpl.this.requestWechatPay();
                } else {
                    PurchasePresenterImpl.this.requestAlipayPay();
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                PurchasePresenterImpl.this.disposables.add(d);
            }
        });
    }

    public void requestAlipayPay() {
        // The Alipay response is a plain String that is passed as-is to showAlipayInfo.
        RequestExecutor.execute(RemoteRepository.ApiClient.getAlipayOrder(this.orderId), new HttpCallback<String>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSuccess(String result) {
                PurchaseView view = PurchasePresenterImpl.this.view;
                if (view != null) {
                    if (result == null) {
                        throw new NullPointerException();
                    }
                    view.showAlipayInfo(result);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                PurchasePresenterImpl.this.disposables.add(d);
            }
        });
    }

    /**
     * Starts two independent requests whose callbacks can arrive in either order, so the view
     * cannot rely on the user info coming before the recharge list.
     */
    public void loadPurchaseData() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getUserInfo(), new HttpCallback<UserBean.UseraBean>() {
            @Override
            public void onSuccess(UserBean.UseraBean result) {
                PurchasePresenterImpl.this.view.showUserInfo(result);
            }

            @Override
            public void onError(ErrorHttp<?> http) {
                AppLog.logMessage("error：" + http.getErrorCode() + http.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                PurchasePresenterImpl.this.disposables.add(d);
            }
        });
        RequestExecutor.execute(RemoteRepository.ApiClient.getRechargeList(), new HttpCallback<List<? extends RechargeListBean>>() {
            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("error：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSuccess(List<? extends RechargeListBean> result) {
                PurchaseView view = PurchasePresenterImpl.this.view;
                if (view != null) {
                    // The list is passed on unchanged, so an empty list reaches showRechargeList
                    // as well.
                    view.showRechargeList(result);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                PurchasePresenterImpl.this.disposables.add(d);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
