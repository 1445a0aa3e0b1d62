/*
 * Binds the history screen's select-all and delete buttons on top of the shared activity bindings;
 * unbind clears its target and both buttons, then the parent's bindings.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

/**
 * Wires the edit bar's select-all and delete buttons to ListenHistoryActivity's @OnClick handlers,
 * as ButterKnife's processor generates it.
 */
public final class ListenHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ListenHistoryActivity target;

  private View checkAllView;

  private View deleteView;

  public ListenHistoryActivity_ViewBinding(ListenHistoryActivity target) {
    // Without a source view, the search starts from the window's decor view, so the buttons are
    // found across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public ListenHistoryActivity_ViewBinding(final ListenHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing and names its handler in the message.
    view = Utils.findRequiredView(source, R.id.bt_not_checkall, "method 'OnClickCheckAll'");
    checkAllView = view;
    // Debounced: a tap that arrives before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCheckAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_not_delete, "method 'OnClickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are replaced and the view fields set to null, so the screen's views and this
    // binding no longer refer to each other.
    checkAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    checkAllView = null;
    deleteView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    deleteView = null;

    super.unbind();
  }
}
