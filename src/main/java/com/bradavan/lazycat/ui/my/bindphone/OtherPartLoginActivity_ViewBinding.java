/*
 * Butter Knife binding for OtherPartLoginActivity: the bind button is located in the given root
 * and its clicks call OnClickModify, and unbind releases the button and the target again.
 */
package com.bradavan.lazycat.ui.my.bindphone;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OtherPartLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OtherPartLoginActivity target;
    private View modifyButton;

    public OtherPartLoginActivity_ViewBinding(OtherPartLoginActivity target) {
        // Uses the window's decor view as the search root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OtherPartLoginActivity_ViewBinding(final OtherPartLoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // Fails with IllegalStateException mentioning OnClickModify when btn_bind_modify is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.btn_bind_modify, "method 'OnClickModify'");
        this.modifyButton = view;
        // The debouncing listener swallows clicks arriving before it resets, so quick repeated
        // taps call OnClickModify once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickModify();
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled right after this check, calling unbind twice raises this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Swaps the debounced listener for DotOnclickListener's wrapper built from null, then
        // drops the button reference before the base unbind runs.
        modifyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        modifyButton = null;
        super.unbind();
    }
}
