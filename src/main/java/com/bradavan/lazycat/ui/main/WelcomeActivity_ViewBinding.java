/*
 * ButterKnife binding that looks up the optional wel_container view as a ConstraintLayout and
 * stores it in WelcomeActivity.container; unbind clears it and then lets the base binding clear
 * its own fields.
 */
package com.bradavan.lazycat.ui.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target2;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Uses the window's decor view as the root for the search.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);
        this.target2 = target;
        // Optional lookup leaves container null instead of failing if the layout has no such id.
        target.container = Utils.findOptionalViewAsType(source,
                R.id.wel_container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = target2;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target2 first makes a second unbind throw "Bindings already cleared."
        target2 = null;
        target.container = null;
        super.unbind();
    }
}
