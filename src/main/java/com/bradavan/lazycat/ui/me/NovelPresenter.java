/*
 * Presenter contract bound to BookNovelView, declaring no methods of its own.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface NovelPresenter extends Presenter<BookNovelView> {
}
