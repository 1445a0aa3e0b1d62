package com.bradavan.lazycat.ui.search;

import com.bradavan.lazycat.ui.base.Presenter;

/**
 * Marker contract tying the search presenter to SearchView.
 */
public interface SearchPresenter extends Presenter<SearchView> {

}
