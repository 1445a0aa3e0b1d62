/*
 * Screen contract: context access plus toggles for loading and error display.
 */
package com.bradavan.lazycat.ui.base;

import android.content.Context;

public interface PageView {
    Context getContext();
    void showLoading();
    void showError();
    void hideLoading();
}
