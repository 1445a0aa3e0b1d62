/*
 * Hosts a screen with a tab strip over a ViewPager of two child fragments, plus three click
 * handlers that each start another activity. initViews styles the tab layout, adds one tab per
 * title, then builds an AlbumPagerAdapter over a CollectionFragment and an UpdateMyFragment and
 * links the pager to the tabs. Every view lookup goes through getCachedView, which memoises
 * findViewById results in viewCache until onDestroyView empties it, so a recreated view tree is
 * searched afresh. onResume and onPause bracket the page with TCAgent start and end calls under
 * one page name.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.ui.base.BaseFragment;
import com.bradavan.lazycat.ui.base.BasePresenter;
import com.bradavan.lazycat.ui.base.PageView;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.updatemy.UpdateMyFragment;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.bradavan.lazycat.ui.widget.MyTabLayout;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

public final class ListenFragment extends BaseFragment<BasePresenter<PageView>> {
    /**
     * Single Companion instance that exposes newInstance; it is built through the public
     * constructor with a null marker argument.
     */
    public static final ListenFragment.Companion Companion = new ListenFragment.Companion((DefaultConstructorMarker)null);
    private AlbumPagerAdapter pagerAdapter;
    /**
     * Shared by initTabs and the pager adapter, so the order must match the fragment order in
     * setupViewPager: index 0 pairs with CollectionFragment and index 1 with UpdateMyFragment.
     */
    private final String[] tabTitles = new String[]{"收藏", "有更新"};
    /**
     * Raw map from boxed view id to View; getCachedView creates it lazily and clearViewCache
     * empties it.
     */
    private HashMap viewCache;
    /**
     * Holds the last Intent built by a click handler; each handler overwrites it before starting
     * its activity.
     */
    public Intent intent;


    /**
     * Adds one tab per entry in tabTitles, in array order, so the two titles give two tabs. A null
     * lookup means getView returned null, and Intrinsics.throwNpe then raises
     * NullPointerException, so this must run while the fragment's view exists.
     */
    private final void initTabs() {
        int i = 0;

        for(int length = tabTitles.length; i < length; ++i) {
            MyTabLayout tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
            if (tabLayout == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            MyTabLayout tabSource = (MyTabLayout)this.getCachedView(R.id.tl_tab);
            if (tabSource == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Both lookups return the same cached view, so the tab is created by the layout it is
            // added to.
            MyTabLayout.Tab tab = tabSource.newTab();
            tab.setText(this.tabTitles[i]);
            tabLayout.addTab(tab);
        }

    }


    /**
     * Sets mode, padding, indicator size, text and indicator colours and elevation on the tab
     * strip, then links it to the pager. Each step re-fetches the strip from the cache and throws
     * NullPointerException if the view is gone; getContext must also be non-null, so the fragment
     * has to be attached.
     */
    private final void setupTabLayout() {
        MyTabLayout tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setTabMode(0);
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setTabPadding(38, 40);
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setTabIndicatorWidth(50);
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setSelectedIndicatorHeight(10);
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Context normalContext = this.getContext();
        if (normalContext==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Unselected text uses R.color._888888 and selected text R.color._DE3520; the indicator
        // below uses the same selected colour so the two match.
        int normalColor = ContextCompat.getColor(normalContext, R.color._888888);
        Context selectedContext = this.getContext();
        if (selectedContext==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setTabTextColors(normalColor, ContextCompat.getColor(selectedContext, R.color._DE3520));
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Context indicatorContext = this.getContext();
        if (indicatorContext==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(indicatorContext, R.color._DE3520));
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Elevation is in pixels; ViewCompat makes this call do nothing on platforms without
        // elevation support.
        ViewCompat.setElevation((View)tabLayout, 10.0F);
        tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setupWithViewPager((ViewPager)this.getCachedView(R.id.vp_content));
    }

    /**
     * Builds the two child fragments, hands them and tabTitles to a new AlbumPagerAdapter, and
     * attaches that adapter to the pager before linking the tab strip.
     */
    private final void setupViewPager() {
        ArrayList<Fragment> tabFragments = new ArrayList<>();
        tabFragments.add(CollectionFragment.Companion.newInstance());
        tabFragments.add(UpdateMyFragment.Companion.newInstance());
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the host activity.
        this.pagerAdapter = new AlbumPagerAdapter(this.getChildFragmentManager());
        AlbumPagerAdapter adapter = this.pagerAdapter;
        if (adapter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        adapter.setData(this.tabTitles, tabFragments);
        ViewPager viewPager = (ViewPager)this.getCachedView(R.id.vp_content);
        if (viewPager==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        viewPager.setAdapter(this.pagerAdapter);
        MyTabLayout tabLayout = (MyTabLayout)this.getCachedView(R.id.tl_tab);
        if (tabLayout==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        tabLayout.setupWithViewPager((ViewPager)this.getCachedView(R.id.vp_content));
    }


    /**
     * Bound to the search icon by the view binding; builds an Intent from the host activity to
     * SearchActivity and starts it.
     */
    public final void OnClickSearch$app_xiao_miRelease() {
        this.intent = new Intent((Context)this.getActivity(), SearchActivity.class);
        Intent launchIntent = this.intent;
        if (launchIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            throw null;
        }

        this.startActivity(launchIntent);
    }

    /**
     * Bound to img_yg and tv_yg. A logged-in user, per UserLoader, goes to FixedAlbumActivity;
     * anyone else goes to LogingHomeActivity, so this screen never opens FixedAlbumActivity
     * without a login.
     */
    public final void OnClickYz$app_xiao_miRelease() {
        if (UserLoader.INSTANCE.getLoginStatus()) {
            this.intent = new Intent((Context)this.getActivity(), FixedAlbumActivity.class);
        } else {
            this.intent = new Intent((Context)this.getActivity(), LogingHomeActivity.class);
        }

        Intent launchIntent = this.intent;
        if (launchIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            throw null;
        } else {
            this.startActivity(launchIntent);
        }
    }

    /**
     * Bound to img_ls and tv_ls; opens ListenHistoryActivity.
     */
    public final void Onclick$app_xiao_miRelease() {
        this.intent = new Intent((Context)this.getActivity(), ListenHistoryActivity.class);
        Intent launchIntent = this.intent;
        if (launchIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            throw null;
        } else {
            this.startActivity(launchIntent);
        }
    }

    /**
     * Returns the view for id, caching it. If getView is null, before the view is created or after
     * it is destroyed, it returns null and stores nothing. A findViewById miss is stored as null,
     * and since only non-null hits short-circuit, the next call searches again. Example: the first
     * call for R.id.tl_tab finds and stores the strip; later calls return it without a search.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);

            viewCache.put(id, view);
        }
        return view;
    }
    @Override
    public int getLayoutId() {
        return R.layout.lcat_frag_listen1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Base setup runs first, then tab styling, tab creation and the pager; the adapter is
        // attached last, after the strip is configured.
        super.initViews();
        this.setupTabLayout();
        this.initTabs();
        this.setupViewPager();
    }

    /**
     * Empties the map but keeps it; does nothing if no lookup has happened yet.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to the old view tree, so later
        // lookups search the new one instead of returning dead views.
        this.clearViewCache();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the TCAgent page begun in onResume; both calls use the same page name so the pair
        // matches.
        TCAgent.onPageEnd(getActivity(), "我听");
    }
    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getActivity(), "我听");
    }
    public static final class Companion {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        public final ListenFragment newInstance() {
            Bundle args = new Bundle();
            ListenFragment fragment = new ListenFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Takes an unused marker and delegates to the private constructor; the static Companion
         * field is created through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
