/*
 * Shows the now-playing screen for an audio title and keeps it in step with AudioPlaybackService
 * through a MediaBrowserCompat. The browser is built lazily when onStart first uses it. Once
 * connectionCallback runs, it installs a MediaControllerCompat, wires the transport buttons and
 * registers PlaybackCallback, which drives the seek bar, play icon and status text. The view
 * model's audioInfo and episode streams fill in the titles and covers; they are subscribed on
 * every resume and delivered on the main thread. Local broadcasts for media buttons and session
 * events for purchase or login errors feed into the same skip and dialog paths.
 */
package com.pelrito.audioapp.component.player

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.pelrito.audio.domain.model.AudioEpisode
import com.pelrito.audio.domain.model.AudioInfo
import com.pelrito.audio.presentation.component.audio.AudioPlayViewModelFactory
import com.pelrito.audioapp.R
import com.pelrito.audioapp.core.injection.AppInfo
import com.pelrito.audioapp.util.CountFormatter
import com.pelrito.audioapp.util.DialogUtils
import com.pelrito.audioapp.util.DurationFormatter
import com.pelrito.audioapp.component.authorization.LoginActivity
import com.pelrito.audioapp.component.detail.CatalogFragment
import com.pelrito.audioapp.component.detail.PurchaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import vcokey.io.component.graphic.ImageLoader
import vcokey.io.component.util.StatusBarUtils
import vcokey.io.component.widget.IconTextView

