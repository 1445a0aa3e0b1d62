/*
 * Butter Knife-style binding that wires five views of the login chooser to the activity's click
 * methods: QQ, phone, WeChat, terms and privacy. Each view is found with findRequiredView and
 * given a DebouncingOnClickListener that calls the matching activity method. The views are kept in
 * fields so unbind can detach them. unbind replaces each listener with what DotOnclickListener
 * returns for null, drops the references, then calls the base unbind.
 */
package com.bradavan.lazycat.ui.my.login.loginhome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class LogingHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LogingHomeActivity target;

    private View qqLoginView;
    private View phoneLoginView;
    private View wxLoginView;
    private View termsView;
    private View privacyView;

    public LogingHomeActivity_ViewBinding(LogingHomeActivity activity) {
        // Binds against the window's decor view, so all five ids must exist in the activity's
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public LogingHomeActivity_ViewBinding(final LogingHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // The description names the target method and is used in findRequiredView's failure
        // message when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_login_home_qq, "method 'OnclickQQ$app_xiao_miRelease'");
        qqLoginView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, on top of the
        // activity's own link debouncers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickQQ$app_xiao_miRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_phone, "method 'OnClickPhone'");
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_home_wx, "method 'OnclickWX$app_xiao_miRelease'");
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickWX$app_xiao_miRelease();
            }
        });
        // tv_tk_2 opens the terms page and tv_tk_4 the privacy page; the activity also underlines
        // both.
        view = Utils.findRequiredView(source, R.id.tv_tk_2, "method 'OnClickTerms'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tk_4, "method 'OnClickPrivacy'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickPrivacy();
            }
        });
    }

    @Override
    public void unbind() {
        LogingHomeActivity logingHomeActivity = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (logingHomeActivity != null) {
            this.target = null;
            qqLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            qqLoginView = null;
            phoneLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            phoneLoginView = null;
            wxLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            wxLoginView = null;
            termsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            termsView = null;
            privacyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            privacyView = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
