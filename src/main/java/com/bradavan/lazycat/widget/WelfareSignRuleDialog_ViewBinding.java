/*
 * Assigns the dialog's close view by id from a given root view, the dialog's decor view by
 * default, and clears it again on unbind.
 */
package com.bradavan.lazycat.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrito.audioapp.R;

public class WelfareSignRuleDialog_ViewBinding implements Unbinder {
    private WelfareSignRuleDialog target;

    public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target, View source) {
        this.target = target;
        // findRequiredView throws, naming this field, if the id is missing under source.
        target.mCloseView = Utils.findRequiredView(source, R.id.dialog_rule_close, "field 'mCloseView'");
    }


    @Override
    public void unbind() {
        WelfareSignRuleDialog target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCloseView = null;
    }
}
