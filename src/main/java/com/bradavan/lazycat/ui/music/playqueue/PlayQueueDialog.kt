/*
 * Shows the current play queue in a bottom sheet and lets the user play a track, switch play mode,
 * flip the list order or close the sheet. onCreate makes the presenter and the adapter, and
 * onCreateDialog then inflates the views, wires the listeners and asks the presenter for the
 * queue, which comes back through showQueue. onStart sizes the window to five sevenths of the
 * screen height and opens the sheet fully expanded. The shared layout manager, the isReversed flag
 * and the queue index from MusicServiceClient together decide the list order and where it scrolls.
 */
package com.bradavan.lazycat.ui.music.playqueue

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tendcloud.dot.DotOnclickListener
import com.bradavan.lazycat.MusicApp
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.player.MusicServiceClient
import com.pelrito.audioapp.R

import playmode.PlayMode
import helper.PlayModeIconHelper
import app.format.DensityUtil

/**
 * Bottom sheet fragment that also acts as the presenter's view, receiving the loaded queue in
 * showQueue.
 */
@SuppressLint("ValidFragment")
class PlayQueueDialog : BottomSheetDialogFragment(), PlayQueueView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var playModeTv: TextView
    private lateinit var songSumTv: TextView
    private lateinit var playModeIv: ImageView

    //关闭按钮
    private lateinit var llClose: LinearLayout
    /**
     * Created and attached in onCreate and detached in onDetach, so presenter callbacks can only
     * reach this dialog while it is attached.
     */
    private var presenter: PlayQueuePresenter? = null

    /**
     * Starts empty and is handed to the adapter in onCreate, then replaced by the list that
     * showQueue receives.
     */
    private var songs: MutableList<MusicBean> = mutableListOf()
    private var adapter: QueueAdapter? = null

    /**
     * Taken from the sheet's container in onCreateDialog and used in onStart to set the peek
     * height and expand the sheet.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    private lateinit var tvReverse: TextView
    private lateinit var ivDetail: ImageView
    /**
     * One instance is kept so the reverse toggle can change its direction and reattach it instead
     * of building a new one.
     */
    var layoutManager: LinearLayoutManager? =null

    /**
     * Starts false and flips on each tap of tvReverse, which picks the branch that toggle runs.
     */
    var isReversed = false

    companion object Factory {
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(): PlayQueueDialog {
            val args = Bundle()
            val fragment = PlayQueueDialog()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        var rootView = LayoutInflater.from(context).inflate(R.layout.dialog_playqueue, null)
        recyclerView = rootView.findViewById(R.id.rcv_songs) as RecyclerView
        playModeTv = rootView.findViewById(R.id.tv_play_mode) as TextView
        songSumTv = rootView.findViewById(R.id.tv_song_sum) as TextView
        playModeIv = rootView.findViewById(R.id.iv_play_mode) as ImageView
        llClose = rootView.findViewById(R.id.ll_close) as LinearLayout
        tvReverse = rootView.findViewById<TextView>(R.id.tvReverse)
        ivDetail = rootView.findViewById<ImageView>(R.id.ivdeatil)
        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // Relies on onCreate having already created the adapter; if it is null, the list has no
        // adapter.
        recyclerView.adapter = adapter
        adapter?.bindToRecyclerView(recyclerView)
        // Jumps toward the index of the playing track, and showQueue repeats this once the real
        // data arrives.
        recyclerView.scrollToPosition(MusicServiceClient.getQueueIndex())
        bindListeners()
        dialog.setContentView(rootView)
        (rootView.parent as View).setBackgroundColor(Color.TRANSPARENT)//去除底部背景色
        // Must run after every view lookup above, because the showQueue callback writes to
        // songSumTv and recyclerView.
        presenter?.loadQueue()
        // The root view has a parent only after setContentView, and that parent is the sheet
        // container the behavior controls.
        behavior = BottomSheetBehavior.from((rootView.parent as View))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = FrameLayout.LayoutParams.MATCH_PARENT
        // Integer division happens before the multiplication, so a screen height of 1920 gives
        // 1920 / 7 = 274, then 274 * 5 = 1370 pixels.
        params?.height = MusicApp.screenSize.y / 7 * 5
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Setting the peek height to the window height makes the sheet open at its full size; the
        // 300 dp fallback applies only when the window attributes are null.
        behavior?.setPeekHeight(params?.height ?: DensityUtil.dp2px(300f))
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

    }

    override fun onDetach() {
        super.onDetach()
        // Detaching here stops a late queue result from reaching views that are no longer
        // attached.
        presenter?.detachView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PlayQueuePresenter()
        presenter?.attachView(this)
        adapter = QueueAdapter(songs)
    }

    override fun showQueue(songs: MutableList<MusicBean>) {
        this.songs = songs
        // A queue of 12 songs, for example, shows "(12)".
        songSumTv.text = "(" + songs.size + ")"
        refreshPlayMode()
        adapter?.setNewData(this.songs)
        recyclerView.scrollToPosition(MusicServiceClient.getQueueIndex())
        // The empty layout is set only when the list is empty, so a queue that has songs never
        // gets it.
        if (songs.isEmpty()) adapter?.setEmptyView(R.layout.view_queue_empty)
    }

    fun showDialog(context: AppCompatActivity) {
        show(context.supportFragmentManager, "dialog")
    }

    /**
     * Receives child view clicks from the adapter and takes no action on them.
     */
    private object EmptyItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener{
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
            // 子控件点击暂不处理
            view.id
        }

    }

    private fun bindListeners() {

        //播放模式监听
        playModeTv.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        PlayModeIconHelper.updatePlayMode(playModeIv, true)
                        playModeTv.text = PlayMode.Companion.getPlayModeText()
                    }

                })
        )

        playModeIv.setOnClickListener (
                DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        PlayModeIconHelper.updatePlayMode(view as ImageView, true)
                        playModeTv.text = PlayMode.Companion.getPlayModeText()

                    }

                })
        )
        //播放音乐监听
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // A tap whose view id is iv_love or iv_more returns early; any other tap plays that
            // adapter position and closes the sheet. Reversing the layout changes only how rows
            // are drawn, so the position still matches the queue index.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                /**
                 * 收藏 更多功能
                 */
                if (view.id == R.id.iv_love || view.id == R.id.iv_more) {
                    return
                }
                //播放
                MusicServiceClient.playIndex(position)
                this@PlayQueueDialog.adapter?.notifyDataSetChanged()
                dismiss()
            }

        }

        adapter?.onItemChildClickListener = EmptyItemChildClickListener

        tvReverse.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Turns on reversed order. Reassigning the layout manager and the adapter
                        // makes the list lay itself out again with the new direction, and the
                        // scroll then brings the last item into view.
                        if (isReversed == false){
                            layoutManager!!.setReverseLayout(true)
                            layoutManager!!.setStackFromEnd(true)
                            recyclerView.layoutManager = layoutManager
                            recyclerView.adapter=adapter
                            isReversed = true
                            ivDetail.setImageResource(R.drawable.ic_deatil_positive)
                            tvReverse.setText("正序")
                            println("--------a"+songs.size)
                            recyclerView.scrollToPosition(songs.size-1)
                        }else{
                            // Back to normal order: the same reattach step, then a scroll to the
                            // track that is playing now.
                            layoutManager!!.setReverseLayout(false)
                            layoutManager!!.setStackFromEnd(false)
                            recyclerView.layoutManager = layoutManager
                            recyclerView.adapter=adapter
                            isReversed = false
                            ivDetail.setImageResource(R.drawable.ic_deatil_reverse)
                            tvReverse.setText("倒序")
                            recyclerView.scrollToPosition(MusicServiceClient.getQueueIndex())
                        }
                    }
                })

        )

    /**
     * 退出
     */
        llClose.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        dismiss()
                    }
                })
        )



    }

    /**
     * Closes the dialog object directly and does nothing when there is no dialog.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * 刷新播放模式布局
     */
    fun refreshPlayMode() {
        // Passes false where the click handlers pass true, so it only redraws the icon and label
        // for the current mode and does not change it.
        PlayModeIconHelper.updatePlayMode(playModeIv, false)
        playModeTv.text = PlayMode.Companion.getPlayModeText()
    }
    

    // A dialog shows no loading or error panel.
    override fun showLoading() {}

    /**
     * Left empty, so a failed load shows nothing beyond the views already on screen.
     */
    override fun showError() {}

    override fun hideLoading() {}
}
