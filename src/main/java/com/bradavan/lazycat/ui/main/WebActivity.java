/*
 * Screen that shows a web page inside AgentWeb under a toolbar. Launcher.start puts the title and
 * url extras into an Intent and starts the activity. initViews reads them back, makes the
 * toolbar's navigation act as back and shows the title. initListeners then builds AgentWeb inside
 * the webContent frame, loads the url and turns on JavaScript in the WebView settings.
 * findCachedViewById caches view lookups by id in a lazily created map.
 */
package com.bradavan.lazycat.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.base.BasePresenter;
import com.bradavan.lazycat.ui.base.PageView;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebActivity extends BaseActivity<BasePresenter<PageView>> {

    private String title;
    private String url;
    private HashMap<Integer, View> viewCache;

    @Override
    protected void initViews() {
        // url is stored here and later loaded in initListeners, so initViews must run before
        // initListeners.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        ((Toolbar) findCachedViewById(com.bradavan.lazycat.R.id.tool_bar)).setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findCachedViewById(com.bradavan.lazycat.R.id.tv_bar_title)).setText(title);
    }

    /**
     * Looks a view up once and keeps it for later calls.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Example: the first call for an id misses, runs findViewById and stores the view; the
        // next call for that id returns the stored view. A null result is stored too, but get
        // returns null again, so the lookup simply repeats.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initPresenter() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListeners() {
        // The layout params of -1, -1 are MATCH_PARENT, so the web view fills the webContent
        // frame.
        AgentWeb mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findCachedViewById(com.bradavan.lazycat.R.id.webContent), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        // JavaScript is enabled on the WebView that AgentWeb created, after the page load has been
        // started.
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    protected String getToolbarTitle() {
        // Reads the extra again rather than relying on initViews having already set the field.
        title = getIntent().getStringExtra("title");
        return title;
    }

    public static final Launcher companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context mContext, String title, String url) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            System.out.println("url------" + url);
            // NEW_TASK lets start be called with a non-activity Context such as the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        /**
         * Only the shared companion instance is built through this constructor, with a null
         * marker; it just calls the private one.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

}
