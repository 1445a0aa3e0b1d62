/*
 * Shows a paged list of consume records with pull-to-refresh and load-more, fed by
 * ConsumePresenterImpl through the ConsumeView callbacks. initView wires up the toolbar, the
 * adapter and the refresh and load-more listeners, and seeds one empty placeholder row. initData
 * turns the spinner on and asks for the first batch with cursor 1. showConsume replaces the rows
 * when the spinner is on and appends them otherwise. It then stores the reply's next_id, which the
 * load-more listener sends as the next cursor until it reads -1. showError only stops the spinner.
 */
package com.bradavan.lazycat.ui.me.consumption;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradavan.lazycat.bean.ConsumeBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.me.ConsumePresenterImpl;
import com.bradavan.lazycat.ui.me.ConsumeView;
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout;
import com.pelrito.audioapp.R;

import java.util.HashMap;
import java.util.List;
import app.di.SubScribeManageInjector;

public final class ConsumptionLogActivity extends BaseActivity<ConsumePresenterImpl> implements ConsumeView {
    /**
     * Created in initView; every caller null-checks it before use.
     */
    private ConsumptionLogAdapter adapter;
    /**
     * Cache of views keyed by id, created lazily and filled by findView.
     */
    private HashMap viewCache;

    /**
     * Counts load-more attempts starting from 1; requests themselves are keyed by nextId, not by
     * this value.
     */
    private int page = 1;
    /**
     * Cursor taken from the last reply's next_id; -1 stops load-more, and it stays 0 until a reply
     * arrives or after a null reply.
     */
    private int nextId;

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_recharge_record;
    }

    @Override
    protected void initInjector() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        TextView tv_bar_title = (TextView) findView(R.id.tv_bar_title);
        tv_bar_title.setText("专辑订购记录");
        ((Toolbar) findView(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConsumptionLogActivity.this.onBackPressed();
            }
        });
        this.adapter = new ConsumptionLogAdapter();
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.recyclerView);
        recyclerView2.setAdapter(this.adapter);
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.bindToRecyclerView((RecyclerView) findView(R.id.recyclerView));
        }

        ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout = (ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView);
        // The spinner starts off here; initData is what turns it on for the first load.
        scrollChildSwipeRefreshLayout.setRefreshing(false);

        ((ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView)).setScollUpChild((RecyclerView) findView(R.id.recyclerView));
        ((ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull-to-refresh restarts from cursor 1; the spinner is on while this request
                // runs, so showConsume replaces the rows rather than appending them.
                ConsumePresenterImpl consumePresenter = (ConsumePresenterImpl) ConsumptionLogActivity.this.presenter;
                if (consumePresenter != null) {
                    consumePresenter.loadConsumeRecords(1, 1);
                }
            }
        });

        BaseQuickAdapter baseQuickAdapter2 = this.adapter;
        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public final void onLoadMoreRequested() {
                    RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
                    // Waits 1000 ms before deciding, then either closes the footer or requests the
                    // batch after nextId.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Only -1 ends paging; a nextId of 0, left by a null reply, still
                            // sends a request with cursor 0.
                            if (ConsumptionLogActivity.this.getNextId() == -1) {
                                BaseQuickAdapter adapter = ConsumptionLogActivity.this.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ConsumptionLogActivity activity = ConsumptionLogActivity.this;
                                // page is advanced before the request but is not passed to it.
                                activity.setPage(activity.getPage() + 1);
                                ConsumePresenterImpl presenterImpl = (ConsumePresenterImpl) ConsumptionLogActivity.this.presenter;
                                if (presenterImpl != null) {
                                    presenterImpl.loadConsumeRecords(ConsumptionLogActivity.this.getNextId(), 1);
                                }
                            }
                        }
                    }, 1000);
                }
            }, (RecyclerView) findView(R.id.recyclerView));
        }
        BaseQuickAdapter baseQuickAdapter3 = this.adapter;
        if (baseQuickAdapter3 != null) {
            // Seeds one empty DataBean before any data arrives. Example: if the first reply has
            // rows while the spinner is on, setNewData drops this placeholder. If the first reply
            // is an empty list, the adapter still holds this one row, so the empty-list branch
            // calls loadMoreEnd.
            baseQuickAdapter3.addData(new ConsumeBean.DataBean());
        }
        ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout2 = (ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView);
        scrollChildSwipeRefreshLayout2.setRefreshing(false);
    }

    @Override
    protected void initData() {
        // Shows the spinner before requesting, so a first reply arriving while it is on is treated
        // as a refresh and replaces the placeholder row.
        ConsumePresenterImpl consumePresenterImpl = (ConsumePresenterImpl) this.presenter;
        if (consumePresenterImpl != null) {
            ((ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView)).setRefreshing(true);
            consumePresenterImpl.loadConsumeRecords(1, 1);
        }
    }

    @Override
    public void showConsume(ConsumeBean consumeBean) {
        if (consumeBean != null) {
            List<ConsumeBean.DataBean> it = consumeBean.getData();
            // done records whether the footer was already settled for a non-null bean; a null list
            // leaves it false, so the block below calls loadMoreEnd.
            boolean done = false;
            if (it != null) {
                BaseQuickAdapter baseQuickAdapter = this.adapter;
                if (baseQuickAdapter != null) {
                    // Clears the loading footer before deciding whether the batch replaces,
                    // extends or ends the list.
                    baseQuickAdapter.loadMoreComplete();
                }
                if (!it.isEmpty()) {
                    ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout = (ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView);
                    // Read before the spinner is turned off at the end, so it still tells a
                    // refresh reply from a load-more reply.
                    if (scrollChildSwipeRefreshLayout.isRefreshing()) {
                        BaseQuickAdapter baseQuickAdapter2 = this.adapter;
                        if (baseQuickAdapter2 != null) {
                            baseQuickAdapter2.setNewData(it);
                            done = true;
                        }
                    } else {
                        BaseQuickAdapter baseQuickAdapter3 = this.adapter;
                        if (baseQuickAdapter3 != null) {
                            baseQuickAdapter3.addData(it);
                            done = true;
                        }
                    }
                } else {
                    BaseQuickAdapter baseQuickAdapter4 = this.adapter;
                    List data = baseQuickAdapter4 != null ? baseQuickAdapter4.getData() : null;
                    // An empty reply on an empty list needs no footer change; with rows already
                    // shown it means paging is over.
                    if (data != null && data.size() == 0) {
                        done = true;
                    } else {
                        BaseQuickAdapter baseQuickAdapter5 = this.adapter;
                        if (baseQuickAdapter5 != null) {
                            baseQuickAdapter5.loadMoreEnd();
                            done = true;
                        }
                    }
                }
            }
            // No data list was handled above: end loading more.
            if (!done) {
                BaseQuickAdapter baseQuickAdapter6 = this.adapter;
                if (baseQuickAdapter6 != null) {
                    baseQuickAdapter6.loadMoreEnd();
                }
            }
        }
        // Runs only for a null bean; other replies settled the footer above.
        BaseQuickAdapter baseQuickAdapter7 = this.adapter;
        if (baseQuickAdapter7 != null && consumeBean == null) {
            baseQuickAdapter7.loadMoreComplete();
        }
        ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout2 = (ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView);
        // Stops the spinner for every reply, including a null bean.
        scrollChildSwipeRefreshLayout2.setRefreshing(false);
        // A null bean resets the cursor to 0 rather than -1, so it does not end paging.
        this.nextId = consumeBean != null ? consumeBean.getNext_id() : 0;
    }

    @Override
    public void showError(String str) {
        ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout = (ScrollChildSwipeRefreshLayout) findView(R.id.RefreshView);
        // Errors only stop the spinner; the footer and nextId keep their state.
        scrollChildSwipeRefreshLayout.setRefreshing(false);
    }

    public final ConsumptionLogAdapter getAdapter() {
        return this.adapter;
    }

    public final int getNextId() {
        return this.nextId;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    // Looks up a view by id and caches it.
    public View findView(int i) {
        // Created on first use, so findView works no matter which lifecycle step calls it first.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            // A null result is stored as well, but get then returns null again, so a missing view
            // is looked up anew on each call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
