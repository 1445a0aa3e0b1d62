/*
 * Shows the user's collected albums in a single-column list with pull-to-refresh, and swaps in a
 * go-home panel when there is nothing to show. Initial loading, pull-to-refresh, a LoginEvent and
 * onResume each ask the presenter for the shelf: loadBookShelf when someone is logged in,
 * reloadBookShelf otherwise. Results come back through showAlbums, and the empty state through
 * hideLoading. EventBus registration in initView is paired with unregistration in onDestroy.
 * Tapping an album opens it through BookJumper by its album id.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.AlbumBean
import com.bradavan.lazycat.event.LoginEvent
import com.bradavan.lazycat.ui.base.BaseFragment
import com.bradavan.lazycat.ui.main.Main2Activity
import com.pelrito.audioapp.R
import kotlinx.android.synthetic.main.lcat_frag_list.*
import navigation.BookJumper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.format.AppLog
import app.di.SubScribeManageInjector

class CollectionFragment : BaseFragment<CollectionPresenter>(), ICollectionView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until initView creates it, so the safe calls before then do nothing.
     */
    private var adapter: CollectionAdapter? = null


    //点击返回主页
    @OnClick(R.id.bt_not_go_home)
    fun OnClickGoHome() {
        startActivity(Intent(activity, Main2Activity::class.java).putExtra("index", 1))
    }


    override fun showAlbums(bookBean: MutableList<AlbumBean>) {


        // An empty result is not shown; it triggers reloadBookShelf, and the list keeps whatever
        // it displayed before.
        if (bookBean.isEmpty()) {
            presenter?.reloadBookShelf()
            return
        }
        // A non-empty result does the reverse of hideLoading: it shows the list and hides the
        // go-home panel.
        rv_collection.visibility = View.VISIBLE
        ll_listen_go_home.visibility = View.GONE
        adapter?.setNewData(bookBean)
        refreshView.isRefreshing = false


    }

    override fun getLayoutId(): Int {
        return R.layout.lcat_frag_list
    }

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }

    override fun initView() {
        super.initView()

        // A span count of 1 makes the grid a single vertical column.
        val linearLayoutManager = GridLayoutManager(activity, 1)


        rv_collection.layoutManager = linearLayoutManager
        adapter = CollectionAdapter(R.layout.lcat_item_collection)
        rv_collection.adapter = adapter

        adapter?.bindToRecyclerView(rv_collection)
        adapter!!.onItemClickListener = this

        // EventBus rejects a second registration of the same subscriber, so this relies on
        // initView running only once before onDestroy.
        EventBus.getDefault().register(this)

        refreshView.isRefreshing = false
        refreshView.setScollUpChild(rv_collection)

    }
    /**
     * MAIN delivery puts the handler on the UI thread, which it needs because it touches
     * refreshView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isLoginEvent(event: LoginEvent) {
        refreshView.isEnabled = true
        if (event.status) {//已经登录
            presenter?.loadBookShelf()
        } else {
            presenter?.reloadBookShelf()
        }
    }

    override fun initListener() {
        super.initListener()
        refreshView.setOnRefreshListener {
            AppLog.logMessage("listener")

            // Same login check as loadData, so a refresh and the first load pick the same
            // presenter call.
            if (UserLoader.user == null) {
                refreshView.isEnabled = true

                presenter?.reloadBookShelf()


            } else {
                refreshView.isEnabled = true
                presenter?.loadBookShelf()
            }
        }

    }

    override fun loadData() {
        super.loadData()
        if (UserLoader.user == null) {
            refreshView.isEnabled = true
            presenter?.reloadBookShelf()

        } else {
            refreshView.isEnabled = true
            presenter?.loadBookShelf()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): CollectionFragment {
            val fragment = CollectionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The cast holds because showAlbums is the only place data is set, and it always passes
     * AlbumBean lists.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val collBookBean = adapter!!.data[position] as AlbumBean
        BookJumper.jump(activity as Activity, collBookBean.albumId.toString(), null)
    }

    override fun onPause() {
        super.onPause()
        // Ends the page timing that onResume starts under the same page name.
        com.tendcloud.tenddata.TCAgent.onPageEnd(activity, "我听_收藏")
    }

    override fun onResume() {
        super.onResume()
        com.tendcloud.tenddata.TCAgent.onPageStart(activity, "我听_收藏")
        // The shelf may have changed on another screen (e.g. a book added on its detail page).
        if (UserLoader.loginStatus) {
            presenter?.loadBookShelf()
        }
    }


    /**
     * Stops the spinner, hides the list and shows the go-home panel.
     */
    override fun hideLoading() {
        super.hideLoading()
        refreshView.isRefreshing = false
        rv_collection.visibility = View.GONE
        ll_listen_go_home.visibility = View.VISIBLE
    }


}
