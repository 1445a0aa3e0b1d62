/*
 * A started service that plays audio episodes through an ExoPlayerAdapter and mirrors the result
 * into a media session and a foreground notification. LAUNCHER.start packs the audio id, episode
 * id and flags into an intent, and onStartCommand passes them to the view model. Three view-model
 * streams, subscribed in onCreate, drive the rest: new sources feed the player, episode changes
 * save history and rebuild metadata, and purchase events stop playback. MediaSessionCallback
 * handles media buttons, and PlaybackListener handles player events. Both share the pendingPlay,
 * autoPlayNext and firstRun flags.
 */
package com.pelrito.audioapp.component.player

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.pelrito.audio.domain.model.AudioEpisode
import com.pelrito.audio.domain.remote.error.PurchaseError
import com.pelrito.audio.presentation.component.audio.AudioPlayViewModel
import com.pelrito.audio.presentation.component.audio.AudioPlayViewModelProvider
import com.pelrito.audioapp.config.AppConfig
import com.pelrito.audioapp.core.di.AppInfo
import vcokey.io.component.graphic.GlideApp

class AudioPlaybackService : android.support.v4.media.d() {

    /**
     * Decides which browse root a connecting client receives in the root override below.
     */
    private val packageValidator: PackageValidator by lazy { PackageValidator(applicationContext) }
    private val mediaSession: MediaSessionCompat by lazy { MediaSessionCompat(applicationContext, "AudioPlaybackService") }
    /**
     * One builder instance is shared by onStartCommand and the override that logs onPrepare, and
     * each reports its state through it.
     */
    private val stateBuilder: PlaybackStateCompat.a by lazy { PlaybackStateCompat.a().a() }
    private val playback: ExoPlayerAdapter by lazy { ExoPlayerAdapter(this, PlaybackListener()) }
    private val viewModel: AudioPlayViewModel by lazy { AudioPlayViewModelProvider.provide(AppInfo.audioRepository()) }
    /**
     * Holds the three subscriptions made in onCreate so that onDestroy can dispose them together.
     */
    private val disposables: b.a.b.b = b.a.b.b()
    private val handler = Handler()
    /**
     * Last metadata passed to showNotification. onEpisodeLoaded builds on it, refreshNotification
     * needs it, and the stop override clears it.
     */
    private var currentMetadata: MediaMetadataCompat? = null
    private lateinit var notificationManager: MediaNotificationManager
    private val callback: MediaSessionCallback = MediaSessionCallback()

    /**
     * Set true only after the last episode completes. The play override then seeks to 0 so the
     * episode restarts. Any seek, pause, skip or play clears it.
     */
    private var pendingPlay = false
    /**
     * The source-change subscription sets it true, and skips and stop set it false. While it is
     * false, the play override takes the prepare path, which reloads instead of resuming.
     */
    private var autoPlayNext = false
    /**
     * Passed to the player together with each new media source. A player error sets it false, and
     * the source-change subscription sets it true again.
     */
    private var firstRun = true

    /**
     * The short form of start passes false for both purchase and reload.
     */
    companion object LAUNCHER {
        fun start(context: Context, id: Int, episodeId: Int) {
            start(context, id, episodeId, false, false)
        }

        fun start(context: Context, id: Int, episodeId: Int, purchase: Boolean, reload: Boolean) {
            val intent = Intent(context, AudioPlaybackService::class.java).apply {
                putExtra("id", id)
                putExtra("episode_id", episodeId)
                putExtra("purchase", purchase)
                putExtra("reload", reload)
            }
            context.startService(intent)
        }
    }

