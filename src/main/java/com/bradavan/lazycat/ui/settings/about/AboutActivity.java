/*
 * Shows the about screen: a toolbar whose back arrow goes back, two rows that each open a web page
 * titled by a string resource, and a version label filled in by initData. Views are fetched
 * through findViewCached, which remembers findViewById results per id in a map created on first
 * use. Other screens launch it through the nested Companion's start method, which sends a plain
 * intent.
 */
package com.bradavan.lazycat.ui.settings.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.format.Debouncer;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.base.BasePresenter;
import com.bradavan.lazycat.ui.base.PageView;
import com.bradavan.lazycat.ui.main.WebActivity;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

/**
 * 关于界面
 */

public final class AboutActivity extends BaseActivity<BasePresenter<PageView>> {

    /**
     * Shared launcher instance, used as AboutActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * No dependency injection is done for this screen, so presenter stays as BaseActivity leaves
     * it, which is why initData checks it for null.
     */
    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        ((Toolbar) this.findViewCached(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutActivity.this.onBackPressed();
            }
        });
        // Each row gets its own Debouncer, held in a Ref.ObjectRef so the anonymous listener can
        // read it, so a tap on the terms row does not suppress a tap on the privacy row.
        final Ref.ObjectRef termsRef = new Ref.ObjectRef();
        termsRef.element = new Debouncer();
        ((FrameLayout) this.findViewCached(R.id.about_terms)).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // ignore repeated taps in quick succession
                if (((Debouncer) termsRef.element).isDebounced()) {
                    return;
                }
                // Opens the terms page in WebActivity, using the localized row label as the page
                // title.
                WebActivity.Launcher launcher = WebActivity.companion;
                Activity activity = AboutActivity.this;
                String title = activity.getString(R.string.about_terms);
                launcher.start(activity, title, "https://legal.example/main/term_audio");
            }
        }));
        final Ref.ObjectRef privacyRef = new Ref.ObjectRef();
        privacyRef.element = new Debouncer();
        ((FrameLayout) this.findViewCached(R.id.about_privacy)).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same per-row debounce check as the terms row, with its own Debouncer.
                if (((Debouncer) privacyRef.element).isDebounced()) {
                    return;
                }
                WebActivity.Launcher launcher = WebActivity.companion;
                Activity activity = AboutActivity.this;
                String title = activity.getString(R.string.about_privacy);
                launcher.start(activity, title, "https://legal.example/main/privacy_agreement_audio");
            }
        }));
    }

    private HashMap viewCache;

    /**
     * Looks up a view once per id and reuses it. A view that is not found is stored as null, and
     * because get also returns null for an absent key, that id is looked up again on every call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // The version text is formatted into a placeholder in a string resource; the null check
        // skips this if the layout has no such view.
        TextView versionView = (TextView) this.findViewCached(R.id.about_version);
        if (versionView != null) {
            versionView.setText(this.getString(R.string.about_version, "1.2.1"));
        }

        // Attach only when a presenter exists, since initInjector sets none here.
        if (presenter != null) {
            ((BasePresenter) presenter).attachView(this);
        }

    }

    public static final class Companion {
        /**
         * Starts the screen with an intent carrying no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
