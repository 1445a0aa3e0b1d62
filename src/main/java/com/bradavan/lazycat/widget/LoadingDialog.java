/*
 * A loading dialog with a transparent window background, so only the layout's content shows, that
 * taps outside it do not dismiss.
 */
package com.bradavan.lazycat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.pelrito.audioapp.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.sx_welfare_load_dialog);
        setCanceledOnTouchOutside(false);
    }
}
