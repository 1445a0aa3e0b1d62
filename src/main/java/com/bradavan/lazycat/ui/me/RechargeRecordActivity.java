/*
 * Shows the user's recharge history with cursor paging: the first load and each pull-to-refresh
 * request cursor "0", and each load-more request passes the next_id returned by the previous
 * reply. Every reply goes through showPayLog, which replaces the rows while the refresh spinner is
 * showing and appends them otherwise, then stores next_id for the following request. showError
 * stops the spinner, sets the empty view and shows a toast.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.PayLogBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.format.ToastUtils;
import app.di.SubScribeManageInjector;

public final class RechargeRecordActivity extends BaseActivity<PayLogPresenterImpl> implements
        PayLogView {
    private HashMap viewCache;

    private RechargeRecordAdapter adapter;
    /**
     * Initial list handed to the adapter; later pages arrive through setNewData and addData.
     */
    private List<PayLogBean.DataBean> dataList = new ArrayList();
    /**
     * Cursor for the next page, taken from each reply; it stays 0 until the first reply arrives.
     */
    private int nextId;
    /**
     * Counter raised on each load-more, while the requests themselves are keyed by nextId.
     */
    private int page = 1;

    public static final PayLogPresenterImpl getPresenter(RechargeRecordActivity activity) {
        return activity.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_recharge_record;
    }

    @Override
    protected void inject() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        TextView RechargeTvBarTitle = (TextView) getView(R.id.tv_bar_title);
        RechargeTvBarTitle.setText("充值记录");
        this.adapter = new RechargeRecordAdapter(R.layout.lcat_recharge_record_item, this.dataList);
        RecyclerView RechargeRv = (RecyclerView) getView(R.id.recyclerView);
        RechargeRv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView RechargeRv1 = (RecyclerView) getView(R.id.recyclerView);
        RechargeRv1.setAdapter(this.adapter);
        RechargeRecordAdapter rechargeRecordAdapter = this.adapter;
        if (rechargeRecordAdapter != null) {
            rechargeRecordAdapter.bindToRecyclerView((RecyclerView) getView(R.id.recyclerView));
        }
        ScrollChildSwipeRefreshLayout RechargeSrl = (ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView);
        // The spinner starts hidden, and showPayLog and showError hide it again after each reply.
        RechargeSrl.setRefreshing(false);
        ((ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView)).setScollUpChild((RecyclerView) getView(R.id.recyclerView));
        ((ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                PayLogPresenterImpl presenter = RechargeRecordActivity.getPresenter(RechargeRecordActivity.this);
                if (presenter != null) {
                    // A refresh restarts from cursor "0", and because the spinner is showing,
                    // showPayLog replaces the rows rather than appending them.
                    presenter.loadPayLog("0");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        ((Toolbar) getView(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RechargeRecordActivity.this.onBackPressed();
            }
        });
        RechargeRecordAdapter rechargeRecordAdapter = this.adapter;
        if (rechargeRecordAdapter != null) {
            rechargeRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                // Each request waits one second, then either ends paging or fetches the page after
                // nextId.
                @Override
                public final void onLoadMoreRequested() {
                    ((RecyclerView) RechargeRecordActivity.this.getView(R.id.recyclerView)).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // A next id of -1 marks the last page
                            if (RechargeRecordActivity.this.getNextId() == -1) {
                                RechargeRecordAdapter adapter = RechargeRecordActivity.this.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreEnd();
                                    return;
                                }
                                return;
                            }
                            RechargeRecordActivity.this.setPage(RechargeRecordActivity.this.getPage() + 1);
                            PayLogPresenterImpl presenter = RechargeRecordActivity.getPresenter(RechargeRecordActivity.this);
                            if (presenter != null) {
                                // The cursor from the last reply selects the next page.
                                presenter.loadPayLog(String.valueOf(RechargeRecordActivity.this.getNextId()));
                            }
                        }
                    }, 1000);
                }
            }, (RecyclerView) getView(R.id.recyclerView));
        }
    }

    @Override
    protected void loadData() {
        PayLogPresenterImpl payLogPresenterImpl = this.presenter;
        if (payLogPresenterImpl != null) {
            // The initial load starts at cursor "0", the same as a refresh.
            payLogPresenterImpl.loadPayLog("0");
        }
    }

    public final RechargeRecordAdapter getAdapter() {
        return this.adapter;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getNextId() {
        return this.nextId;
    }

    @Override
    public void showPayLog(PayLogBean payLogBean) {
        List<PayLogBean.DataBean> data = payLogBean.getData();
        // A null list ends paging at once.
        if (data == null) {
            BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter = this.adapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.loadMoreEnd();
            }
        } else {
            BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter2 = this.adapter;
            if (baseQuickAdapter2 != null) {
                baseQuickAdapter2.loadMoreComplete();
            }
            // An empty page shows the empty view only when no rows exist yet; when rows are
            // already shown, it just ends paging.
            if (data.isEmpty()) {
                BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter3 = this.adapter;
                List<PayLogBean.DataBean> adapterData;
                if (baseQuickAdapter3 == null || (adapterData = baseQuickAdapter3.getData()) == null || adapterData.size() != 0) {
                    BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter4 = this.adapter;
                    if (baseQuickAdapter4 != null) {
                        baseQuickAdapter4.loadMoreEnd();
                    }
                } else {
                    showEmpty();
                }
            } else {
                ScrollChildSwipeRefreshLayout RechargeSrl = (ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView);
                // When isRefreshing() holds, the page replaces the list, as after a refresh; otherwise it is
                // appended below the existing rows.
                if (RechargeSrl.isRefreshing()) {
                    BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter5 = this.adapter;
                    if (baseQuickAdapter5 != null) {
                        baseQuickAdapter5.setNewData(data);
                    }
                } else {
                    BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter6 = this.adapter;
                    if (baseQuickAdapter6 != null) {
                        baseQuickAdapter6.addData(data);
                    }
                }
            }
        }
        BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter7 = this.adapter;
        if (baseQuickAdapter7 != null) {
            // Runs in every case, so the adapter leaves its loading state whichever branch was
            // taken.
            baseQuickAdapter7.loadMoreComplete();
        }
        ScrollChildSwipeRefreshLayout RechargeSrl2 = (ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView);
        // The spinner is hidden only after the rows are placed, because the isRefreshing check
        // above must still see it on.
        RechargeSrl2.setRefreshing(false);
        // Stored last, from every reply including empty ones, and read by the next load-more to
        // choose between ending and fetching.
        this.nextId = payLogBean.getNext_id();
    }

    /**
     * Caches views by id; a null result is stored but retried, since get then returns null.
     */
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    @Override
    public void showError(String str) {
        ScrollChildSwipeRefreshLayout RechargeSrl = (ScrollChildSwipeRefreshLayout) getView(R.id.RefreshView);
        // Stopping the spinner here lets the next pull start a fresh refresh.
        RechargeSrl.setRefreshing(false);
        BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEmptyView(R.layout.view_song_empty);
        }
        ToastUtils.showCenteredToast(str);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name for analytics timing.
        TCAgent.onPageEnd(this, "充值记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "充值记录");
    }

    public void showEmpty() {
        BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEmptyView(R.layout.view_song_empty);
        }
    }
}
