/*
 * Connects the modify button to ModifyNameActivity.OnClickModify through a debouncing listener and
 * removes it on unbind, which may run only once.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class ModifyNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNameActivity target;

  private View viewModifyOk;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_modify_ok, "method 'OnClickModify'");
    viewModifyOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickModify();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; otherwise the target is cleared, the listener replaced and the view
    // field released before the base unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewModifyOk.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewModifyOk = null;

    super.unbind();
  }
}
