/*
 * Connects the three ranking buttons to RankingActivity's click handlers and removes those
 * listeners in unbind.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class RankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankingActivity target;

  private View popularityButton;

  private View newBookButton;

  private View sellWellButton;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Binds against the window's decor view, so all three button ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    // Each button is required, and findRequiredView throws IllegalStateException if one is
    // missing. The debounced listeners turn a quick double tap into a single handler call, so the
    // ranking is not requested twice.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rank_popularity, "method 'OnClickPopularity'");
    popularityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPopularity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rank_new_book, "method 'OnClickNewBook'");
    newBookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNewBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rank_sell_well, "method 'OnClickSell_well'");
    sellWellButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSell_well();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is replaced with whatever DotOnclickListener returns for null, and the field
    // is cleared so no button stays referenced.
    popularityButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    popularityButton = null;
    newBookButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    newBookButton = null;
    sellWellButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    sellWellButton = null;

    super.unbind();
  }
}
