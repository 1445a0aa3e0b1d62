/*
 * Wires five clickable views in the listen layout to ListenFragment's click handlers and detaches
 * them again in unbind. The ls image and text both call Onclick$app_xiao_miRelease, the yg image
 * and text both call OnClickYz$app_xiao_miRelease, and the search icon calls
 * OnClickSearch$app_xiao_miRelease.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;

public final class ListenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ListenFragment target;

  private View lsImage;

  private View lsText;

  private View ygImage;

  private View ygText;

  private View searchView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is absent from source, so the
   * layout must contain all five ids. DebouncingOnClickListener ignores clicks that arrive before
   * the re-enable it posts on the first click has run, so a quick double tap calls the handler
   * once and starts one activity.
   */
  public ListenFragment_ViewBinding(ListenFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_ls, "method 'Onclick$app_xiao_miRelease'");
    lsImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ls, "method 'Onclick$app_xiao_miRelease'");
    lsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yg, "method 'OnClickYz$app_xiao_miRelease'");
    ygImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickYz$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yg, "method 'OnClickYz$app_xiao_miRelease'");
    ygText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickYz$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_search, "method 'OnClickSearch$app_xiao_miRelease'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSearch$app_xiao_miRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is replaced with whatever DotOnclickListener returns for null, and the field
    // is cleared so the binding keeps no view references.
    lsImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    lsImage = null;
    lsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    lsText = null;
    ygImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ygImage = null;
    ygText.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ygText = null;
    searchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    searchView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
