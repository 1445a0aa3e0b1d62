/*
 * Presenter lifecycle: attachView binds a page view, and detachView releases it.
 */
package com.bradavan.lazycat.ui.base;

public interface Presenter<T extends PageView> {
    void attachView(T view);
    void detachView();
}
