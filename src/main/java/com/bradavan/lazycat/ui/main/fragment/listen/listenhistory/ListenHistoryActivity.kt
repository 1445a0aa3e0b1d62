/*
 * Lists albums the user has listened to, with pull-to-refresh, an edit mode for selecting and
 * deleting entries, and resuming playback from the last chapter heard. loadData and refresh both
 * ask presenter.loadHistory, whose answers arrive through showHistoryList, showAlbumHistory or
 * showLoadError. Resuming first looks for the chapter in MusicLoader's cached queue. If it is
 * missing, the album goes to presenter.loadChapters, and showPlayList plays from the matching
 * index or from the start. Edit mode lives in Rel_notbottom's visibility, bt_not_checkall's tag
 * and the adapter's selection, and both ways out of it reset the panel and the tag.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.bean.HistoryBean
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.lazy.AlbumBean
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.pelrito.audioapp.R
import kotlinx.android.synthetic.main.lcat_activity_listen_history.*
import navigation.BookJumper
import app.format.AppLog
import app.format.ToastUtils
import app.di.SubScribeManageInjector

/**
 * 听书历史
 */

class ListenHistoryActivity : BaseActivity<ListenHistoryPresenter>(), IListenHistoryView {

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)

    }


    override fun initView() {

        tv_bar_title.text = "收听历史"

        tool_bar.setNavigationOnClickListener {
            finish()
        }

        // The panel starts hidden, and its visibility is the edit-mode flag the toggle below
        // reads.
        Rel_notbottom.visibility = View.GONE
        val manager = LinearLayoutManager(this)
        recy_not_list.layoutManager = manager
        mAdapter = HistoryAdapter(R.layout.lcat_item_notification)
        recy_not_list.adapter = mAdapter
        mAdapter.bindToRecyclerView(recy_not_list)
        refreshView.isRefreshing = false
        refreshView.setScollUpChild(recy_not_list)

        refreshView.setOnRefreshListener {
            presenter?.loadHistory()
        }

        // The tag holds the select-all state as a Boolean; it must be set before OnClickCheckAll
        // casts it, or that cast fails on null.
        bt_not_checkall.tag = false

        // The title bar's right text enters edit mode (check boxes and the select-all/delete bar)
        // and leaves it again, dropping the selection.
        tv_bar_right_text.setOnClickListener {
            // Example: panel GONE gives editing true, so the panel shows and the text becomes
            // "取消". The next tap hides it, resets select-all and clears the selection.
            val editing = Rel_notbottom.visibility != View.VISIBLE
            Rel_notbottom.visibility = if (editing) View.VISIBLE else View.GONE
            tv_bar_right_text.text = if (editing) "取消" else "删除"
            if (!editing) {
                bt_not_checkall.text = "全选"
                bt_not_checkall.tag = false
                mAdapter.clearSelection()
            }
            mAdapter.setEditMode(editing)
        }

        mAdapter.setOnSkipMusicListener(object : HistoryAdapter.OnSkipMusicListener {
            override fun onSkipMusic(albumid: Long, albumName: String, read_last_chapter_id: String) {
                val queueList = MusicLoader.getMusicList(albumid.toString())
                var isqueueList = false
                for ((index, music) in queueList.withIndex()) {
                    // The stored chapter id is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException here.
                    if (music.chapte_id == read_last_chapter_id.toInt()) {
                        System.out.println("--------->读取播放列表进入$queueList")
                        MusicServiceClient.playList(index, queueList, albumid.toString(), albumName)
                        isqueueList = true
                        BookJumper.jump(this@ListenHistoryActivity, fab_musis_bg)


                    }
                }
                // If the chapter is not in the cached queue, or the queue is empty, the album and
                // chapter go to presenter.loadChapters instead.
                if (!isqueueList) {

                    presenter?.loadChapters(albumid.toString(), albumName, read_last_chapter_id.toInt())

                }
            }

        })

    }


    /**
     * Set in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit internal var mAdapter: HistoryAdapter


    @OnClick(R.id.bt_not_checkall)
    fun OnClickCheckAll() {
        // True means everything is selected. Example: tag false gives the text "取消全选" and
        // selectAll, and the tag becomes true.
        val isChecked = bt_not_checkall.tag as Boolean
        if (isChecked) {
            bt_not_checkall.text = "全选"
            mAdapter.clearSelection()
        } else {
            bt_not_checkall.text = "取消全选"
            mAdapter.selectAll()
        }
        bt_not_checkall.tag = !isChecked
    }


    @OnClick(R.id.bt_not_delete)
    fun OnClickDelete() {
        // With nothing selected, only a toast is shown and no dialog opens.
        if (mAdapter.selectedIds.size == 0) {

            ToastUtils.showCenteredToast("请至少选择一个要删除记录")
            return
        }
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage("是否删除已选中的历史记录？")
        dialog.setPositiveButton("确定", { di, p1 ->
            presenter?.deleteHistory(ArrayList(mAdapter.selectedIds))
            bt_not_checkall.text = "全选"
            bt_not_checkall.tag = false
            Rel_notbottom.visibility = View.GONE
            mAdapter.setEditMode(false)
            tv_bar_right_text.text = "删除"
            // Rows are removed from the adapter directly, alongside the presenter's delete, so the
            // list updates without a reload.
            mAdapter.removeSelected()
            ToastUtils.showCenteredToast("删除成功~")
            // This stops the refresh indicator and installs the empty layout, whether or not rows
            // remain.
            showLoadError()
        })
        dialog.setNegativeButton("取消", { di, p1 ->
            di.dismiss()
        })
        dialog.show()
    }


    override fun showPlayList(albumid: Int, bookName: String, chapter: Int, musicList: MutableList<MusicBean>) {
        // The chapter is matched against chapte_id in MusicLoader's queue for albumid.
        val mPlayQueueList = MusicLoader.getMusicList(albumid.toString())
        var isqueueList = false
        for ((index, music) in mPlayQueueList.withIndex()) {
            if (chapter == music.chapte_id) {
                AppLog.logMessage("更新目录index:$index--->${music.chapte_id}musicList:${mPlayQueueList.size}")
                MusicServiceClient.playList(index, mPlayQueueList, albumid.toString(), bookName)
                isqueueList = true
                BookJumper.jump(this, fab_musis_bg)
            }
        }
        // If no entry matches, playback starts at index 0 of the same queue; for example, chapter
        // 57 absent from the queue plays the first item.
        if (!isqueueList) {
            AppLog.logMessage("没找到最新:")
            MusicServiceClient.playList(0, mPlayQueueList, albumid.toString(), bookName)
            BookJumper.jump(this, fab_musis_bg)
        }


    }

    override fun onPause() {
        super.onPause()
        // Ends the page timing started in onResume under the same name.
        TCAgent.onPageEnd(this, "收听历史")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, "收听历史")
    }

    override fun showAlbumHistory(booksBeans: MutableList<AlbumBean>) {
        // An empty list shows the empty layout instead of replacing the adapter data.
        if (booksBeans.isEmpty()) {
            showLoadError()
            return
        }
        refreshView.isRefreshing = false
        mAdapter.setNewData(booksBeans)
    }

    override fun showLoadError() {
        refreshView.isRefreshing = false

        mAdapter.setEmptyView(R.layout.view_song_empty, recy_not_list)
    }

    override fun showHistoryList(booksBeans: List<HistoryBean>) {
        // The rows shown come from AlbumLoader.getHistoryList(); booksBeans only decides
        // emptiness, and either list being empty shows the empty layout.
        val loadAllHistory = AlbumLoader.getHistoryList()
        if (booksBeans.isEmpty() || loadAllHistory.isEmpty()) {
            showLoadError()
            return
        }
        refreshView.isRefreshing = false

        mAdapter.setNewData(loadAllHistory)
    }

    override fun getLayoutId(): Int {
        return R.layout.lcat_activity_listen_history
    }


    /**
     * The first load uses the same presenter call as pull-to-refresh.
     */
    override fun loadData() {

        presenter?.loadHistory()

    }
}
