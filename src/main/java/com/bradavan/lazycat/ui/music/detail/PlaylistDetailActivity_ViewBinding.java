/*
 * Wires the activity's setting icon to operateSongIv through a debouncing click listener, so rapid
 * taps collapse into one call, and undoes that wiring in unbind. The one-argument constructor uses
 * the window's decor view as the root for the lookup.
 */
package com.bradavan.lazycat.ui.music.detail;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PlaylistDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaylistDetailActivity target;

  private View settingView;

  public PlaylistDetailActivity_ViewBinding(PlaylistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistDetailActivity_ViewBinding(final PlaylistDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, naming the bound method in its error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "method 'operateSongIv'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.operateSongIv();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    settingView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    settingView = null;

    super.unbind();
  }
}
