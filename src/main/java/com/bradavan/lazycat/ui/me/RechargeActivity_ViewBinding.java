/*
 * Finds three required views in the source view and gives each a debouncing click listener that
 * calls the matching RechargeActivity method: OnClickWx, OnClickZfb or OnClick. The views are kept
 * so that unbind can detach their listeners. unbind may run only once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeActivity target;
    private View wxView;
    private View zfbView;
    private View rechargeView;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Without an explicit root view, the lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_recharge_wx, "method 'OnClickWx'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickWx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge_zfb,
                "method 'OnClickZfb'");
        zfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickZfb();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge,
                "method 'OnClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Replaces each listener with a wrapper around null, so the views no longer hold the
        // debouncing listeners that capture the activity.
        wxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        wxView = null;
        zfbView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        zfbView = null;
        rechargeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        rechargeView = null;

        // The base class clears its own bindings after these.
        super.unbind();
    }
}
