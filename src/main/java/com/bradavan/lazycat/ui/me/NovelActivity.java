/*
 * Shows a paged list of novels grouped by category. loadData asks the presenter for the
 * categories, and showBookClasses fills the horizontal category row, requests the first category's
 * first page and installs the category-click and load-more listeners. Each presenter reply reaches
 * showNovel, which appends to dataList and advances the paging counters. dataList, pageIndex,
 * classPosition, totalCount and lastOffset are shared across these callbacks, so a category switch
 * must set classPosition, reset pageIndex and clear dataList before issuing the new request, as
 * the click listener does.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.BookClassBean;
import com.bradavan.lazycat.bean.NovelBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.main.adapter.BookClassAdapter;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import navigation.BookJumper;
import app.format.ToastUtils;
import app.di.SubScribeManageInjector;

public final class NovelActivity extends BaseActivity<BookNovelPresenterImpl> implements BookNovelView {
    /**
     * Created lazily by getView and maps a view id to its view, so repeated lookups of the same id
     * skip findViewById.
     */
    private HashMap viewCache;

    public BookClassAdapter bookClassAdapter;

    private NovelBookListAdapter bookListAdapter;

    /**
     * Backing list of loaded novels; the list adapter is built on it and showNovel hands it back
     * through setNewData, so click positions index straight into it.
     */
    private List<NovelBean.DataBean> dataList;

    /**
     * Index of the selected category in the category list; the load-more callback reads it to keep
     * requesting pages of that same category.
     */
    private int classPosition;

    /**
     * Copy of pageIndex taken after the last reply; the load-more check compares it with
     * totalCount to detect the final page.
     */
    private int lastOffset;

    /**
     * Offset passed to loadNovel. It starts at 0 and grows by pageSize after each reply, so it
     * counts items requested, not pages.
     */
    private int pageIndex;

    private final int pageSize;

    /**
     * Number of rows the adapter held after the last reply.
     */
    private int totalCount;

    /**
     * Static accessor through which the anonymous listeners reach the inherited presenter field.
     */
    public static final BookNovelPresenterImpl getPresenter(NovelActivity activity) {
        return activity.presenter;
    }

    @Override //com.bradavan.lazycat.ui.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.lcat_activity_novel;
    }

    @Override // com.bradavan.lazycat.ui.base.BaseActivity
    protected void inject() {
        SubScribeManageInjector.inject(this);
    }

    @Override // com.bradavan.lazycat.ui.base.BaseActivity
    protected void initView() {
        TextView NovelTvBarTitle = (TextView) getView(R.id.tv_bar_title);
        NovelTvBarTitle.setText("听小说");
        ((Toolbar) getView(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                NovelActivity.this.finish();
            }
        });
        // The adapter is given dataList itself, so rows added to that list appear after a notify.
        this.bookListAdapter = new NovelBookListAdapter(R.layout.lcat_home_item_adapter, this.dataList);
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter = this.bookListAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEnableLoadMore(true);
        }
        RecyclerView NovelRvBookList = (RecyclerView) getView(R.id.rv_novel_book_list);
        NovelRvBookList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView NovelRvBookList2 = (RecyclerView) getView(R.id.rv_novel_book_list);
        NovelRvBookList2.setAdapter(this.bookListAdapter);
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter2 = this.bookListAdapter;
        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.bindToRecyclerView((RecyclerView) getView(R.id.rv_novel_book_list));
        }
    }

    @Override // com.bradavan.lazycat.ui.base.BaseActivity
    protected void loadData() {
        // loadData needs the presenter to be present; a missing one fails at once with
        // NullPointerException instead of leaving the screen silently empty.
        BookNovelPresenterImpl presenter = this.presenter;
        if (presenter != null) {
            presenter.loadBookClasses();
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    protected void initListener() {
        if (bookListAdapter != null) {
            bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Position i comes from the adapter and indexes dataList, which is valid
                    // because the adapter shows that same list.
                    NovelBean.DataBean novel = dataList.get(i);
                    BookJumper.INSTANCE.jump(NovelActivity.this, novel.getBook_id(), null);
                }
            });
        }
    }

    public final BookClassAdapter getBookClassAdapter() {
        return this.bookClassAdapter;
    }

    public final NovelBookListAdapter getBookListAdapter() {
        return this.bookListAdapter;
    }

    public final List<NovelBean.DataBean> getDataList() {
        return this.dataList;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getClassPosition() {
        return this.classPosition;
    }

    public final int getLastOffset() {
        return this.lastOffset;
    }

    @Override
    public void showBookClasses(final BookClassBean bookClassBean) {
        // Orientation 0 is the horizontal constant, so the categories scroll sideways.
        final LinearLayoutManager manager = new LinearLayoutManager(this, 0, false);
        RecyclerView NovelRvBookClass = (RecyclerView) getView(R.id.rv_novel_book_class);
        NovelRvBookClass.setLayoutManager(manager);
        this.bookClassAdapter = new BookClassAdapter(this, bookClassBean);
        RecyclerView NovelRvBookClass2 = (RecyclerView) getView(R.id.rv_novel_book_class);
        NovelRvBookClass2.setAdapter(this.bookClassAdapter);
        BookNovelPresenterImpl presenter = this.presenter;
        if (presenter == null) {
            throw new NullPointerException();
        }
        // The first category is requested at offset 0 straight away; an empty category list makes
        // get(0) throw IndexOutOfBoundsException.
        BookClassBean.DataBean dataBean = bookClassBean.getData().get(0);
        String id = dataBean.getId();
        BookClassBean.DataBean dataBean2 = bookClassBean.getData().get(0);
        String classId = dataBean2.getClass_id();
        presenter.loadNovel(id, 0, classId);
        this.bookClassAdapter.setOnClassClickListener(new BookClassAdapter.OnClassClickListener() {
            @Override // com.bradavan.lazycat.ui.main.adapter.BookClassAdapter.OnClassClickListener
            public final void onClassClick(int i, BookClassBean bookClassBean) {
                // On a category click, remember the index, restart the offset at 0 and clear the
                // collected novels so the new category's first page does not land below the old
                // rows.
                NovelActivity.this.setClassPosition(i);
                NovelActivity.this.setPageIndex(0);
                NovelActivity.this.getDataList().clear();
                BookNovelPresenterImpl presenter = NovelActivity.getPresenter(NovelActivity.this);
                if (presenter != null) {
                    BookClassBean.DataBean dataBean = bookClassBean.getData().get(i);
                    String id2 = dataBean.getId();
                    BookClassBean.DataBean dataBean2 = bookClassBean.getData().get(i);
                    String classId = dataBean2.getClass_id();
                    presenter.loadNovel(id2, 0, classId);
                    NovelActivity.this.getBookClassAdapter().setSelectedPosition(i);
                    // notifyDataSetChanged redraws every category item, so the previous selection
                    // loses its highlight.
                    NovelActivity.this.getBookClassAdapter().notifyDataSetChanged();
                    return;
                }
                throw new NullPointerException();
            }
        });
        if (bookListAdapter != null) {
            bookListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public final void onLoadMoreRequested() {
                    ((RecyclerView) NovelActivity.this
                            .getView(R.id.rv_novel_book_list)).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Everything loaded: the last page added fewer items than requested
                            if (NovelActivity.this.getTotalCount() < NovelActivity.this.getLastOffset()) {
                                BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter =
                                        NovelActivity.this.getBookListAdapter();
                                if (baseQuickAdapter != null) {
                                    baseQuickAdapter.loadMoreEnd();
                                    return;
                                }
                                return;
                            }

                            BookNovelPresenterImpl presenter = NovelActivity.getPresenter(NovelActivity.this);
                            if (presenter != null) {
                                // The category is read through classPosition, so load-more follows
                                // the category clicked last, and pageIndex already holds the next
                                // offset.
                                BookClassBean.DataBean dataBean = bookClassBean.getData().get(NovelActivity.this.getClassPosition());
                                String id = dataBean.getId();
                                int pageIndex2 = NovelActivity.this.getPageIndex();
                                BookClassBean.DataBean dataBean2 = bookClassBean.getData().get(NovelActivity.this.getClassPosition());
                                String classId = dataBean2.getClass_id();
                                presenter.loadNovel(id, pageIndex2, classId);
                                return;
                            }
                            throw new NullPointerException();
                        }
                    }, 1000L);
                }
            }, (RecyclerView) getView(R.id.rv_novel_book_class));
        }
    }

    @Override
    public void showNovel(NovelBean recommend) {
        // A null data list in the reply makes addAll throw NullPointerException.
        List<NovelBean.DataBean> list = this.dataList;
        List<NovelBean.DataBean> data = recommend.getData();
        // Rows are appended; a category switch relies on the click listener having cleared
        // dataList first.
        list.addAll(data);
        RecyclerView.Adapter adapter = this.bookListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter = this.bookListAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewData(this.dataList);
        }
        // The offset advances by the full pageSize even when the reply held fewer rows, and that
        // gap is what the load-more check reads as the end.
        this.pageIndex += this.pageSize;
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter2 = this.bookListAdapter;
        List<NovelBean.DataBean> adapterData;
        // Falls back to zero when the adapter or its data is missing.
        this.totalCount = (baseQuickAdapter2 == null || (adapterData = baseQuickAdapter2.getData()) == null) ? 0 : adapterData.size();
        this.lastOffset = this.pageIndex;
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter3 = this.bookListAdapter;
        if (baseQuickAdapter3 != null) {
            // Lets the adapter accept the next load-more request.
            baseQuickAdapter3.loadMoreComplete();
        }
    }

    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null from findViewById is stored too, but because get then returns null, the lookup is
        // simply retried on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showCenteredToast(str);
    }

    public final void setClassPosition(int i) {
        this.classPosition = i;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so the analytics SDK can
        // time the visit to this screen.
        TCAgent.onPageEnd(this, "听小说");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "听小说");
    }

    @Override
    public void showEmpty() {
        BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder> baseQuickAdapter = this.bookListAdapter;
        if (baseQuickAdapter != null) {
            // The adapter shows this layout when it holds no rows.
            baseQuickAdapter.setEmptyView(R.layout.view_song_empty);
        }
    }

    public NovelActivity() {
        new LinearLayoutManager(this);
        this.dataList = new ArrayList<>();
        // Fixes the offset step per reply at 10 rows.
        this.pageSize = 10;
    }
}