class NowPlayingActivity : AppCompatActivity() {
    /**
     * Each view property runs findViewById on every access rather than caching, so it returns null
     * before setContentView in onCreate.
     */
    private val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)
    private val title: TextView
        get() = findViewById(R.id.player_title)
    private val coverImage: ImageView
        get() = findViewById(R.id.player_cover_image)
    private val purchaseCount: IconTextView
        get() = findViewById(R.id.player_cover_count)
    private val playlist: View
        get() = findViewById(R.id.player_playlist)

    private val previousView: View
        get() = findViewById(R.id.player_pre)
    private val nextView: View
        get() = findViewById(R.id.player_next)
    private val status: TextView
        get() = findViewById(R.id.player_status)
    private val playView: ImageView
        get() = findViewById(R.id.player_play)

    private val currentTime: TextView
        get() = findViewById(R.id.player_current_time)
    private val totalTime: TextView
        get() = findViewById(R.id.player_total_time)
    private val progress: AppCompatSeekBar
        get() = findViewById(R.id.player_progress)
    private val coverMask: ImageView
        get() = findViewById(R.id.player_cover_mask)

    private val disposables = CompositeDisposable()
    /**
     * Being lazy, the browser is built on its first use in onStart, after connectionCallback and
     * playbackCallback have been assigned in declaration order.
     */
    private val mediaBrowser by lazy {
        MediaBrowserCompat(
                this,
                ComponentName(this, AudioPlaybackService::class.java),
                connectionCallback
        )
    }

    /**
     * The id is read once from the first intent and kept; onNewIntent reads a fresh id into a
     * local, so the playlist dialog and the purchase relaunch still use this first value.
     */
    private val id by lazy {
        readIntParam("id")
    }

    private val viewModel by lazy {
        AudioPlayViewModelFactory.create(AppInfo.getRepository())
    }

    /**
     * All controller-dependent wiring happens here, so the buttons do nothing until the browser
     * connection callback has run.
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun a() {
            super.a()
            val token = mediaBrowser.c()
            val mediaController = MediaControllerCompat(this@NowPlayingActivity, token)
            MediaControllerCompat.setMediaController(this@NowPlayingActivity, mediaController)

            val controller = MediaControllerCompat.getMediaController(this@NowPlayingActivity)
            // The controller state is read at click time, and PlaybackUtils.isPlaying chooses
            // between the two controller calls, so a single button toggles.
            playView.setOnClickListener {
                val state = controller.b().a()
                if (PlaybackUtils.isPlaying(state)) {
                    controller.a().b()
                } else {
                    controller.a().a()
                }
            }
            nextView.setOnClickListener {
                skipToNext(true)
            }
            previousView.setOnClickListener {
                skipToPrevious(true)
            }
            // The fragment tag includes the id, so dialogs for different titles get distinct tags.
            playlist.setOnClickListener {
                val dialog = CatalogFragment().apply {
                    arguments = a.a.a.a.a(Pair("id", id))
                }
                dialog.a(supportFragmentManager, "catalog" + id)
            }
            // The current state is pushed into the callback by hand before registering it, so the
            // screen is correct without waiting for the first change event.
            val metadata = controller.b()
            playbackCallback.onPlaybackStateChanged(metadata)

            mediaController.a(playbackCallback)
        }
    }

    private val playbackCallback: PlaybackCallback = PlaybackCallback()

    /**
     * Set while the user drags the seek bar, so the progress animation stops overwriting the
     * thumb; cleared only after the seek is sent.
     */
    private var seeking: Boolean = false

    /**
     * Mirrors controller state into the UI, and doubles as the animator listener that advances the
     * seek bar between state updates.
     */
    private inner class PlaybackCallback : MediaControllerCompat.Callback(), ValueAnimator.AnimatorUpdateListener {
        private var progressAnimator: ValueAnimator? = null

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            if (state != null) {
                updatePlaybackState(state)
            }
            // Any running animation is dropped on every state change, so in states other than
            // playing the bar stays where updatePlaybackState put it.
            progressAnimator?.cancel()
            progressAnimator = null

            // With a value of 1250 from state.b(), this gives 12.5 and truncates to 12, while
            // updatePlaybackState rounds the same value to 13; the playing branch then overwrites
            // it with 12.
            val progress = (state?.b() ?: 0L) / 100f
            val currentProgress = progress.toInt()

            // While playing, animate the seek bar towards its end at one step per 100 ms
            if (state?.a() == PlaybackStateCompat.STATE_PLAYING) {
                this@NowPlayingActivity.progress.progress = currentProgress
                progressAnimator = ValueAnimator.ofInt(currentProgress, this@NowPlayingActivity.progress.max)
                        .setDuration((this@NowPlayingActivity.progress.max - currentProgress) * 100L)
                progressAnimator?.let {
                    it.interpolator = LinearInterpolator()
                    it.addUpdateListener(this)
                    it.start()
                }
            }
        }

        /**
         * Only the purchase event is handled; a code of 403 offers login, and any other code,
         * including 0 when the extra is absent, opens the purchase dialog.
         */
        override fun onSessionEvent(event: String, extras: Bundle) {
            super.onSessionEvent(event, extras)
            if ("error.NEED_PURCHASE" == event) {
                val code = extras.getInt("extra.ERROR_CODE")
                val message = extras.getString("extra.ERROR_MESSAGE")
                if (code == 403) {
                    DialogUtils.showConfirmDialog(this@NowPlayingActivity, "您还没有登录，现在登录吗？", Runnable {
                        LoginActivity.start(this@NowPlayingActivity)
                    })
                } else {
                    showPurchaseDialog()
                }
            }
        }

        /**
         * Cancelling during a drag ends this animator for good; a new one starts only with the
         * next playback state change.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (seeking) {
                animation.cancel()
                return
            }
            progress.progress = animation.animatedValue as Int
        }
    }

    /**
     * A query parameter on the intent's data URI wins over an extra of the same key; a missing key
     * gives 0, and a non-numeric query value throws NumberFormatException.
     */
    private fun readIntParam(key: String): Int {
        var value: Int? = null
        intent.data?.getQueryParameter(key)?.let {
            value = Integer.parseInt(it)
        }
        if (value == null) {
            value = intent.getIntExtra(key, 0)
        }
        return value ?: 0
    }


    /**
     * Both bars use the same divide-by-100 scale as the seek call, but secondaryProgress uses
     * integer division while progress rounds. Only four states get status text; any other state
     * clears it.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat) {
        progress.progress = Math.round(state.b() / 100f)
        progress.secondaryProgress = (state.c() / 100L).toInt()
        val resId = if (PlaybackUtils.isPlaying(state.a()))
            R.drawable.ic_player_action_pause else R.drawable.ic_player_action_play
        playView.setImageResource(resId)
        status.text = when (state.a()) {
            PlaybackStateCompat.STATE_PLAYING -> "正在播放"
            PlaybackStateCompat.STATE_BUFFERING -> "缓冲中"
            PlaybackStateCompat.STATE_CONNECTING -> "正在连接"
            PlaybackStateCompat.STATE_PAUSED -> "已暂停"
            else -> ""
        }
    }

    private fun updateEpisodeInfo(info: AudioInfo) {
        toolbar.title = info.title
        purchaseCount.text = CountFormatter.format(info.subscriptionCount) + "订阅"
    }

    private fun updateTrackInfo(episode: AudioEpisode) {
        val playlist = viewModel.playlist
        // With an empty playlist this is false, so both buttons stay visible unless isLastEpisode
        // says otherwise.
        val endOfItems = !playlist.items.isEmpty() && playlist.items.last().id == viewModel.currentEpisodeId
        val isLast = viewModel.isLastEpisode()


        previousView.visibility = if (endOfItems) View.GONE else View.VISIBLE
        nextView.visibility = if (isLast) View.GONE else View.VISIBLE
        title.text = String.format("第%d集 %s", episode.number, episode.title)
        // A duration of 90 gives a bar maximum of 900.
        totalTime.text = DurationFormatter.format(episode.duration.toLong())
        // The seek bar counts in tenths of a second
        progress.max = episode.duration * 10
        ImageLoader.with(this)
                .load(episode.coverUrl)
                .transition(com.bumptech.glide.load.d.c.c.c())
                .into(coverImage)
    }

    companion object Launcher {

        private const val TAG = "NowPlayingActivity"

        /**
         * SINGLE_TOP routes a relaunch onto an existing top instance through onNewIntent instead
         * of stacking a second screen.
         */
        fun start(context: Context, id: Int, episodeId: Int) {
            val intent = Intent(context, NowPlayingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("id", id)
            intent.putExtra("episode_id", episodeId)
            context.startActivity(intent)
        }
    }


    /**
     * Broadcast-driven skips pass onUserClick as false, so they only update the buttons and send
     * no controller command.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            when (intent.action ?: return) {
                "action.MEDIA_BUTTON_NEXT" ->
                    skipToNext(onUserClick = false)
                "action.MEDIA_BUTTON_PRE" ->
                    skipToPrevious(onUserClick = false)
                "action.MEDIA_BUTTON_PLAY_ITEM" -> {
                    val controller = MediaControllerCompat.getMediaController(this@NowPlayingActivity)
                    // When the controller has no metadata nothing is selected; otherwise the
                    // episode_id key is converted to Int for the view model.
                    val metadata = controller.c()
                    metadata?.let {
                        val episodeId = it.b("episode_id").toInt()
                        viewModel.selectEpisode(episodeId)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audio_player_act)

        StatusBarUtils.setTranslucentStatus(window)

        viewModel.initialize()

        // The receiver is registered before loading begins and unregistered in onDestroy, matching
        // the activity's whole lifetime.
        val intentFilter = IntentFilter()
        intentFilter.addAction("action.MEDIA_BUTTON_NEXT")
        intentFilter.addAction("action.MEDIA_BUTTON_PRE")
        intentFilter.addAction("action.MEDIA_BUTTON_PLAY_ITEM")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Integer division truncates, so progress 25 displays as 2.
                currentTime.text = DurationFormatter.format(progress / 10L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val controller = MediaControllerCompat.getMediaController(this@NowPlayingActivity)
                // The bar value is scaled back by 100 for the controller, so progress 25 sends
                // 2500.
                controller.a().a(seekBar.progress * 100L)
                seeking = false
            }

        })

        // The view model is loaded and pointed at the episode before the service is started with
        // the same id and episode, both defaulting to 0 when absent.
        viewModel.loadAudio(id, TAG)
        val episodeId = readIntParam("episode_id")
        viewModel.selectEpisode(episodeId)
        AudioPlaybackService.LAUNCHER.start(this, id, episodeId)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        viewModel.disposables.c()
    }

    /**
     * setIntent must come first so readIntParam reads the new intent; the service is not restarted
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val id = readIntParam("id")
        viewModel.loadAudio(id, TAG)
        val episodeId = readIntParam("episode_id")
        viewModel.selectEpisode(episodeId)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd("audio_player")
        disposables.c()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("audio_player")
        MobclickAgent.onResume(this)
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Both streams are observed on the main thread because their handlers touch views.
        disposables.addAll(
                viewModel.audioInfo.a()
                        .a(AndroidSchedulers.mainThread())
                        .b { updateEpisodeInfo(it) }
                        .k_(),
                viewModel.episode.a()
                        .a(AndroidSchedulers.mainThread())
                        .b { updateTrackInfo(it) }
                        .k_()
        )
    }

    override fun onStart() {
        super.onStart()
        mediaBrowser.a()
    }

    override fun onStop() {
        super.onStop()
        // The safe call covers a stop before any controller was set, which happens when the
        // connection never completed.
        MediaControllerCompat.getMediaController(this)?.b(playbackCallback)
        mediaBrowser.b()
    }

    /**
     * A command reaches the controller only for user clicks, and only when the view model reports
     * a next item; otherwise nextView is passed to a different call.
     */
    private fun skipToNext(onUserClick: Boolean) {
        if (viewModel.hasNext()) {
            com.a.a.a.a.a.c(previousView)
            if (onUserClick) {
                val controller = MediaControllerCompat.getMediaController(this)
                controller.a().c()
            }
            return
        }
        com.a.a.a.a.a.a(nextView)
    }

    private fun skipToPrevious(onUserClick: Boolean) {
        if (viewModel.hasPrevious()) {
            com.a.a.a.a.a.c(nextView)
            if (onUserClick) {
                val controller = MediaControllerCompat.getMediaController(this)
                controller.a().d()
            }
            return
        }
        com.a.a.a.a.a.a(previousView)
    }

    private var purchaseDialog: PurchaseDialog? = null

    /**
     * Does nothing without a current episode; any earlier dialog is handled before the new one
     * replaces the single held reference.
     */
    private fun showPurchaseDialog() {
        val episode = viewModel.currentEpisode()
        episode?.let {
            purchaseDialog?.b()
            val dialog = PurchaseDialog.newInstance(episode.title, episode.subtitle)
            val episodeId = episode.id
            purchaseDialog = dialog
            dialog.setOnPurchaseClickListener {
                dialog.b()
                // The service is restarted for the same episode with autoOpenPlayer and
                // authRequired set.
                AudioPlaybackService.LAUNCHER.start(this, id, episodeId, autoOpenPlayer = true, authRequired = true)
            }
            dialog.a(supportFragmentManager, "purchase_info")
        }
    }
}
