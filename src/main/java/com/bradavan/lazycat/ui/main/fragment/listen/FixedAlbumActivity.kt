/*
 * Shows a paged, pull-to-refresh list of FixedAlbumBean items, driven by a presenter whose
 * loadAlbum(page) result comes back through showAlbum. Two fields carry state between calls: page
 * counts the pages requested, and nextPage is copied from each response's next value. The
 * load-more listener reads nextPage to decide whether to request page + 1 or end paging. Each list
 * row opens the album through BookJumper, and its button opens OrderRecordActivity with the album
 * id.
 */
package com.bradavan.lazycat.ui.main.fragment.listen

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.bean.FixedAlbumBean
import com.bradavan.lazycat.ui.base.BaseActivity
import com.pelrito.audioapp.R
import kotlinx.android.synthetic.main.lcat_fixed_list.*
import navigation.BookJumper
import app.format.ToastUtils
import app.di.SubScribeManageInjector

class FixedAlbumActivity : BaseActivity<FixedAlbumPresenter>(), FixedAlbumView {

    var adapter: FixedAlbumAdapter? = null
    var albums: MutableList<FixedAlbumBean.DataBean> = arrayListOf()
    /**
     * Starts at 1 and is reset to 1 on refresh, so the first load-more request asks for page 2.
     */
    var page: Int = 1
    /**
     * Holds the next value from the latest showAlbum call and is read by the load-more listener.
     */
    var nextPage:Int=0

    override fun injectPresenter() {
        SubScribeManageInjector.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.lcat_fixed_list
    }

    override fun initView() {
        tv_bar_title.text = "已订专辑"
        tool_bar.setNavigationOnClickListener { finish() }
        adapter = FixedAlbumAdapter(R.layout.lcat_item_fixed_album)
        adapter?.setEnableLoadMore(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Binding lets the adapter attach its load-more footer and empty view to this
        // RecyclerView.
        adapter?.bindToRecyclerView(recyclerView)
        refreshView.isRefreshing = false
        refreshView.setScollUpChild(recyclerView)
        // A refresh requests page 0 and leaves the refresh indicator running, which tells
        // showAlbum to replace the list rather than append to it.
        refreshView.setOnRefreshListener {
            if (albums == null) {
                return@setOnRefreshListener
            }
            page = 1
            presenter!!.loadAlbum(0)
        }
    }

    override fun initListener() {
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The decision waits 1000 ms, so nextPage is read as it stands after that delay, not
            // when the footer first appears.
            recyclerView.postDelayed(Runnable {
                // -1 marks that there is no further page
                if (nextPage == -1) {
                    adapter?.loadMoreEnd()
                } else {
                    page += 1;
                    presenter!!.loadAlbum(page)
                }
            }, 1000)
        }, recyclerView)

        // This fires only for the btn_fixed child that FixedAlbumAdapter registers, and passes the
        // album id as "book_id".
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val albumBean = adapter!!.data[position] as FixedAlbumBean.DataBean
            intent = Intent(context, OrderRecordActivity::class.java)
            intent.putExtra("book_id", albumBean.id)
            this.startActivity(this.intent)
        }

        // A tap anywhere else on the row passes the album id, with null as the third argument.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val albumDetailBean = adapter!!.data.get(position) as FixedAlbumBean.DataBean
            BookJumper.jump(this, albumDetailBean.id, null);
        }
    }

    override fun initData() {
        showError()
        presenter!!.loadAlbum(0)
    }

    override fun showError(msg: String) {
        ToastUtils.showCenteredToast(msg)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showError() {
        super.showError()
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, "已订专辑")

    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, "已订专辑")

    }

    /**
     * Stops the refresh indicator and installs the empty layout, which the adapter shows while it
     * holds no rows.
     */
    override fun hideLoading2() {
        refreshView.isRefreshing = false
        adapter?.setEmptyView(View.inflate(context, R.layout.view_song_empty, null))
    }

    /**
     * There are three cases for non-null data. Empty data with an empty adapter shows the empty
     * view. Empty data after earlier pages ends paging. Otherwise the rows replace the list during
     * a refresh and are appended after it. For example, 5 rows arriving while the list has 10 and
     * no refresh is running give 15 rows. When data is null, mBuyStatus stays false and only
     * loadMoreEnd runs.
     */
    override fun showAlbum(bookBean: FixedAlbumBean) {
        var mBuyStatus = false
        val beans = bookBean.data
        if (null != beans) {
            adapter?.loadMoreComplete()
            if (beans!!.isEmpty() && adapter?.data?.size == 0) {
                hideLoading2()
                showLoading()
                mBuyStatus = true
            } else if (beans!!.isEmpty()) {
                adapter?.loadMoreEnd()
                mBuyStatus = true
            } else {
                if (refreshView.isRefreshing) {
                    adapter?.setNewData(beans)
                    mBuyStatus = true
                } else {
                    adapter?.addData(beans)
                    mBuyStatus = true
                }
            }
        }
        if (!mBuyStatus) {
            adapter?.loadMoreEnd()
        }
        adapter?.loadMoreComplete()
        showLoading()
        refreshView.isRefreshing = false
        // Saved last so that the next load-more trigger sees this response's value, where -1 stops
        // paging.
        nextPage = bookBean.next
    }
}
