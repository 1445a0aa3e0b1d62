/*
 * Shows a ranked book list chosen by three buttons. loadData requests the "shoucang" ranking when
 * the screen opens; each button handler requests its own key from RankingPresenterImpl and
 * restyles all three buttons so that only the chosen one is red. Results come back through
 * showBooks, which builds a fresh RankingAdapter for each list and opens a tapped book through
 * BookJumper, or through showError, which shows the message as a toast.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.pelrito.audioapp.R;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import navigation.BookJumper;
import app.format.ToastUtils;
import app.di.SubScribeManageInjector;

public final class RankingActivity extends BaseActivity<RankingPresenterImpl> implements RankingView {
    /**
     * Latest list from showBooks; null until the first result arrives.
     */
    private List<? extends StoreRecommendBean.BooksBean> books;
    private RankingAdapter adapter ;
    private HashMap viewCache;


    @Override
    protected void inject() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView)this.findViewCached(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText("排行榜");
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        RecyclerView rankList = (RecyclerView)this.findViewCached(R.id.rv_rank);
        Intrinsics.checkExpressionValueIsNotNull(rankList, "rv_rank");
        rankList.setLayoutManager(layoutManager);
        ((Toolbar)this.findViewCached(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                RankingActivity.this.finish();
            }
        });
    }

    /**
     * Bound to btn_rank_new_book by the view binding. Requests the "xinshu" ranking, then marks
     * this button selected (bg_rank_red, #FFFFFF text) and the other two unselected (bg_rank_wh,
     * #FF666666 text). Each handler sets all three buttons, so whichever was selected before is
     * reset.
     */
    public final void OnClickNewBook() {
        RankingPresenterImpl presenter = (RankingPresenterImpl)this.presenter;
        if (presenter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        presenter.loadRanking("xinshu");
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setBackgroundResource(R.drawable.bg_rank_red);
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setTextColor(Color.parseColor("#FFFFFF"));
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setTextColor(Color.parseColor("#FF666666"));
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setTextColor(Color.parseColor("#FF666666"));
    }

    /**
     * Same pattern as OnClickNewBook for the "shoucang" key, which loadData also requests on open,
     * with btn_rank_popularity selected.
     */
    public final void OnClickPopularity() {
        RankingPresenterImpl presenter = (RankingPresenterImpl)this.presenter;
        if (presenter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        presenter.loadRanking("shoucang");
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setBackgroundResource(R.drawable.bg_rank_red);
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setTextColor(Color.parseColor("#FFFFFF"));
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setTextColor(Color.parseColor("#FF666666"));
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setTextColor(Color.parseColor("#FF666666"));
    }

    /**
     * Same pattern for the "tuijian" key, with btn_rank_sell_well selected.
     */
    public final void OnClickSell_well() {
        RankingPresenterImpl presenter = (RankingPresenterImpl)this.presenter;
        if (presenter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        presenter.loadRanking("tuijian");
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setBackgroundResource(R.drawable.bg_rank_red);
        ((Button)this.findViewCached(R.id.btn_rank_sell_well)).setTextColor(Color.parseColor("#FFFFFF"));
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_popularity)).setTextColor(Color.parseColor("#FF666666"));
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setBackgroundResource(R.drawable.bg_rank_wh);
        ((Button)this.findViewCached(R.id.btn_rank_new_book)).setTextColor(Color.parseColor("#FF666666"));

    }
    /**
     * Caches each findViewById result by id; a cached null miss is searched again on the next
     * call.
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
    public void showEmpty() {
    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "排行榜");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "排行榜");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_ranking;
    }

    @Override
    protected void loadData() {
        RankingPresenterImpl presenter = (RankingPresenterImpl)this.presenter;
        if (presenter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        presenter.loadRanking("shoucang");
    }

    @Override
    public void showBooks(List<? extends StoreRecommendBean.BooksBean> booksBeans) {
        Intrinsics.checkParameterIsNotNull(booksBeans, "booksBeans");
        this.books = booksBeans;
        booksBeans.size();
        List<? extends StoreRecommendBean.BooksBean> currentBooks = this.books;
        if (currentBooks==null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.adapter = new RankingAdapter(this, currentBooks);

        RecyclerView rankList = (RecyclerView)this.findViewCached(R.id.rv_rank);
        Intrinsics.checkExpressionValueIsNotNull(rankList, "rv_rank");
        rankList.setAdapter(this.adapter);
        RankingAdapter rankingAdapter = this.adapter;
        if (rankingAdapter==null) {
            Intrinsics.throwNpe();
            throw null;
        }

        rankingAdapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<? extends StoreRecommendBean.BooksBean> books) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(books, "list");
                StoreRecommendBean.BooksBean book = books.get(position);
                BookJumper jumper = BookJumper.INSTANCE;
                RankingActivity activity = RankingActivity.this;
                String bookId = book.getBook_id();
                Intrinsics.checkExpressionValueIsNotNull(bookId, "book.book_id");
                jumper.jump(activity, bookId, null);
            }
        });
    }
}
