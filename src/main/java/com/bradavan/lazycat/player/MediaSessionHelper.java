/*
 * Connects the player to the system media session. Button and lock-screen commands arrive as
 * session callbacks on the main handler and are passed to the binder, so they follow the same path
 * as commands from the app's own screens. The service calls updateMetadata and updatePlaybackState
 * when the chapter or the play state changes, and release when it ends.
 */
package com.bradavan.lazycat.player;

import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bradavan.lazycat.bean.lazy.MusicBean;

/**
 * The player's media session: headset and Bluetooth buttons, the lock screen and the notification's
 * media controls. Its transport controls drive the service through the binder; the service reports
 * the current chapter and the play state back here.
 */
public class MediaSessionHelper {

    /**
     * Actions offered to controllers; anything not in this mask is greyed out or never sent.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_STOP;

    private final MusicPlayerService service;
    private final MediaSessionCompat mediaSession;

    public MediaSessionHelper(final MusicBinder binder, MusicPlayerService service, Handler mainHandler) {
        this.service = service;
        // The service is the session's context; the tag only names the session.
        mediaSession = new MediaSessionCompat(service, "MusicPlayerService");
        // Callbacks run on mainHandler, so binder calls from the session happen on the main
        // thread.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                binder.play();
            }

            @Override
            public void onPause() {
                binder.pause();
            }

            @Override
            public void onSkipToNext() {
                binder.next();
            }

            @Override
            public void onSkipToPrevious() {
                binder.previous();
            }

            @Override
            public void onSeekTo(long pos) {
                // The position arrives as a long in milliseconds and is narrowed to int for the
                // binder.
                binder.seekTo((int) pos);
            }

            // Stop is treated as pause: the session stays active and the queue stays loaded.
            @Override
            public void onStop() {
                binder.pause();
            }
        }, mainHandler);
        // Must be active for media buttons and the lock screen to reach the callbacks.
        mediaSession.setActive(true);
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mediaSession.getSessionToken();
    }

    /**
     * song must not be null; the album name comes from the service, not from the song.
     */
    public void updateMetadata(MusicBean song) {
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, service.getAlbumName())
                // The bean holds seconds; the player may still hold the previous chapter here.
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration() * 1000L)
                .build());
    }

    /**
     * Only playing or paused is reported; buffering and stopped are never sent.
     */
    public void updatePlaybackState() {
        int state = service.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(state, service.getPosition(), 1.0f)
                .build());
    }

    /**
     * After release the session must not be used again.
     */
    public void release() {
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
