/*
 * Lets the user type a code and submit it through ReceivePresenterImpl. A text watcher toggles the
 * confirm button by the code's length. OnClickOk sends the entered text, and showReceive reports
 * the outcome and clears the field. A success posts PaySuccessEvent on the default EventBus, and
 * the paySuccessEvent subscriber then sends a local ACTION_PAY_SUCCESSFUL broadcast, sets result
 * 7001 and closes the activity. Views are looked up through a small cache keyed by id.
 */
package com.bradavan.lazycat.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.ReceiveBean;
import com.bradavan.lazycat.event.PaySuccessEvent;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.widget.LastInputEditText;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.di.SubScribeManageInjector;

public final class ExchangeActivity extends BaseActivity<ReceivePresenterImpl> implements ReceiveView {
    /**
     * Map from view id to view that is created lazily and filled by getView.
     */
    private HashMap views;

    public final void OnClickOk() {
        EditText codeText = (LastInputEditText) getView(com.bradavan.lazycat.R.id.et_exchange_code);
        // An empty field returns without any request; the text is then read a second time through
        // getView for the actual call.
        if (!(codeText.getText().toString().length() != 0)) {
            return;
        }
        ReceivePresenterImpl receivePresenter = (ReceivePresenterImpl) this.presenter;
        EditText codeInput = (LastInputEditText) this.getView(com.bradavan.lazycat.R.id.et_exchange_code);
        String code = codeInput.getText().toString();
        receivePresenter.receiveReward(code);
    }

    @Override
    public void showReceive(ReceiveBean bean) {
        String message;
        if (bean.isReceive()) {
            message = "兑换成功";
            Toast.makeText(this, (CharSequence) message, Toast.LENGTH_SHORT).show();
            // If this activity is registered on the default bus, its own paySuccessEvent handler
            // receives this post and closes the page.
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            message = "兑换码错误";
            Toast.makeText(this, (CharSequence) message, Toast.LENGTH_SHORT).show();
        }

        ((LastInputEditText) this.getView(com.bradavan.lazycat.R.id.et_exchange_code)).setText((CharSequence) "");
    }

    /**
     * Runs on the main thread; it sends the local broadcast, stores result code 7001 for the
     * caller and then finishes.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void paySuccessEvent(PaySuccessEvent event) {
        Intent intent = new Intent("ACTION_PAY_SUCCESSFUL");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        this.setResult(7001);
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_exchange;
    }

    @Override
    protected void injectDependencies() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initViews() {
        TextView titleView = (TextView) getView(com.bradavan.lazycat.R.id.tv_bar_title);
        titleView.setText((CharSequence) "兑换码");
        addCodeWatcher();
        Toolbar toolbar = (Toolbar) getView(com.bradavan.lazycat.R.id.tool_bar);
        toolbar.setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ExchangeActivity.this.onBackPressed();
            }
        }));
    }

    // The confirm button is only enabled once the code is longer than six characters.
    private final void addCodeWatcher() {
        // beforeTextChanged disables the button on every edit and afterTextChanged decides its
        // final state, so the button stays off while the text is changing.
        TextWatcher watcher = (TextWatcher) (new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                try {
                    EditText codeText = (LastInputEditText) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.et_exchange_code);
                    // For example, six characters leave the button disabled with
                    // button_circle_shape, and a seventh enables it and switches to
                    // button_circle_shape_true.
                    if (codeText.getText().length() > 6) {
                        Button okButton = (Button) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.btn_exchange_ok);
                        okButton.setEnabled(true);
                        Button backgroundButton = (Button) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.btn_exchange_ok);
                        backgroundButton.setBackground((Drawable) ExchangeActivity.this.getResources().getDrawable(R.drawable.button_circle_shape_true));
                    } else {
                        Button okButton = (Button) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.btn_exchange_ok);
                        okButton.setEnabled(false);
                        Button backgroundButton = (Button) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.btn_exchange_ok);
                        backgroundButton.setBackground((Drawable) ExchangeActivity.this.getResources().getDrawable(R.drawable.button_circle_shape));
                    }
                } catch (NullPointerException ignored) {
                    ;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Button okButton = (Button) ExchangeActivity.this.getView(com.bradavan.lazycat.R.id.btn_exchange_ok);
                okButton.setEnabled(false);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((LastInputEditText) this.getView(com.bradavan.lazycat.R.id.et_exchange_code)).addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
    }

    // Caches views found by id.
    public View getView(int id) {
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(id);
        // The id is boxed as the key; a null result from findViewById is stored but reads back as
        // null, so that id is searched again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.views.put(id, view);
        }

        return view;
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, (CharSequence) msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end here pairs with the page start in onResume, and both use the same label.
        TCAgent.onPageEnd(this, "兑换码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "兑换码");
    }
}
