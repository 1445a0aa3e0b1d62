/*
 * Lists the signed-in user's books that have updates in a refreshable RecyclerView and starts
 * playback when a row is tapped. A tap looks up the book's chapter list in MusicLoader, finds the
 * entry whose chapte_id equals the row's last_chapter_id, passes the list and index to
 * MusicServiceClient, then opens the player through BookJumper. If no entry matches, the presenter
 * loads chapters and calls back into showChapters, which repeats the lookup and falls back to
 * index 0. A LoginEvent on the EventBus either reloads the list or shows the empty view.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tendcloud.tenddata.TCAgent
import com.pelrito.audioapp.R
import com.bradavan.lazycat.bean.UpdateMyBean
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.event.LoginEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseLazyFragment
import kotlinx.android.synthetic.main.lcat_activity_orde_record.*
import app.format.AppLog
import navigation.BookJumper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 加载有更新的
 */
class UpdateMyFragment : BaseLazyFragment<UpdatePresenterImpl>(),UpdateView {

    /**
     * Called by the presenter after loadChapters. The list is read again from MusicLoader by book
     * id, and the local musicList shadows the parameter. For example, if chapterId 105 sits at
     * index 3, playback starts at index 3.
     */
    override fun showChapters(bookId: Int, bookName: String, chapterId: Int, musicList: List<MusicBean>) {
        showLoading()
        val musicList = MusicLoader.getMusicList(bookId.toString())
        var found = false
        for ((index, item) in musicList.withIndex()) {
            if (chapterId == item.chapte_id) {
                AppLog.logMessage("更新目录index:"+index+"--->"+item.chapte_id+"musicList:"+musicList.size)
                MusicServiceClient.playList(index,musicList,bookId.toString(),bookName)
                BookJumper.jump(mFragmentComponent.getActivity(),fab_musis_bg)
                found = true
            }
        }
        // If no entry carries chapterId, playback starts at index 0, the first entry of the list.
        if (!found) {
            AppLog.logMessage("没找到最新:")
            MusicServiceClient.playList(0,musicList,bookId.toString(),bookName)
            BookJumper.jump(mFragmentComponent.getActivity(),fab_musis_bg)
        }
    }

    companion object {

        fun newInstance(): UpdateMyFragment {

            // The bundle is left empty because the fragment takes no arguments.
            val args = Bundle()

            val fragment = UpdateMyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: UpdateFragmentAdapter
    override fun getLayoutId(): Int  = R.layout.lcat_activity_orde_record

    override fun injectDependencies() {
        mFragmentComponent.inject(this)
    }

    override fun initView() {
        // il_layout is hidden; this page uses only rv_order and refreshView.
        il_layout.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity)
        rv_order.layoutManager = layoutManager
        adapter = UpdateFragmentAdapter(R.layout.lcat_item_update)
        rv_order.adapter = adapter
        // This registration pairs with the unregister in onDestroy, so isLoginEvent receives
        // events only after initView has run.
        EventBus.getDefault().register(this)
        refreshView.isRefreshing = false
        refreshView.setScollUpChild(rv_order)
    }

    override fun initListeners() {
        super.initListeners()

        // A pull-to-refresh reloads through the presenter; the spinner stops in showUpdateList or
        // showUpdateError.
        refreshView.setOnRefreshListener {
            presenter?.loadUpdates()
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            var data = adapter.data[position] as UpdateMyBean
            val musicList = MusicLoader.getMusicList(data.book_id.toString())
            var found = false
            for ((index, item) in musicList.withIndex()) {
                if (data.last_chapter_id.toInt() == item.chapte_id) {
                    AppLog.logMessage("有更新播放的位置index:"+index+"--->"+data.last_chapter_id+"musicList:"+musicList.size)
                    MusicServiceClient.playList(index,musicList,data.book_id.toString(),data.book_name)
                    BookJumper.jump(mFragmentComponent.getActivity(),fab_musis_bg)
                    found = true
                }
            }
            // Chapter not cached locally: ask the presenter to load it
            if (!found) {
                // showError is shown first; when the load succeeds, the presenter calls back into
                // showChapters, which does the playback.
                showError()
                var data_id = data.book_id
                presenter?.loadChapters(data_id.toString(),data.book_name,data.last_chapter_id.toInt())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isLoginEvent(event:LoginEvent) {
        // A true status reloads the list; a false status shows the same empty view as loadData
        // does without a user.
        if (event.status) {
            presenter?.loadUpdates()
        }else{
            showUpdateError()
        }
    }


    override fun loadData() {
        // With no user, no request is made and the empty view is shown.
        if (UserLoader.getUser() == null){
            showUpdateError()
        }else{
            presenter?.loadUpdates()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The adapter registers itself when its first row shows; it leaves the bus with the page.
        EventBus.getDefault().unregister(adapter)
    }

    override fun onPause() {
        super.onPause()
        // The same page name is used in onResume, so each start is paired with an end.
        TCAgent.onPageEnd(activity, "我听_有更新");
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(activity, "我听_有更新");
    }

    override fun showUpdateError() {
        refreshView.isRefreshing = false
        // Stops the spinner and makes the empty layout the placeholder shown when rv_order has no
        // rows.
        adapter.setEmptyView(R.layout.view_song_empty, rv_order)
    }

    override fun showUpdateList( bookBeans: List<UpdateMyBean>) {
        // setNewData runs before the empty check, so an empty result also clears the old rows
        // before the empty view appears.
        adapter.setNewData(bookBeans)
        if (bookBeans.isEmpty())
            showUpdateError()
        else {
            refreshView.isRefreshing = false
        }
    }

}
