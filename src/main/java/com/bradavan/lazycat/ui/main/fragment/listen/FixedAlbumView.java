/*
 * Callbacks the album presenter drives: album data, an error text, and hideLoading2 besides the
 * loading calls from PageView.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.FixedAlbumBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface FixedAlbumView extends PageView {
    void hideLoading2();

    void showAlbum(FixedAlbumBean albumBean);

    void showError(String errorMsg);
}
