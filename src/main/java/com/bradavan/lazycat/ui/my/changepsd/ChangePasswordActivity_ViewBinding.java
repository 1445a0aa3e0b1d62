/*
 * Connects the change-password screen's btn_change to the activity and later removes that
 * connection. The constructor finds the required button, keeps a reference to it, and attaches a
 * debouncing listener that calls the activity's OnClickChange. unbind clears the target, gives the
 * button a listener built from DotOnclickListener with null, drops the reference, and then runs
 * the base unbind. A second unbind throws IllegalStateException.
 */
package com.bradavan.lazycat.ui.my.changepsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View changeButton;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the search root, so btn_change only has to be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'OnClickChange'");
    changeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.OnClickChange();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    changeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    changeButton = null;

    super.unbind();
  }
}
