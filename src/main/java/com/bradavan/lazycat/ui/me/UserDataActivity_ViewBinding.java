/*
 * Butter Knife binding for UserDataActivity. The constructor looks up four required views in the
 * source tree and routes each one's clicks, through DebouncingOnClickListener, to the matching
 * activity method. unbind undoes this once: it replaces each listener, drops the view references
 * and then calls the base binding's unbind, while a second call throws.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseActivity_ViewBinding;
import com.pelrito.audioapp.R;

public final class UserDataActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserDataActivity target;
    private View headView;
    private View outView;
    private View nameView;
    private View phoneView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's window can be found.
     */
    public UserDataActivity_ViewBinding(UserDataActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
        // The base binding runs before the four handlers below are attached.
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is absent from source; the quoted text names the
        // handler in that error message.
        View head = Utils.findRequiredView(source, R.id.ll_user_head, "method 'OnClickHead'");
        this.headView = head;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap calls OnClickHead once.
        head.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickHead();
            }
        });
        View name = Utils.findRequiredView(source, R.id.tv_user_name, "method 'OnClickName'");
        this.nameView = name;
        name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickName();
            }
        });
        View phone = Utils.findRequiredView(source, R.id.tv_user_phone, "method 'OnClickPhone'");
        this.phoneView = phone;
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickPhone();
            }
        });
        View out = Utils.findRequiredView(source, R.id.btn_out, "method 'OnClickOut'");
        this.outView = out;
        out.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickOut();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes any second unbind reach the
        // exception.
        UserDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each view gets the listener returned by getDotOnclickListener(null) in place of the
        // debounced one, and then its reference is cleared.
        this.headView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.headView = null;
        this.nameView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.nameView = null;
        this.phoneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.phoneView = null;
        this.outView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.outView = null;
        // Base bindings are released last, after this class's own views.
        super.unbind();
    }
}
