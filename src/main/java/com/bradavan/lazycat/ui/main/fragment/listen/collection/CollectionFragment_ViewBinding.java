/*
 * Binds the shelf page's go-home button on top of the shared fragment bindings; on unbind it
 * clears its target and the button before the parent clears its own.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.collection;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;

/**
 * Wires the empty shelf's bt_not_go_home to CollectionFragment's @OnClick handler, as ButterKnife's
 * processor generates it.
 */
public final class CollectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectionFragment target;

  private View goHomeView;

  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks bt_not_go_home and names the handler in its
    // message.
    view = Utils.findRequiredView(source, R.id.bt_not_go_home, "method 'OnClickGoHome'");
    goHomeView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGoHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goHomeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    goHomeView = null;

    super.unbind();
  }
}
