/*
 * Sends the SMS-code and registration requests through RequestExecutor. Each request's Disposable
 * goes into the presenter's shared disposables list, and each failure goes to the view's
 * showError. A successful registration updates the view, stores the user, installs the token and
 * announces the login, in that order.
 */
package com.bradavan.lazycat.ui.my.register;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.event.LoginEvent;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.remote.RemoteRepository;
import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.disposables.Disposable;

public final class RegisterPresenterImpl extends BasePresenter<RegisterView> implements RegisterPresenter {


  public void sendVerifyCode(String phone) {
    RequestExecutor.execute(RemoteRepository.ApiClient.sendSms(phone), new HttpCallback<Object>() {
      // A delivered code needs no screen update; only failures reach the view.
      @Override
      public void onSuccess(Object userObj) {

      }

      @Override
      public void onError(ErrorHttp<?> msg) {
        view.showError(msg.getErrorMsg());
      }

      @Override
      public void onSubscribe(Disposable reg) {
        disposables.add(reg);
      }
    });
  }

  public void register(String phone, String code, String password, String username, String device_id) {
    RequestExecutor.execute(RemoteRepository.ApiClient.register(phone, code, password, username, device_id), new HttpCallback<RegisterBean>() {
      @Override
      public void onSuccess(RegisterBean bean) {
        // A null body ends quietly, with no result, no stored user and no event.
        if (bean != null) {
          view.showRegisterResult(bean);
          UserLoader.INSTANCE.setRegisterUserBean(bean);
          // The token is read only after the new bean is stored, so it comes from the registered
          // user.
          RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
          postLoginEvent();
        }
      }

      @Override
      public void onError(ErrorHttp<?> msg) {
        view.showError(msg.getErrorMsg());
      }

      @Override
      public void onSubscribe(Disposable reg) {
        disposables.add(reg);
      }
    });
  }

  public final void postLoginEvent() {
    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
  }
}
