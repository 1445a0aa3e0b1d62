package com.bradavan.lazycat.ui.me;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

/**
 * Binds the four clickable views of UserDataActivity to its click handlers and releases them again
 * in unbind().
 */
public final class UserDataActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserDataActivity target;
    private View headView;
    private View outView;
    private View nameView;
    private View phoneView;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set before this
     * runs.
     */
    public UserDataActivity_ViewBinding(UserDataActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each view is kept in a field so unbind() can detach its listener later.
        View head = d0.c_2.a(source, R.id.ll_user_head, "method 'OnClickHead'");
        this.headView = head;
        head.setOnClickListener(new d0.b() {
            @Override
            public void a(View p0) {
                target.OnClickHead();
            }
        });
        View name = d0.c_2.a(source, R.id.tv_user_name, "method 'OnClickName'");
        this.nameView = name;
        name.setOnClickListener(new d0.b() {
            @Override
            public void a(View p0) {
                target.OnClickName();
            }
        });
        View phone = d0.c_2.a(source, R.id.tv_user_phone, "method 'OnClickPhone'");
        this.phoneView = phone;
        phone.setOnClickListener(new d0.b() {
            @Override
            public void a(View p0) {
                target.OnClickPhone();
            }
        });
        View out = d0.c_2.a(source, R.id.btn_out, "method 'OnClickOut'");
        this.outView = out;
        out.setOnClickListener(new d0.b() {
            @Override
            public void a(View p0) {
                target.OnClickOut();
            }
        });
    }

    /**
     * Runs only once per binding. Target is cleared first, so a second call throws.
     */
    @Override
    public void unbind() {
        UserDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Swaps in the wrapper built from null, so the view no longer refers to the listener that
        // captures the activity.
        this.headView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.headView = null;
        this.nameView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.nameView = null;
        this.phoneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.phoneView = null;
        this.outView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.outView = null;
        // The superclass is unbound last, after this class's own views are cleared.
        super.unbind();
    }
}
