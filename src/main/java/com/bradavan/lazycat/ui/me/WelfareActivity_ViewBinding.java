/*
 * Butter Knife binding for WelfareActivity that wires clicks on the single required sign view to
 * OnClickSign through a debouncing listener, and undoes this once in unbind.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class WelfareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelfareActivity target;
    private View signView;

    public WelfareActivity_ViewBinding(WelfareActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the view is absent, citing OnClickSign in its error message.
        View sign = Utils.findRequiredView(source, R.id.tv_welfare_qd, "method 'OnClickSign'");
        this.signView = sign;
        sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickSign();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes any repeat unbind throw; the sign view's listener is then
        // replaced and its reference dropped before the base unbind.
        WelfareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.signView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.signView = null;
        super.unbind();
    }
}
