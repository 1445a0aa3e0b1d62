/*
 * Wires the login screen's clickable views to LogingActivity's handlers and later removes that
 * wiring. The constructor looks up each required view in the given root, keeps it in a field and
 * wraps the handler call in ButterKnife's DebouncingOnClickListener. unbind replaces every
 * listener and clears the fields and target so the activity can be released. It may run only once
 * per instance.
 */
package com.bradavan.lazycat.ui.my.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

/**
 * Provides unbinding for {@link LogingActivity} views.
 */
public final class LogingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogingActivity target;

  private View qqLoginView;

  private View wxLoginView;

  private View pwdClearView;

  private View loginButton;

  private View changePasswordView;

  private View registerView;

  private View termsView;

  private View privacyView;

  public LogingActivity_ViewBinding(LogingActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogingActivity_ViewBinding(final LogingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the method string, when the id is absent from source, so a
    // layout without this view cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'OnclickQQ$app_xiao_miRelease'");
    qqLoginView = view;
    // DebouncingOnClickListener adds a framework-level click throttle on top of the activity's own
    // Debouncer guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickQQ$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'OnclickWX$app_xiao_miRelease'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickWX$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwdClear, "method 'OnClickPwdClear'");
    pwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickPwdClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onSubmit$app_xiao_miRelease'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_change, "method 'OnClickChange$app_xiao_miRelease'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickChange$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk_2, "method 'OnClickTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk_4, "method 'OnClickPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw the IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each stored view gets the listener that DotOnclickListener returns for null. This replaces
    // the anonymous listener and drops its reference to the activity.
    qqLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    qqLoginView = null;
    wxLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    wxLoginView = null;
    pwdClearView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    pwdClearView = null;
    loginButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginButton = null;
    changePasswordView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    changePasswordView = null;
    registerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    registerView = null;
    termsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    termsView = null;
    privacyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    privacyView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
