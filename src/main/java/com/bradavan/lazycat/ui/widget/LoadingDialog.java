/*
 * Shows a cancelable loading dialog with a text line; each show() writes the stored message, or a
 * fixed default text when none is set, into that line.
 */
package com.bradavan.lazycat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelrito.audioapp.R;

public class LoadingDialog extends Dialog {
    private TextView loadingText;
    private CharSequence message;

    public LoadingDialog(Context context) {
        this(context, false);
        getWindow().setGravity(Gravity.CENTER);
    }

    public LoadingDialog(Context context, boolean fullScreen) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading);
        setCancelable(true);
    }

    /**
     * The message is only stored here, so a dialog that is already showing changes its text on the
     * next show().
     */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcat_dialog_loading);
        loadingText = findViewById(R.id.dialog_loading_text);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which assigns
        // loadingText.
        super.show();
        if (message != null) {
            loadingText.setText(message);
        } else {
            loadingText.setText("加载中…");
        }
    }
}
