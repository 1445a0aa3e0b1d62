/*
 * Shows one audio's detail screen, keyed by the id from the launching Intent, which also builds
 * the lazily created view model. onCreate connects the view model's request subjects to their
 * loaders and sets up the tabbed pager. onResume requests audio info and subscribes the UI to
 * results, button clicks and purchase messages. Purchasing is a chain: the purchase-all button
 * posts purchaseInfoRequest, showPurchaseInfo opens a PurchaseDialog whose confirm posts
 * purchaseRequest, and the resulting message is shown and broadcast as "purchased_changed".
 * Subscriptions made in onCreate go to the view model's set, and those made in onResume go to the
 * activity's set.
 */
package com.pelrito.audioapp.component.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent
import com.vcokey.component.tab.CuteTabLayout
import com.pelrito.audio.domain.base.ResetStatus
import com.pelrito.audio.domain.base.Resource
import com.pelrito.audio.domain.model.AudioInfo
import com.pelrito.audio.domain.model.Purchase
import com.pelrito.audio.presentation.component.audio.AudioDetailViewModel
import com.pelrito.audio.presentation.component.audio.ViewModelFactory
import com.pelrito.audioapp.R
import com.pelrito.audioapp.app.injection.RepositoryInjection
import com.pelrito.audioapp.component.authorization.LoginActivity
import com.pelrito.audioapp.component.player.NowPlayingActivity
import com.pelrito.audioapp.component.share.ShareDialog
import com.pelrito.audioapp.util.CountFormatter
import com.pelrito.audioapp.view.LoadingDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vcokey.io.component.graphic.GlideApp
import vcokey.io.component.window.StatusBarUtils
import java.util.concurrent.TimeUnit

class AudioDetailActivity : AppCompatActivity() {

