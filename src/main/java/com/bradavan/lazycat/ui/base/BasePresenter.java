package com.bradavan.lazycat.ui.base;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T extends PageView> implements Presenter<T> {
    protected T view;
    protected List<k5.b> disposables;

    /**
     * Precondition: attachView has run, since it creates the disposables list this loop reads.
     */
    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        for (k5.b disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    @Override
    public void attachView(T pageView) {
        view = pageView;
        // Each attach starts with a fresh, empty list.
        disposables = new ArrayList<>();
    }
}
