/*
 * Connects the login fragment's btn_login to onSubmit through a debouncing listener and keeps the
 * button so unbind can detach it. unbind throws if called twice. Otherwise it clears the target,
 * gives the button a DotOnclickListener built from null, drops the reference and calls the base
 * unbind.
 */
package com.bradavan.lazycat.ui.my.codelogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;

public final class CodeLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CodeLoginFragment target;

  private View loginButton;

  /**
   * The caller supplies the fragment's root view as the search source.
   */
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onSubmit'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginButton = null;

    super.unbind();
  }
}
