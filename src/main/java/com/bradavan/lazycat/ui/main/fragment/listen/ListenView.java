/*
 * Declares a presenter contract typed on FixedAlbumView, with no members of its own.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ListenView extends Presenter<FixedAlbumView> {}
