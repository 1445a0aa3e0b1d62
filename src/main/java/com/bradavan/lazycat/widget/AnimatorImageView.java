/*
 * Keeps a frame-animation drawable playing only while the view is attached and visible. Attach,
 * detach and every setVisibility call all go through setAnimationRunning, which stops the drawable
 * and then restarts it or leaves it stopped.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatorImageView extends AppCompatImageView {


    public AnimatorImageView(Context context) {
        super(context);
    }

    public AnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationRunning(boolean running) {
        try {
            // If the drawable is not an AnimationDrawable, this cast throws. The empty catch then
            // leaves the view unchanged, so any other drawable is accepted without effect.
            AnimationDrawable anim = (AnimationDrawable) getDrawable();
            if (anim == null) {
                return;
            }
            // Stopping first means start() replays from the first frame, rather than being skipped
            // because the animation is already running.
            anim.stop();
            if (running) {
                anim.start();
            }
        } catch (Exception e) {
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            setAnimationRunning(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAnimationRunning(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setAnimationRunning(visibility == VISIBLE);
    }
}
