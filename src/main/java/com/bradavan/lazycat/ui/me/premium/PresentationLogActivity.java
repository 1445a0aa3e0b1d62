/*
 * Shows a list of premium presentation records, fetched ten at a time through
 * PresentationPresenterImpl. initView builds the adapter with load-more enabled. initData asks for
 * the first 10 from offset 0, and each load-more asks for 10 more starting at loadedCount.
 * showPresentations appends a batch, adds its size to loadedCount and ends paging on an empty or
 * short batch, while showError marks the footer as failed. onResume and onPause report page start
 * and end to the TalkingData agent under one page name.
 */
package com.bradavan.lazycat.ui.me.premium;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.PresentationLogBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.di.SubScribeManageInjector;

public final class PresentationLogActivity extends BaseActivity<PresentationPresenterImpl> implements PresentationView {
    private PresentationAdapter adapter;
    /**
     * Number of records received so far, used as the offset of the next request; nothing here
     * resets it, so it only grows.
     */
    private int loadedCount;

    private HashMap viewCache;

    public PresentationLogActivity() {
        new ArrayList<>();
    }

    @Override
    protected void initInjector() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        TextView tv_bar_title = (TextView) findView(R.id.tv_bar_title);
        tv_bar_title.setText("赠送记录");
        ((Toolbar) findView(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PresentationLogActivity.this.finish();
            }
        });
        this.adapter = new PresentationAdapter(R.layout.item_premium_book);
        PresentationAdapter presentationAdapter = this.adapter;
        if (presentationAdapter != null) {
            presentationAdapter.setEnableLoadMore(true);
        }
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.recyclerView);
        recyclerView2.setAdapter(this.adapter);
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.bindToRecyclerView((RecyclerView) findView(R.id.recyclerView));
        }
        PresentationAdapter presentationAdapter2 = this.adapter;
        if (presentationAdapter2 != null) {
            presentationAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public final void onLoadMoreRequested() {
                    PresentationPresenterImpl presentationPresenter = (PresentationPresenterImpl) PresentationLogActivity.this.presenter;
                    // Asks for 10 records after the ones already loaded; after two batches of 10,
                    // loadedCount is 20 and the call is (10, 20).
                    presentationPresenter.loadPresentations(10, PresentationLogActivity.this.getLoadedCount());
                }
            }, (RecyclerView) findView(R.id.recyclerView));
        }
    }

    public final int getLoadedCount() {
        return this.loadedCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_present_list;
    }

    @Override
    protected void initData() {
        PresentationPresenterImpl presentationPresenter = (PresentationPresenterImpl) this.presenter;
        // First request: 10 records from offset 0, while loadedCount is still 0.
        presentationPresenter.loadPresentations(10, 0);
    }

    @Override
    public void showError(String str) {
        PresentationAdapter presentationAdapter = this.adapter;
        if (presentationAdapter != null) {
            // Marks the footer as failed rather than ended, so an error does not close paging.
            presentationAdapter.loadMoreFail();
        }
    }

    public void showEmptyView() {
        PresentationAdapter presentationAdapter = this.adapter;
        if (presentationAdapter != null) {
            // BaseQuickAdapter shows this layout only while its data list is empty, so after
            // earlier batches an empty reply leaves the rows in place.
            presentationAdapter.setEmptyView(R.layout.view_song_empty, (RecyclerView) findView(R.id.recyclerView));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so the analytics agent can pair them.
        TCAgent.onPageStart(this, "赠送记录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "赠送记录");
    }

    @Override
    public void showPresentations(List<? extends PresentationLogBean> list) {
        // An empty reply shows the empty view, ends load-more and returns.
        if (list.isEmpty()) {
            showEmptyView();
            if (this.adapter != null) {
                this.adapter.loadMoreEnd();
            }
            return;
        }
        PresentationAdapter presentationAdapter = this.adapter;
        presentationAdapter.addData(list);
        // Added after appending, so the next offset covers this batch too: 10 plus a batch of 4
        // gives 14.
        this.loadedCount += list.size();
        // A page shorter than the page size means there is nothing more to load.
        if (list.size() < 10) {
            // Example: a batch of 4 after one of 10 ends paging at 14 records, while a full batch
            // of 10 keeps the footer ready for another request.
            PresentationAdapter presentationAdapter2 = this.adapter;
            if (presentationAdapter2 != null) {
                presentationAdapter2.loadMoreEnd();
            }
        } else {
            PresentationAdapter presentationAdapter3 = this.adapter;
            if (presentationAdapter3 != null) {
                presentationAdapter3.loadMoreComplete();
            }
        }
    }

    // Looks up a view by id and caches it.
    public View findView(int i) {
        // Created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            // Null results are stored but read back as null, so a missing view is looked up again
            // on each call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
