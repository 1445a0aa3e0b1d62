package com.bradavan.lazycat.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

/**
 * Holds the audio focus for the player. open() asks for it whenever playback starts and close()
 * gives it up when the service ends. Every focus change goes to the service's PlayerHandler as
 * message 12 with the change in arg1, where calls, other players and ducking are handled. (The
 * service itself broadcasts the audio-effect control session next to each open and close.)
 */
public class AudioEffectHelper {

    private final AudioManager audioManager;
    private final AudioFocusRequestCompat focusRequest;

    public AudioEffectHelper(Context context, final Handler playerHandler) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                        .build())
                .setOnAudioFocusChangeListener(focusChange ->
                        playerHandler.obtainMessage(12, focusChange, 0).sendToTarget())
                .build();
    }

    public void open() {
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest);
    }

    public void close() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest);
    }
}
