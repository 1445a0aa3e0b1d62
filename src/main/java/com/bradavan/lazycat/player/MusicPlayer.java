package com.bradavan.lazycat.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;

import app.format.AppLog;

/**
 * Wraps the MediaPlayer that MusicPlayerService plays through. Player events go to the service's
 * PlayerHandler: 8 prepared (playback has started), 7 buffering percent (obj Integer), 4 chapter
 * finished followed by 3 to release the wake lock taken for it, 5 error (obj text).
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    private final MusicPlayerService service;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler handler;
    /** True from onPrepared until the next data source, an error or release. */
    private boolean prepared = false;

    public MusicPlayer(MusicPlayerService service) {
        this.service = service;
        // Keeps the CPU running while playing with the screen off.
        mediaPlayer.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Loads a stream URL or a local file path and prepares it in the background. Playback starts
     * on its own once it is prepared.
     */
    public void setDataSource(String uri) {
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            AppLog.logErrorTagged("MusicPlayer", "setDataSource " + uri + " : " + e);
            sendMessage(5, e.toString());
        }
    }

    /** Whether the current source has finished preparing. */
    public boolean isPrepared() {
        return prepared;
    }

    /** Whether start, seek and the position may be used now: a prepared source is loaded. */
    public boolean isReady() {
        return prepared;
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Silences the player once the service's fade-out is done. The source stays prepared at its
     * position, so play() resumes from there with start().
     */
    public void stop() {
        pause();
    }

    public void seek(long position) {
        mediaPlayer.seekTo((int) position);
    }

    public long getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mediaPlayer.start();
        sendMessage(8, null);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        sendMessage(7, percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Held until the service has moved on to the next chapter.
        service.wakeLock.acquire(30000);
        sendMessage(4, null);
        sendMessage(3, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        sendMessage(5, "what=" + what + ", extra=" + extra);
        // Handled here, so MediaPlayer does not call onCompletion as well.
        return true;
    }

    private void sendMessage(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
