package com.bradavan.lazycat.ui.base;

/**
 * A page fragment whose data loads only once the page is first shown to the user (inside a
 * ViewPager the neighbouring pages are created early, but stay hidden).
 */
public abstract class BaseLazyFragment<P extends Presenter> extends BaseFragment<P> {
    private boolean dataPending;

    @Override
    void onDataReady() {
        dataPending = true;
        loadIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @SuppressWarnings("deprecation")
    private void loadIfShown() {
        if (dataPending && isResumed() && getUserVisibleHint()) {
            dataPending = false;
            super.onDataReady();
        }
    }
}
