/*
 * Runs a page fragment's setup across onCreateView and onViewCreated and its teardown in
 * onDestroyView. The views are bound as the layout is inflated, and the fragment component is then
 * built from the app component. onDataReady is the one point BaseLazyFragment overrides to hold
 * back loading. The hooks run once for each view the fragment creates, while onPageVisible runs on
 * every resume.
 */
package com.bradavan.lazycat.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bradavan.lazycat.MusicApp;

import app.di.FragmentComponent;
import app.di.FragmentInjector;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import modules.FragmentModule;

/**
 * Base of every page fragment: inflates the layout, binds the views, builds the fragment component,
 * injects and attaches the presenter, then runs the template methods below, each name once, in
 * this order. The presenter is detached with the view.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements PageView {
    /**
     * Set by a subclass in an injection hook; while it is null, attach and detach are skipped.
     */
    protected P presenter;
    /**
     * Built anew in each onViewCreated with this fragment's module and the app component as
     * parent, so the injection hooks that follow can use it.
     */
    protected FragmentInjector mFragmentComponent;

    protected Toolbar mToolbar;
    protected View emptyStateView;
    protected View errorPanelRoot;
    protected Button errorButtonRetry;
    protected TextView emptyTextView;
    protected TextView errorTextView;
    protected ProgressBar loadingProgressBar;

    /**
     * Kept from onCreateView so onDestroyView clears the bindings of that same view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentComponent = FragmentComponent.builder()
                .setFragmentModule(new FragmentModule(this))
                .setParentComponent(MusicApp.getAppComponent())
                .build();
        // The injection hooks run after the component exists and before attachView, so one of them
        // must set presenter.
        inject();
        injectDependencies();
        injectComponent();
        attachView();
        initViews();
        initView();
        initListeners();
        initListener();
        initData();
        // Called last, so BaseLazyFragment has the whole page before it decides whether to load.
        onDataReady();
    }

    /** Loads the page's data; BaseLazyFragment defers this until the page is first shown. */
    void onDataReady() {
        // Package-private, so BaseLazyFragment can override it but page fragments in other
        // packages cannot; the two load hooks run in this order.
        loadData();
        loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once per view like the hooks above.
        onPageVisible();
    }

    @Override
    public void onDestroyView() {
        // Detached here rather than in onDestroy because the fragment can outlive its view; the
        // next onViewCreated attaches it again.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * getLayoutResId gives 0, so a page must override one of the two.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void inject() {
    }

    protected void injectDependencies() {
    }

    protected void injectComponent() {
    }

    @SuppressWarnings("unchecked")
    protected void attachView() {
        // With no presenter, nothing is attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void loadHomeData() {
    }

    protected void onPageVisible() {
    }

    /** The screens call showError as a load starts and this once it has ended. */
    @Override
    public void showLoading() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Null-checked because not every layout binds a progress bar.
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
