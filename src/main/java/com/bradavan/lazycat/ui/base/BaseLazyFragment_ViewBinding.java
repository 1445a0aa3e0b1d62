/*
 * Binds the lazy-loading base fragment's toolbar, empty-state, error and loading views from a
 * given root into its fields, with unbind reversing it. It uses the same lookups as the plain
 * fragment binding, but the error text is found before the empty text.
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

public class BaseLazyFragment_ViewBinding implements Unbinder {
  private BaseLazyFragment target;

  public BaseLazyFragment_ViewBinding(BaseLazyFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up without a requirement, so both may be null. Every other lookup here throws on a
    // missing view or a wrong type.
    target.emptyStateView = source.findViewById(R.id.empty_state_view);
    target.errorPanelRoot = source.findViewById(R.id.error_panel);
    target.errorButtonRetry = Utils.findRequiredViewAsType(source, R.id.error_button_retry, "field 'errorButtonRetry'", Button.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_message_view, "field 'errorTextView'", TextView.class);
    // This required id belongs to another package's R class, so the fragment's layout must include
    // that view or binding throws.
    target.emptyTextView = Utils.findRequiredViewAsType(source, com.qiyukf.unicorn.R.id.tv_empty, "field 'emptyTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseLazyFragment target = this.target;
    // The guard makes unbind single-use, because target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyStateView = null;
    target.errorPanelRoot = null;
    target.errorButtonRetry = null;
    target.errorTextView = null;
    target.emptyTextView = null;
    target.loadingProgressBar = null;
  }
}
