/*
 * Binds three views of PlayersActivity's layout to its click handlers and later undoes the
 * binding. The constructor looks up the collect button, the detail layout and the song-operation
 * view, failing if any is absent, and wires each to a debounced listener that calls the matching
 * activity method. unbind clears them in the same order before delegating to the base binding.
 */
package com.bradavan.lazycat.ui.music.playpage;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PlayersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PlayersActivity target13;
    private View operateSongView;
    private View goXqLayout;
    private View collectButton;

    /**
     * Uses the window's decor view as the root that is searched for the bound views.
     */
    public PlayersActivity_ViewBinding(PlayersActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public PlayersActivity_ViewBinding(final PlayersActivity target, View source) {
        super(target,source);

        this.target13 = target;

        // findRequiredView throws if the id is missing; the description string names the bound
        // method in that error.
        this.collectButton = Utils.findRequiredView(source, R.id.main_collect, "method 'OnClickShelfAdd'");

        this.collectButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClickShelfAdd();
            }
        });

        this.goXqLayout = Utils.findRequiredView(source, R.id.layout_go_xq, "method 'OnClickXQ'");

        this.goXqLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClickXQ();
            }
        });

        this.operateSongView = Utils.findRequiredView(source, R.id.operateSongIv, "method 'operateSongIv'");

        this.operateSongView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.operateSongIv();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (this.target13 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target13 = null;

        // Replacing the listener removes the debounced one that calls into the activity; the field
        // is then nulled.
        this.collectButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.collectButton = null;

        this.goXqLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.goXqLayout = null;

        this.operateSongView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.operateSongView = null;

        super.unbind();
    }
}
