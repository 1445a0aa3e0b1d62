/*
 * Full-screen, cancelable dialog showing a sign rule layout with a close button. The constructor
 * inflates the layout and binds mCloseView through ButterKnife. onCreate then sets that layout as
 * content and wires the close click, so the binding must happen before onCreate.
 */
package com.bradavan.lazycat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.tendcloud.dot.DotOnclickListener;
import com.pelrito.audioapp.R;

public class WelfareSignRuleDialog extends Dialog {
    private View contentView;

    /**
     * Package-private so the binding class in this package can assign it.
     */
    View mCloseView;

    public WelfareSignRuleDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        contentView = getLayoutInflater().inflate(R.layout.dialog_sign_rule, null);
        ButterKnife.bind(this, contentView);
    }

    private void bindListeners() {
        this.mCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> WelfareSignRuleDialog.this.dismiss()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
        bindListeners();
    }
}
