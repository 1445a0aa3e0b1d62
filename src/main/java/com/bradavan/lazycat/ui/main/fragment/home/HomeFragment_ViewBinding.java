/*
 * Binds the home fragment's five tap targets after the base class binding. The constructor finds
 * each required view in the source and attaches a debouncing listener that calls a fragment
 * method. The rest icon and the xm text both call OnClickRestriction. unbind reverses this once,
 * and target3 guards against a second call.
 */
package com.bradavan.lazycat.ui.main.fragment.home;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private HomeFragment target3;

  private View searchView;

  private View rankingView;

  private View restView;

  private View xmView;

  private View fictionView;

  /**
   * findRequiredView throws if an id is missing from the source. The quoted method name is used
   * only in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Runs first so the base fragment's views are bound before this class adds its listeners.
    super(target, source);

    this.target3 = target;

    View view;
    // Each view is kept in a field so that unbind() can detach its listener later.
    searchView = view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'OnClickSearch'");
    // Butter Knife's DebouncingOnClickListener ignores further taps until its re-enable message is
    // posted, so a double tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSearch();
      }
    });
    rankingView = view = Utils.findRequiredView(source, R.id.iv_home_ranking, "method 'OnClickHomeRanking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHomeRanking();
      }
    });
    restView = view = Utils.findRequiredView(source, R.id.iv_home_rest, "method 'OnClickRestriction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRestriction();
      }
    });
    // This is a second entry point to the same restriction handler as the rest icon.
    xmView = view = Utils.findRequiredView(source, R.id.tv_home_xm, "method 'OnClickRestriction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRestriction();
      }
    });
    fictionView = view = Utils.findRequiredView(source, R.id.iv_home_fiction, "method 'OnClickFiction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFiction();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind() may run only once. A second call throws because target3 is already null.
    if (this.target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    // Each listener is replaced before its field is nulled, so the views stop calling into the
    // fragment. super.unbind() runs last.
    searchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // Dropping the reference also lets the view be collected once the fragment's layout is gone.
    searchView = null;
    rankingView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rankingView = null;
    restView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    restView = null;
    xmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    xmView = null;
    fictionView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    fictionView = null;

    // The base binding is released only after this class's own listeners and fields have been
    // cleared.
    super.unbind();
  }
}
