/*
 * Screen for binding a phone number: the user types a number, asks for an SMS code with a
 * count-down button, then submits the number and the code. A TextWatcher keeps the code button
 * enabled only for 11-character input while no count-down is running, and the count-down listeners
 * keep the countingDown flag in step with the button. Clicks go to BindPhonePresenterImpl, which
 * answers through showCodeSent or showMessage. Each view is found once and then kept in viewCache.
 */
package com.bradavan.lazycat.ui.my.bindphone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.R;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.widget.CountDownTextView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import app.di.SubScribeManageInjector;

public final class BindPhoneActivity extends BaseActivity<BindPhonePresenterImpl> implements BindPhoneView {
    /**
     * True from count-down start until finish; the phone watcher reads it so that typing during a
     * count-down cannot re-enable the code button.
     */
    private boolean countingDown;
    /**
     * Created lazily by findCachedView and maps each view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    public void showMessage(String msg) {
        // Every message appears as a short toast with "msg" in front, so an empty message shows
        // just "msg".
        Toast.makeText(this, "msg" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void inject() {
        // Delegates to SubScribeManageInjector; attachPresenter only links this view if presenter
        // is non-null by the time it runs.
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return com.pelrito.audioapp.R.layout.lcat_activity_bind_phone;
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) this.findCachedView(R.id.tv_bar_title);
        titleView.setText("绑定手机");
        // The watcher and the button setup both use findCachedView, so their first lookups fill
        // the cache.
        this.setupPhoneWatcher();
        this.setupSendCodeButton();
    }

    private final void setupPhoneWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Disables the code button before every edit; afterTextChanged then decides
                // whether to turn it back on.
                CountDownTextView codeView = (CountDownTextView) BindPhoneActivity.this.findCachedView(R.id.cv_bind_code);
                codeView.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean enabled = false;

                // A NullPointerException from a missing view is caught and ignored, leaving the
                // button disabled as beforeTextChanged set it.
                try {
                    TextView codeView;
                    if (BindPhoneActivity.this.isCountingDown()) {
                        codeView = (CountDownTextView) BindPhoneActivity.this.findCachedView(R.id.cv_bind_code);
                        codeView.setEnabled(enabled);
                    } else {
                        codeView = (CountDownTextView) BindPhoneActivity.this.findCachedView(R.id.cv_bind_code);
                        EditText phoneText = (EditText) BindPhoneActivity.this.findCachedView(R.id.et_bind_phone);
                        // Length counts raw characters, spaces included, since nothing is trimmed
                        // here: 10 characters leave the button off, 11 turn it on, 12 turn it off
                        // again.
                        enabled = phoneText.getText().length() == 11;
                        codeView.setEnabled(enabled);
                    }
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((EditText) this.findCachedView(R.id.et_bind_phone)).addTextChangedListener(textWatcher);
    }

    /**
     * Sets up the code button: idle text "获取验证码", count-down text wrapped in "重新获取(" and "s)",
     * seconds as the time unit, not clickable while counting and not kept across close. Its start
     * and finish listeners flip countingDown, and its click handler trims the number before asking
     * for a code.
     */
    private final void setupSendCodeButton() {
        ((CountDownTextView) this.findCachedView(R.id.cv_bind_code)).setNormalText("获取验证码").setCountDownText("重新获取(", "s)").setKeepCountDownOnClose(false).setClickableDuringCountDown(false).setShowFormattedTime(false).setTimeUnit(TimeUnit.SECONDS).setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
            @Override
            public final void onCountDownStart() {
                BindPhoneActivity.this.setCountingDown(true);
            }
        }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public final void onCountDownFinish() {
                BindPhoneActivity.this.setCountingDown(false);
            }
        }).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no presenter the click does nothing, so no count-down starts.
                if (BindPhoneActivity.this.presenter != null) {
                    EditText phoneText = (EditText) BindPhoneActivity.this.findCachedView(R.id.et_bind_phone);
                    String str = phoneText.getText().toString();
                    int end = str.length() - 1;
                    boolean startFound = false;
                    int start = 0;

                    // strip characters up to ' ' from both ends
                    while (start <= end) {
                        // Example: " 12 " gives end 3; start moves past the leading space to 1,
                        // then end drops from 3 to 2 at the trailing space and the loop stops at
                        // '2', leaving "12". An all-blank string ends with start one past end and
                        // trims to "".
                        boolean blank = str.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!blank) {
                                break;
                            }

                            --end;
                        }
                    }

                    str = str.subSequence(start, end + 1).toString();
                    // A non-empty trimmed number starts the 10-unit count-down before the request
                    // goes out, so the count-down runs even if sending fails; the 11-character
                    // rule from the watcher is not checked again here.
                    if (!TextUtils.isEmpty(str)) {
                        ((CountDownTextView) BindPhoneActivity.this.findCachedView(R.id.cv_bind_code)).startCountDown(10L);
                        BindPhonePresenterImpl presenter = (BindPhonePresenterImpl) BindPhoneActivity.this.presenter;
                        if (presenter == null) {
                            throw new NullPointerException();
                        }
                        presenter.sendVerifyCode(str);
                    } else {
                        Toast.makeText(BindPhoneActivity.this, "请正确填写手机号码", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }));
    }

    /**
     * Called by the view binding when the bind button is clicked; sends the number and the code
     * exactly as typed, untrimmed, and throws NullPointerException when there is no presenter.
     */
    public final void OnClickModify() {
        BindPhonePresenterImpl presenter = (BindPhonePresenterImpl) this.presenter;
        if (presenter == null) {
            throw new NullPointerException();
        }
        EditText phoneText = (EditText) this.findCachedView(R.id.et_bind_phone);
        String phone = phoneText.getText().toString();
        EditText codeText = (EditText) this.findCachedView(R.id.et_bind_code);
        presenter.bindPhone(phone, codeText.getText().toString());

    }

    /**
     * Returns the view for id, calling findViewById only on the first request; a null result is
     * stored too, but get returns null for it, so later calls repeat the lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final boolean isCountingDown() {
        return this.countingDown;
    }

    public final void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
    }

    @Override
    public void showCodeSent(String msg) {
        // The presenter's text is ignored; a fixed "SMS sent" toast is shown instead.
        Toast.makeText(this, "短信已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachPresenter() {
        // Registers this activity as the presenter's view, which the presenter callbacks read;
        // skipped when no presenter is set.
        BindPhonePresenterImpl presenter = (BindPhonePresenterImpl) this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

}
