/*
 * Connects the confirm button to ExchangeActivity.OnClickOk through a debouncing listener and
 * removes that listener on unbind, which may run only once.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class ExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExchangeActivity target;

  private View viewExchangeOk;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exchange_ok, "method 'OnClickOk'");
    viewExchangeOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Replacing the listener drops the one that captured the activity, and the field is then
    // released before the base unbind.
    viewExchangeOk.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewExchangeOk = null;

    super.unbind();
  }
}
