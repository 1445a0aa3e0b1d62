/*
 * Declares the search screen's requests: shelf and hot lists, paged book search, catalog loading,
 * and saving and loading history.
 */
package com.bradavan.lazycat.ui.search;

import com.bradavan.lazycat.ui.base.Presenter;

/**
 * Contract tying the search presenter to SearchView.
 */
public interface SearchPresenter extends Presenter<SearchView> {
    void loadBookShelf(String type);

    void loadHotSearch();

    void searchBook(String keyword, int page);

    void saveSearchHistory(String query);

    void loadCatalog(String albumId, String bookName, int position);

    void loadSearchHistory();
}