    /**
     * Uses notification id 667464, the same id refreshNotification posts to, so each call replaces
     * the previous notification. Any exception while building or starting the foreground
     * notification is printed and swallowed, so playback continues without foreground status.
     */
    private fun showNotification(metadata: MediaMetadataCompat) {
        mediaSession.a(metadata)
        currentMetadata = metadata
        try {
            startForeground(667464,
                notificationManager.buildNotification(metadata, playback.player.a()).d())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First runs the stop override, which clears metadata, stops the player and leaves the
     * foreground. It then sends "error.NEED_PURCHASE" with the error's code and message as extras.
     */
    private fun onPurchaseRequired(error: PurchaseError) {
        callback.g()
        mediaSession.a("error.NEED_PURCHASE",
            a.a.a.a.a("extra.ERROR_CODE" to error.code,
                "extra.ERROR_MESSAGE" to error.message))
    }

    /**
     * Layers ids, title and audio name over the current metadata, or over an empty one. A missing
     * current audio yields an empty name.
     */
    private fun onEpisodeLoaded(episode: AudioEpisode) {
        val metadataBuilder = MediaMetadataCompat.a(currentMetadata ?: MediaMetadataCompat.a().a())
                .a("id", viewModel.audioId.toString())
                .a("episode_id", viewModel.episodeId.toString())
                .a(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, episode.title as CharSequence)
                .a(MediaMetadataCompat.METADATA_KEY_TITLE, episode.title as CharSequence)
                .a(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, (viewModel.currentAudio()?.name ?: "") as CharSequence)
                .a(MediaMetadataCompat.METADATA_KEY_ALBUM, (viewModel.currentAudio()?.name ?: "") as CharSequence)
        // The 200x200 cover loads asynchronously. The notification is shown at once without art,
        // then shown again with art once the bitmap arrives.
        GlideApp.with(this)
                .f()
                .b(episode.cover)
                .b(200, 200)
                .a(object : com.bumptech.glide.f.a.g<Bitmap>() {
                    override fun a(resource: Bitmap, transition: com.bumptech.glide.f.b.f<in Bitmap>?) {
                        // If another episode was selected while the image loaded, the late bitmap
                        // is dropped so it cannot overwrite the newer episode's notification.
                        if (episode.id == viewModel.episodeId) {
                            metadataBuilder.a(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                            showNotification(metadataBuilder.a())
                        }
                    }
                })
        showNotification(metadataBuilder.a())
    }

    /**
     * Re-posts under the same id without calling startForeground. Does nothing once
     * currentMetadata is null, for example after stop.
     */
    private fun refreshNotification() {
        currentMetadata?.let {
            val builder = notificationManager.buildNotification(it, playback.player.a())
            notificationManager.manager.notify(667464, builder.d())
        }
    }

    /**
     * Known callers get "media_root_id" and every other caller gets "empty_root_id", which the
     * children override answers with null.
     */
    override fun a(clientPackageName: String, clientUid: Int): android.support.v4.media.d.a {
        return if (packageValidator.isKnownCaller(applicationContext, clientPackageName, clientUid))
            android.support.v4.media.d.a("media_root_id")
        else
            android.support.v4.media.d.a("empty_root_id")
    }

    override fun a(parentId: String, result: android.support.v4.media.d.h<MutableList<MediaBrowserCompat.MediaItem>>) {
        if (TextUtils.equals("empty_root_id", parentId)) {
            result.b(null)
            return
        }
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        if ("media_root_id" == parentId) {
            // The root has no browsable children.
        }
        result.b(mediaItems)
    }

    /**
     * The view model is started before the subscriptions below read its streams.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("AudioPlaybackService", "onCreate")
        viewModel.start()
        mediaSession.apply {
            a()
            a(stateBuilder.b())
            a(callback)
            a(true)
        }
        showNotification(mediaSession.c())
        notificationManager = MediaNotificationManager(this)

        val sourceChangeDisposable = viewModel.sourceChanges.a()
                .a { it.episodeId == viewModel.episodeId }
                .b {
                    // The filter above drops sources for any episode other than the one currently
                    // selected, so a stale URL is never played. The media source is built from the
                    // URL using the user agent from AppConfig.
                    val mediaSource = com.b.a.a.h.e.a(com.b.a.a.k.h(AppConfig.userAgent))
                            .a(Uri.parse(it.url))
                    playback.play()
                    playback.player.a(mediaSource, firstRun, true)
                }
                .b {
                    firstRun = true
                    autoPlayNext = true
                }
                .k_()

        // For each episode change, the current episode's position is saved to history, then its
        // metadata and notification are rebuilt.
        val playerEventDisposable = viewModel.episodeChanges.a()
                .a(b.a.a.b.a.a())
                .b {
                    viewModel.currentEpisode()?.let { item ->
                        viewModel.historyRepository.store.saveHistory(viewModel.audioId, item.id, item.title, item.index)
                    }
                }
                .b {
                    onEpisodeLoaded(it)
                }
                .k_()

        val purchaseErrorDisposable = viewModel.purchaseEvents.needPurchase
                .b()
                .a(b.a.a.b.a.a())
                .b {
                    onPurchaseRequired(it)
                }
                .k_()

        // Registering all three here lets onDestroy's single clear call dispose them.
        disposables.a(sourceChangeDisposable, playerEventDisposable, purchaseErrorDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposables.c()
        notificationManager.release()
        playback.stop()
        playback.release()
        mediaSession.release()
        disposables.c()
    }

    /**
     * Missing extras default to 0 or false. The reload flag takes precedence over the episode id.
     * START_STICKY lets the system recreate the service with a null intent, and that case skips
     * all the work.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val serviceId = intent.getIntExtra("id", 0)
            val episodeId = intent.getIntExtra("episode_id", 0)
            val purchase = intent.getBooleanExtra("purchase", false)
            val reload = intent.getBooleanExtra("reload", false)
            Log.e("AudioPlaybackService", "$serviceId , $episodeId --- ${viewModel.audioId}, ${viewModel.episodeId}")
            viewModel.loadAudio(serviceId, "AudioPlaybackService")
            if (reload) {
                viewModel.reload(purchase)
            } else {
                // Only when shouldPlay accepts the episode is the session marked STATE_PLAYING at
                // position 0 and speed 1.
                if (viewModel.shouldPlay(episodeId)) {
                    viewModel.playEpisode(episodeId, purchase)
                    stateBuilder.a(PlaybackStateCompat.STATE_PLAYING, 0L, 1f, SystemClock.elapsedRealtime())
                    mediaSession.a(stateBuilder.b())
                }
            }
        }
        return Service.START_STICKY
    }

    inner class MediaSessionCallback : MediaSessionCompat.a() {
        /**
         * A seek cancels any pending restart from the last-episode completion.
         */
        override fun a(pos: Long) {
            super.a(pos)
            pendingPlay = false
            playback.seekTo(pos)
        }

        /**
         * Only ACTION_DOWN events act; other actions and unlisted keys are still consumed by
         * returning true. Next and previous broadcast "action.MEDIA_BUTTON_NEXT" or
         * "action.MEDIA_BUTTON_PRE" locally before skipping.
         */
        override fun a(mediaButtonEvent: Intent): Boolean {
            with(mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)) {
                if (action != KeyEvent.ACTION_DOWN) {
                    return true
                }
                when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        if (playback.player.a()) {
                            d()
                        } else {
                            c()
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        android.support.v4.content.c.a(this@AudioPlaybackService)
                                .a(Intent("action.MEDIA_BUTTON_NEXT"))
                        e()
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        android.support.v4.content.c.a(this@AudioPlaybackService)
                                .a(Intent("action.MEDIA_BUTTON_PRE"))
                        f()
                    }
                    KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_CLOSE -> {
                        g()
                    }
                }
            }
            return true
        }

        /**
         * Logs onPrepare, reports STATE_CONNECTING at position 0, and asks the view model to
         * reload without purchase. A new source then arrives through the source-change
         * subscription.
         */
        override fun b() {
            super.b()
            Log.d("AudioPlaybackService", "onPrepare")
            mediaSession.a(stateBuilder.a(PlaybackStateCompat.STATE_CONNECTING, 0L, 1f, SystemClock.elapsedRealtime()).b())
            viewModel.reload(false)
            if (!mediaSession.b()) {
                mediaSession.a(true)
            }
        }

        /**
         * Without autoPlayNext, play falls back to the prepare path. Otherwise the player resumes,
         * rewinding to 0 when the last episode had finished.
         */
        override fun c() {
            super.c()
            Log.d("AudioPlaybackService", "onPlay")
            if (!autoPlayNext) {
                b()
            } else {
                playback.play()
                if (pendingPlay) {
                    playback.seekTo(0L)
                }
                if (!mediaSession.b()) {
                    mediaSession.a(true)
                }
            }
            refreshNotification()
            pendingPlay = false
        }

        override fun d() {
            super.d()
            Log.d("AudioPlaybackService", "onPause")
            playback.pause()
            refreshNotification()
            pendingPlay = false
        }

        /**
         * Stopping first and clearing autoPlayNext means a play request before the next source
         * arrives reloads instead of resuming the old stream.
         */
        override fun e() {
            super.e()
            pendingPlay = false
            autoPlayNext = false
            playback.stop()
            viewModel.skipToNext()
            Log.d("AudioPlaybackService", "onSkipToNext")
        }

        override fun f() {
            super.f()
            pendingPlay = false
            autoPlayNext = false
            playback.stop()
            viewModel.skipToPrevious()
            Log.d("AudioPlaybackService", "onSkipToPrevious")
        }

        /**
         * Clearing currentMetadata keeps refreshNotification from re-posting after playback has
         * stopped.
         */
        override fun g() {
            super.g()
            currentMetadata = null
            autoPlayNext = false
            playback.stop()
            stopForeground(true)
            mediaSession.a(false)
        }
    }

    inner class PlaybackListener : PlaybackCallback() {
        /**
         * On the last episode, pendingPlay is set after the pause override runs, because that
         * override clears the flag. Otherwise this mirrors the next media button: a broadcast,
         * then a skip.
         */
        override fun onCompletion() {
            super.onCompletion()
            if (viewModel.isLastEpisode()) {
                callback.d()
                pendingPlay = true
            } else {
                android.support.v4.content.c.a(this@AudioPlaybackService)
                        .a(Intent("action.MEDIA_BUTTON_NEXT"))
                callback.e()
            }
        }

        /**
         * Dropping queued posts means a burst of state changes reaches the session only as its
         * latest state.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            handler.removeCallbacksAndMessages(null)
            handler.post { mediaSession.a(state) }
        }

        /**
         * Clearing firstRun before reloading means the source that follows an error is handed to
         * the player with false.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            firstRun = false
            viewModel.reload(false)
        }
    }
}
