/*
 * Looks up the register button and password-clear icon in the root view during construction, keeps
 * each view for unbind(), and forwards their debounced clicks to the activity. The base binding is
 * set up first and torn down last.
 */
package com.bradavan.lazycat.ui.my.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

/**
 * Wires the register screen's two click targets to RegisterActivity methods. unbind() undoes this
 * wiring and may run only once per binding.
 */
public final class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind() checks and clears it, so a second call throws.
   */
  private RegisterActivity target22;

  private View btnRegister;

  private View ivPwdClear;

  public RegisterActivity_ViewBinding(RegisterActivity activity) {
    // Binds against the window's decor view, so the ids resolve anywhere in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity activity, View source) {
    super(activity, source);

    target22 = activity;

    View view;
    // ButterKnife throws if the id is missing, and the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnClickRegister'");
    btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwdClear, "method 'OnClickPwdClear'");
    ivPwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClickPwdClear();
      }
    });
  }

  @Override
  public void unbind() {
    if (target22 == null) throw new IllegalStateException("Bindings already cleared.");
    target22 = null;

    btnRegister.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btnRegister = null;
    ivPwdClear.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivPwdClear = null;

    super.unbind();
  }
}
