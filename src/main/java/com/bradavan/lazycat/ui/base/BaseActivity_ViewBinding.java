/*
 * Butter Knife style binding for the base activity. The constructor looks up the shared
 * empty-state, error, loading and toolbar views and writes them into the activity's fields, and
 * unbind sets them back to null. The one-argument constructor searches the window's decor view.
 */
package com.bradavan.lazycat.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelrito.audioapp.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Plain lookups: these two views are optional and stay null if the layout lacks them. The
    // required lookups below throw when a view is missing or has the wrong type.
    target.emptyStateView = source.findViewById(R.id.empty_state_view);
    target.errorPanelRoot = source.findViewById(R.id.error_panel);
    target.errorButtonRetry = Utils.findRequiredViewAsType(source, R.id.error_button_retry, "field 'errorButtonRetry'", Button.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_message_view, "field 'errorTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateView = null;
    target.errorPanelRoot = null;
    target.errorButtonRetry = null;
    target.errorTextView = null;
    target.loadingProgressBar = null;
    target.mToolbar = null;
  }
}
