/*
 * Binds the fragment's login button, phone and password fields and change-password link from the
 * inflated layout. Clicks are routed to onSubmit and OnClickChange through Butterknife's
 * DebouncingOnClickListener. The constructor assigns the fragment's package-private fields
 * directly and keeps the two clickable views so unbind can detach their listeners. unbind clears
 * everything once and then delegates to BaseFragment_ViewBinding.
 */
package com.bradavan.lazycat.ui.my.login.loginphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;

public class PasswordLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PasswordLoginFragment target;

  private View loginButtonView;

  private View passwordChangeView;

  /**
   * Required lookups make a missing id or a wrong widget type fail here, during binding, rather
   * than later inside the fragment.
   */
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onSubmit'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    // Kept so unbind can replace this button's click listener after the fragment field is cleared.
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_change, "field 'tv_password_change' and method 'OnClickChange'");
    target.tv_password_change = Utils.castView(view, R.id.tv_password_change, "field 'tv_password_change'", TextView.class);
    passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickChange();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_password_change = null;

    // Each clickable view gets whatever DotOnclickListener.getDotOnclickListener(null) returns,
    // replacing the listener that called back into the fragment.
    loginButtonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginButtonView = null;
    passwordChangeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    passwordChangeView = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
