package com.bradavan.lazycat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelrito.audioapp.R;

/**
 * The player's play/pause button: shows the pause icon while playing and the play icon otherwise,
 * dimmed while the chapter is still loading.
 */
public class PlayPauseView extends AppCompatImageView {
    private boolean playing;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_play);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        setImageResource(R.drawable.ic_pause);
    }

    public void pause() {
        playing = false;
        setImageResource(R.drawable.ic_play);
    }

    public void setLoading(boolean loading) {
        setAlpha(loading ? 0.4f : 1f);
    }
}