    companion object Launcher {

        /**
         * Stores the id under the "id" extra, which is the key audioID reads back.
         */
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, AudioDetailActivity::class.java).putExtra("id", id))
        }
    }

    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val shareButton: View by lazy { findViewById<View>(R.id.detail_share) }
    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.detail_pager) }
    private val detailTab: CuteTabLayout by lazy { findViewById<CuteTabLayout>(R.id.detail_tab) }

    private val detailCover: ImageView by lazy { findViewById<ImageView>(R.id.detail_cover) }

    private val detailTitle: TextView by lazy { findViewById<TextView>(R.id.detail_title) }

    private val detailCaption: TextView by lazy { findViewById<TextView>(R.id.detail_caption) }


    private val detailPurchaseCount: TextView by lazy { findViewById<TextView>(R.id.detail_purchase_count) }
    private val purchaseAllButton: View by lazy { findViewById<View>(R.id.detail_purchase_all) }

    private val playAllButton: TextView by lazy { findViewById<TextView>(R.id.detail_play_all) }


    /**
     * Falls back to 0 when the Intent has no "id" extra, so a launch that skips start() loads id 0
     * instead of failing.
     */
    private val audioID: Int by lazy {
        intent.getIntExtra("id", 0)

    }

    /**
     * Built on first access in onCreate; it reads audioID, so it needs the launching Intent to be
     * present.
     */
    private val viewModel: AudioDetailViewModel by lazy {
        val repository = RepositoryInjection.provideAudioRepository()
        val playRepository = RepositoryInjection.providePlayRepository()
        ViewModelFactory.createAudioDetailViewModel(repository, playRepository, audioID)
    }
    /**
     * Holds only the subscriptions created in onResume, kept apart from the view model's own set.
     */
    private val disposables = CompositeDisposable()
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audio_detail_act)
        StatusBarUtils.setTranslucent(window)
        StatusBarUtils.setLightMode(window)

        // Connect the view model's request streams to their loaders
        val audioInfoDisposable = viewModel.audioInfoRequest.subject.b()
                .a { viewModel.fetchAudioInfo() }
                .b { }
                .subscribe()
        // The fetched purchase info is reposted to purchaseInfo, which the onResume subscription
        // hands to showPurchaseInfo.
        val purchaseInfoDisposable = viewModel.purchaseInfoRequest.subject.b()
                .a { viewModel.fetchPurchaseInfo() }
                .b { viewModel.purchaseInfo.post(it) }
                .subscribe()
        // The c step maps each item to its message, or an empty string when that is null, and the
        // result is posted to purchaseMessage for onResume to show.
        val purchaseDisposable = viewModel.purchaseRequest.subject.b()
                .a { viewModel.purchaseAll() }
                .c { it.message.orEmpty() }
                .b { viewModel.purchaseMessage.post(it) }
                .subscribe()
        // These go to the view model's set rather than the activity's, so onPause leaves them
        // alone and only onDestroy passes them to c().
        viewModel.disposables.addAll(audioInfoDisposable, purchaseInfoDisposable, purchaseDisposable)
        // playHistory is loaded inside a Completable subscribed on Schedulers.b() and observed on
        // the main thread, so the button label is checked only after the load has finished.
        viewModel.disposables.add(Completable.fromAction { viewModel.loadPlayHistory() }
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // playHistory is read once the load finishes, on the main thread.
                    if (viewModel.playHistory != null) playAllButton.text = "继续播放"
                })

        // The pager's fragments receive the same audioID as this screen.
        viewPager.adapter = DetailPagerAdapter(supportFragmentManager, audioID)
        // With a limit of 3, up to three pages on either side of the current one stay alive
        // instead of being rebuilt.
        viewPager.offscreenPageLimit = 3
        detailTab.setupWithViewPager(viewPager)
        // Opens on the second tab (index 1) and jumps there without the scroll animation.
        viewPager.setCurrentItem(1, false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        shareButton.setOnClickListener {

            // Sharing does nothing while currentAudioInfo() is null, and the episode id is always
            // sent as 0.
            viewModel.currentAudioInfo()?.let {
                val shareDialog = ShareDialog().apply {
                    arguments = a.a.a.a(
                            "id" to it.id, "title" to it.title, "episode_id" to 0, "cover" to it.cover
                    )
                }
                shareDialog.show(supportFragmentManager, "share")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposables.c()
    }

    override fun onPause() {
        super.onPause()
        disposables.c()
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd("audio_detail")
    }

    override fun onResume() {
        super.onResume()

        // Posting here triggers fetchAudioInfo through the onCreate subscription, so the header is
        // fetched again on every resume.
        viewModel.audioInfoRequest.post(1)

        val resumeDisposable = viewModel.audioInfo.observe().a(AndroidSchedulers.mainThread()).b(this::dispatchAudioInfo).subscribe()

        // A logged-in user gets a loading dialog and a purchase-info request; anyone else is sent
        // to LoginActivity instead.
        val purchaseAllDisposable = RxView.a(purchaseAllButton).a(TimeUnit.MILLISECONDS).b {

            if (viewModel.account.isLoggedIn()) {
                loadingDialog.setMessage("正在获取订阅信息")
                loadingDialog.show()
                viewModel.purchaseInfoRequest.post(1)
            } else {
                LoginActivity.start(this)
            }
        }.subscribe()

        val playDisposable = RxView.a(playAllButton).a(TimeUnit.MILLISECONDS).b {

            openNowPlaying()
        }.subscribe()

        // showPurchaseInfo is the step that dismisses the loading dialog opened by the
        // purchase-all handler.
        val getPurchaseInfoDisposable = viewModel.purchaseInfo.subject.b().a(AndroidSchedulers.mainThread()).b(this::showPurchaseInfo).subscribe()

        // Each purchase message is shown as a toast, and the next b step then sends a local
        // "purchased_changed" broadcast.
        val errorDisposable = viewModel.purchaseMessage.subject.b().a(AndroidSchedulers.mainThread()).b {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }.b {
            LocalBroadcastManager.getInstance(this).a(Intent("purchased_changed"))

        }.subscribe()

        // onPause passes this set to c(), and each resume subscribes again from scratch.
        disposables.addAll(resumeDisposable, purchaseAllDisposable, playDisposable, getPurchaseInfoDisposable, errorDisposable)
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("audio_detail")
    }

    private fun dispatchAudioInfo(eventInfo: AudioInfo) {

        detailTitle.text = eventInfo.title
        detailCaption.text = eventInfo.caption
        // The subscriber count is passed through CountFormatter before the suffix is appended.
        detailPurchaseCount.text = CountFormatter.format(eventInfo.subscribeCount) + "人订阅"
        GlideApp.with(this).load(eventInfo.cover).transition(DrawableTransitionOptions.withCrossFade()).into(detailCover)
    }

    private fun openNowPlaying() {

        // Playback resumes at the saved chapter when history exists and otherwise starts at the
        // first chapter; with neither history nor audio info, nothing opens.
        val history = viewModel.playHistory
        if (history != null) {
            NowPlayingActivity.start(this, audioID, history.chapterId)
        } else {
            viewModel.currentAudioInfo()?.let {
                NowPlayingActivity.start(this, audioID, it.firstChapterId)
            }

        }

    }

    /**
     * The loading dialog is dismissed before the status is checked, so statuses other than SUCCESS
     * and ERROR only close it.
     */
    private fun showPurchaseInfo(it: Resource<Purchase>) {
        loadingDialog.dismiss()
        when (it.status) {
            ResetStatus.SUCCESS -> {
                // If audio info has not loaded yet, the method returns without a dialog or a
                // message.
                val audioInfo = viewModel.currentAudioInfo() ?: return
                // A count of 0 means there is nothing left to buy. If data is null the test fails,
                // and the dialog opens with a count of 0.
                if (it.data != null && it.data?.chapterCount == 0) {
                    Toast.makeText(this, "章节已全部订阅", Toast.LENGTH_SHORT).show()
                } else {
                    PurchaseDialog.newInstance(audioInfo.title, it.data?.chapterCount
                            ?: 0).apply {
                        setOnConfirmClickListener(View.OnClickListener {
                            viewModel.purchaseRequest.post(1)
                        })
                        show(supportFragmentManager, "purchase info")
                    }
                }
            }
            // A null or blank message, whitespace included, is replaced by the fallback text.
            ResetStatus.ERROR -> {
                val message = it.message
                Toast.makeText(this, if (message == null || message.isBlank()) "获取信息失败" else message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
