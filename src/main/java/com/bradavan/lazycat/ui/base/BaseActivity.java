/*
 * Runs a screen's setup in onCreate and undoes it in onDestroy. The Unbinder, the service binding
 * and the EventBus registration are kept so onDestroy can release each of them. The presenter,
 * which a subclass sets during the injection hooks, is attached before any view or data hook runs.
 * The loading and error methods act only on loadingProgressBar and do nothing while it is null.
 */
package com.bradavan.lazycat.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bradavan.lazycat.player.MusicServiceClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views (the screen's *_ViewBinding, else
 * BaseActivity_ViewBinding), injects and attaches the presenter, binds the player service,
 * registers the screen's @Subscribe methods, then runs the template methods below. The subclasses
 * override these hooks under several names; each name is called once, in this order.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements PageView {
    /**
     * Set by a subclass in one of the injection hooks; while it is null, attaching and detaching
     * are skipped.
     */
    protected P presenter;
    /**
     * Posts to the main thread; onDestroy drops every pending callback and message, so none runs
     * against a destroyed screen.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The shared panel views; the code below treats mToolbar and loadingProgressBar as possibly
     * null.
     */
    protected View emptyStateView;
    protected View errorPanelRoot;
    protected Button errorButtonRetry;
    protected TextView errorTextView;
    protected ProgressBar loadingProgressBar;
    protected Toolbar mToolbar;

    private Unbinder unbinder;
    /**
     * The handle returned by MusicServiceClient.bind, which onDestroy hands back to unbind.
     */
    private MusicServiceClient.ServiceBinding serviceBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so none of the layout exists yet.
        onPreInit();
        // getLayoutId falls back to getLayoutResId, which gives 0, so a screen must override one
        // of the two.
        setContentView(getLayoutId());
        // Binding must come after setContentView so the views can be found; the Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this);
        // The default title comes from readAlbumIdFromIntent, which gives null, so the toolbar
        // keeps its own title unless a screen overrides one of these.
        String title = getToolbarTitle();
        if (title != null && mToolbar != null) {
            mToolbar.setTitle(title);
        }
        // Whichever of these four injection hooks a screen overrides must set presenter before
        // bindPresenter runs below.
        inject();
        injectDependencies();
        initInjector();
        injectPresenter();
        initStatusBar();
        // Attaching comes after injection and before initViews, so the view hooks can already use
        // the presenter.
        bindPresenter();
        // Bound for the whole life of the screen and released in onDestroy.
        serviceBinding = MusicServiceClient.bind(this, null);
        // EventBus throws when it registers an object with no @Subscribe methods, hence the check;
        // isRegistered keeps the same screen from being registered twice.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initView();
        initListeners();
        initListener();
        setListeners();
        bindListeners();
        initSeekBar();
        setupTabSwitching();
        // The data hooks run last, once views and listeners exist to show the results.
        initData();
        loadData();
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so no queued work reaches views that are unbound further down.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Detached before the views are unbound below.
        if (presenter != null) {
            presenter.detachView();
        }
        MusicServiceClient.unbind(serviceBinding);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    private boolean hasSubscribers() {
        // getMethods lists only public methods, inherited ones included, which matches the public
        // @Subscribe methods that EventBus looks for.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void onPreInit() {
    }

    protected String getToolbarTitle() {
        return readAlbumIdFromIntent();
    }

    protected String readAlbumIdFromIntent() {
        return null;
    }

    protected void inject() {
    }

    protected void injectDependencies() {
    }

    protected void initInjector() {
    }

    protected void injectPresenter() {
    }

    protected void initStatusBar() {
    }

    /** Attaches the presenter to this screen; a screen that attaches its own overrides one of these. */
    protected void bindPresenter() {
        // The chain bindPresenter, attachPresenter, attachView, initPresenter ends in a single
        // attach; overriding any link without calling super drops every link after it.
        attachPresenter();
    }

    protected void attachPresenter() {
        attachView();
    }

    protected void attachView() {
        initPresenter();
    }

    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        // With no presenter, nothing is attached, so screens that have none still work.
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

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void initSeekBar() {
    }

    protected void setupTabSwitching() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void loadInitialData() {
    }

    @Override
    public Context getContext() {
        // PageView's Context is the activity itself.
        return this;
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
