/*
 * Base presenter that holds the attached view and a list of Rx disposables, which attachView
 * creates and detachView disposes and empties.
 */
package com.bradavan.lazycat.ui.base;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T extends PageView> implements Presenter<T> {
    protected T view;
    protected List<Disposable> disposables;

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // The list exists only after attachView, so detachView must follow at least one attachView
        // call.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    @Override
    public void attachView(T pageView) {
        view = pageView;
        disposables = new ArrayList<>();
    }
}
