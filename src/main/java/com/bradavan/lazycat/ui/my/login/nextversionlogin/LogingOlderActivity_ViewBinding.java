/*
 * Wires the QQ and WeChat login icons of LogingOlderActivity to OnclickQQ$app_xiao_miRelease and
 * OnclickWX$app_xiao_miRelease through Butterknife's DebouncingOnClickListener. The one-argument
 * constructor binds against the activity's window decor view. unbind detaches both listeners once
 * and then delegates to BaseActivity_ViewBinding.
 */
package com.bradavan.lazycat.ui.my.login.nextversionlogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class LogingOlderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogingOlderActivity target;

  private View qqLoginView;

  private View wxLoginView;

  public LogingOlderActivity_ViewBinding(LogingOlderActivity target) {
    // Binding against the decor view lets both icons be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LogingOlderActivity_ViewBinding(final LogingOlderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the click is bound; the activity has no field for this icon, so the view is held here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'OnclickQQ$app_xiao_miRelease'");
    qqLoginView = view;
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
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both icons get whatever DotOnclickListener.getDotOnclickListener(null) returns, replacing
    // the listeners that called into the activity.
    qqLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    qqLoginView = null;
    wxLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    wxLoginView = null;

    super.unbind();
  }
}
