/*
 * Shows a book's order records in a swipe-to-refresh list. loadData reads the book_id extra into
 * bookId and asks the ConsumeDetailPresenterImpl for the records; the presenter answers through
 * showConsumeDetail, showEmpty or showError, each of which stops the refresh spinner. Pulling down
 * repeats the same request with the stored bookId and does nothing while that id is empty. Views
 * are reached through findViewCached, which memoises findViewById results by id.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.ConsumeDetailBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.format.ToastUtils;
import app.di.SubScribeManageInjector;

public final class OrderRecordActivity extends BaseActivity<ConsumeDetailPresenterImpl> implements ConsumeDetailView {
    /**
     * Starts empty so a refresh before loadData sends no request; loadData replaces it with the
     * intent extra.
     */
    private String bookId = "";
    private OrderRecordAdapter adapter;
    private HashMap viewCache;

    /**
     * Caches each findViewById result by id, including a null miss; a cached null is searched
     * again on the next call because only non-null hits short-circuit.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "专辑订购记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "专辑订购记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_orde_record;
    }

    @Override
    protected void inject() {
        // loadData and the refresh listener both throw NullPointerException if presenter is still
        // null when they run.
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) this.findViewCached(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText("专辑订购记录");
        ((Toolbar) this.findViewCached(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                OrderRecordActivity.this.finish();
            }
        });
        // Each order row is inflated from lcat_item_order.
        this.adapter = new OrderRecordAdapter(R.layout.lcat_item_order);
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_order);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_order");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) this.findViewCached(R.id.rv_order);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_order");
        recyclerView.setAdapter(this.adapter);
        // Gives BaseQuickAdapter a reference to the list it is shown in; showEmpty later puts its
        // empty view into this same list.
        BaseQuickAdapter orderAdapter = (BaseQuickAdapter) this.adapter;
        if (orderAdapter != null) {
            orderAdapter.bindToRecyclerView((RecyclerView) this.findViewCached(R.id.rv_order));
        }

        ScrollChildSwipeRefreshLayout refreshView = (ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView);
        Intrinsics.checkExpressionValueIsNotNull(refreshView, "refreshView");
        // The spinner starts off, and the refresh layout is given the order list as its scroll
        // child.
        refreshView.setRefreshing(false);
        ((ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView)).setScollUpChild((RecyclerView) this.findViewCached(R.id.rv_order));
        ((ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Returns early when bookId is null or empty; otherwise parses it as an int and
            // reloads, so an id of "42" requests book 42 again. A non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            public final void onRefresh() {
                CharSequence currentBookId = (CharSequence) OrderRecordActivity.this.getBookId();
                if (currentBookId == null || currentBookId.length() == 0) {
                    return;
                }

                ConsumeDetailPresenterImpl presenter = OrderRecordActivity.getPresenter(OrderRecordActivity.this);
                if (presenter==null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                presenter.loadConsumeDetail(Integer.parseInt(OrderRecordActivity.this.getBookId()));
            }
        });
    }

    /**
     * Static accessor that lets the anonymous refresh listener read the inherited presenter field.
     */
    public static final ConsumeDetailPresenterImpl getPresenter(OrderRecordActivity activity) {
        return (ConsumeDetailPresenterImpl) activity.presenter;
    }

    public final String getBookId() {
        return this.bookId;
    }

    @Override
    protected void loadData() {
        // The book_id extra is required: checkExpressionValueIsNotNull throws
        // IllegalStateException when it is missing, and Integer.parseInt below needs a decimal
        // string.
        String bookIdExtra = this.getIntent().getStringExtra("book_id");
        Intrinsics.checkExpressionValueIsNotNull(bookIdExtra, "intent.getStringExtra(\"book_id\")");
        this.bookId = bookIdExtra;
        ConsumeDetailPresenterImpl presenter = (ConsumeDetailPresenterImpl) this.presenter;
        if (presenter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        presenter.loadConsumeDetail(Integer.parseInt(this.bookId));
    }

    @Override
    public void showConsumeDetail(ConsumeDetailBean bookBean) {
        Intrinsics.checkParameterIsNotNull(bookBean, "bookBean");
        boolean isEmpty = bookBean.getData().isEmpty();
        if (isEmpty) {
            this.showEmpty();
        } else {
            BaseQuickAdapter orderAdapter = (BaseQuickAdapter) this.adapter;
            if (orderAdapter != null) {
                orderAdapter.setNewData(bookBean.getData());
            }

            ScrollChildSwipeRefreshLayout refreshView = (ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView);
            Intrinsics.checkExpressionValueIsNotNull(refreshView, "refreshView");
            refreshView.setRefreshing(false);
        }

    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ScrollChildSwipeRefreshLayout refreshView = (ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView);
        Intrinsics.checkExpressionValueIsNotNull(refreshView, "refreshView");
        refreshView.setRefreshing(false);
        ToastUtils.showToast(this, msg);
    }

    /**
     * Stops the spinner and inflates view_song_empty as the adapter's empty view inside the order
     * list.
     */
    public void showEmpty() {
        ScrollChildSwipeRefreshLayout refreshView = (ScrollChildSwipeRefreshLayout) this.findViewCached(R.id.refreshView);
        Intrinsics.checkExpressionValueIsNotNull(refreshView, "refreshView");
        refreshView.setRefreshing(false);
        BaseQuickAdapter orderAdapter = (BaseQuickAdapter) this.adapter;
        if (orderAdapter != null) {
            orderAdapter.setEmptyView(R.layout.view_song_empty, (RecyclerView) this.findViewCached(R.id.rv_order));
        }

    }
}
