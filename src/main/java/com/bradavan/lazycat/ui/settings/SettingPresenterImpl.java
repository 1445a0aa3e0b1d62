/*
 * Runs the app-version request and passes its result or error to the attached SettingView, logging
 * each error. The request's Disposable joins the inherited disposables list.
 */
package com.bradavan.lazycat.ui.settings;

import app.format.AppLog;

import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.AppVersion;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;

import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class  SettingPresenterImpl extends BasePresenter<SettingView> implements
  SettingPresenter {

  public SettingPresenterImpl() {
    new CompositeDisposable();
  }

  public void checkUpdate() {
    RequestExecutor.execute(RemoteRepository.ApiClient.getAppVersion(), new HttpCallback<AppVersion>() {
      @Override
      public void onSuccess(AppVersion version) {
        // The view is read once and null-checked, since it may be null when the response arrives.
        SettingView mvpView = view;
        if (mvpView != null) {
          mvpView.showAppVersion(version);
        }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
        SettingPresenterImpl.getDisposables(SettingPresenterImpl.this).add(disposable);
      }

      @Override
      public void onError(ErrorHttp<?> msg) {
        SettingView mvpView = view;
        if (mvpView != null) {
          mvpView.showError(msg.getErrorMsg());
        }
        // Code and message are joined with no separator: code 404 with message Not Found logs
        // error：404Not Found.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("error：");
        stringBuilder.append(msg.getErrorCode());
        stringBuilder.append(msg.getErrorMsg());
        AppLog.logMessage(stringBuilder.toString());
      }
    });
  }

  /**
   * Static accessors let the anonymous callbacks reach inherited fields.
   */
  public static final List getDisposables(SettingPresenterImpl presenter) {
    return presenter.disposables;
  }

  public static final SettingView getMvpView(SettingPresenterImpl presenter) {
    return presenter.view;
  }
}
