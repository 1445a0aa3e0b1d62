/*
 * Phone-and-code login screen. Watchers on the phone and code fields enable the login button and
 * the get-code countdown view only at exact input lengths. Clicking the countdown view requests an
 * SMS code, and onSubmit trims both fields and asks the presenter to log in. Views are looked up
 * through a per-fragment map cache, which onDestroyView clears. The countingDown flag is set by
 * the countdown's start and finish listeners, and it stops the phone watcher from re-enabling the
 * code button during a countdown.
 */
package com.bradavan.lazycat.ui.my.codelogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.R.id;
import com.bradavan.lazycat.ui.base.BaseFragment;
import com.bradavan.lazycat.ui.widget.CountDownTextView;
import com.pelrito.audioapp.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.format.ToastUtils;
import app.di.SubScribeManageInjector;

public final class CodeLoginFragment extends BaseFragment<CodeLoginPresenterImpl> implements CodeLoginView {
    /**
     * Single holder for newInstance. Companion's private constructor leaves this field as its only
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Maps layout ids to found views. It is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * True from countdown start until countdown finish. The phone watcher reads it.
     */
    private boolean countingDown;

    public static final class Companion {
        private Companion() {
        }

        public final CodeLoginFragment newInstance() {
            Bundle args = new Bundle();
            CodeLoginFragment fragment = new CodeLoginFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    protected void inject() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initViews() {
        // Runs after the base setup. Each setup step casts a looked-up view and calls it, so a
        // null root view would throw here.
        super.initViews();
        setupCodeWatcher();
        setupPhoneWatcher();
        setupCountDownButton();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lcat_frag_code_login;
    }

    /**
     * Enables the login button only when the phone field has exactly 11 characters and the code
     * field exactly 4. For example, "13800000000" with "1234" enables it, and "123" disables it.
     * Only the code field carries this watcher, so editing the phone alone never updates the
     * button.
     */
    private void setupCodeWatcher() {
        TextWatcher textwatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    EditText editText = (EditText) CodeLoginFragment.this._$_findCachedViewById(id.et_phone);
                    // Lengths are raw, so surrounding spaces count toward 11 and 4.
                    if (editText.getText().length() == 11 && editable.length() == 4) {
                        Button button = (Button) CodeLoginFragment.this._$_findCachedViewById(id.btn_login);
                        button.setEnabled(true);
                        Button styledButton = (Button) CodeLoginFragment.this._$_findCachedViewById(id.btn_login);
                        styledButton.setBackground(CodeLoginFragment.this.getResources().getDrawable(R.drawable.button_circle_shape_true));
                    } else {
                        Button button = (Button) CodeLoginFragment.this._$_findCachedViewById(id.btn_login);
                        button.setEnabled(false);
                        Button styledButton = (Button) CodeLoginFragment.this._$_findCachedViewById(id.btn_login);
                        styledButton.setBackground(CodeLoginFragment.this.getResources().getDrawable(R.drawable.button_circle_shape));
                    }
                } catch (NullPointerException ignored) { }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Disables the button before every edit. afterTextChanged then decides whether to
                // enable it again.
                Button button = (Button) CodeLoginFragment.this._$_findCachedViewById(id.btn_login);
                button.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((EditText) _$_findCachedViewById(id.et_code)).addTextChangedListener(textwatcher);
    }

    /**
     * While counting down, the code button stays disabled. Otherwise it is enabled exactly when
     * the phone field holds 11 characters.
     */
    private void setupPhoneWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    boolean counting = CodeLoginFragment.this.isCountingDown();
                    boolean enabled;
                    if (counting) {
                        CountDownTextView countDownTextView = (CountDownTextView) CodeLoginFragment.this._$_findCachedViewById(id.cv_login_code);
                        countDownTextView.setEnabled(false);
                    } else {
                        CountDownTextView codeButton = (CountDownTextView) CodeLoginFragment.this._$_findCachedViewById(id.cv_login_code);
                        EditText editText = (EditText) CodeLoginFragment.this._$_findCachedViewById(id.et_phone);
                        if (editText.getText().length() == 11) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        codeButton.setEnabled(enabled);
                    }
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Disables the code button before each phone edit, and afterTextChanged
                // re-evaluates it.
                CountDownTextView countDownTextView = (CountDownTextView) _$_findCachedViewById(id.cv_login_code);
                countDownTextView.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((EditText) _$_findCachedViewById(id.et_phone)).addTextChangedListener(textWatcher);
    }

    /**
     * Sets the label texts, counts in seconds, blocks clicks during a countdown, and does not keep
     * the countdown on close. The start and finish listeners flip countingDown, and the click
     * handler is wrapped by DotOnclickListener.
     */
    private void setupCountDownButton() {
        ((CountDownTextView) _$_findCachedViewById(id.cv_login_code)).setNormalText("获取验证码").setCountDownText("重新获取(", "s)").setKeepCountDownOnClose(false).setClickableDuringCountDown(false).setShowFormattedTime(false).setTimeUnit(TimeUnit.SECONDS).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public final void onCountDownFinish() {
                CodeLoginFragment.this.setCountingDown(false);
            }
        }).setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
            @Override
            public final void onCountDownStart() {
                CodeLoginFragment.this.setCountingDown(true);
            }
        }).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CodeLoginPresenterImpl currentPresenter = CodeLoginFragment.this.presenter;
                // With no presenter the click does nothing, not even a toast.
                if (currentPresenter != null) {
                    EditText editText = (EditText) CodeLoginFragment.this._$_findCachedViewById(id.et_phone);
                    String text = editText.getText().toString();
                    // trim leading and trailing whitespace
                    int start = 0;
                    boolean startFound = false;
                    int end = text.length() - 1;
                    // Characters at or below ' ' count as blank. start advances to the first
                    // non-blank character, then end moves back to the last one. For "  138 ",
                    // start stops at 2 and end at 4, giving "138". An all-blank or empty string
                    // leaves start past end and yields "".
                    while (start <= end) {
                        boolean blank;
                        char ch;
                        if (startFound) {
                            ch = text.charAt(end);
                        } else {
                            ch = text.charAt(start);
                        }
                        if (ch <= ' ') {
                            blank = true;
                        } else {
                            blank = false;
                        }
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!blank) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    String phone = text.subSequence(start, end + 1).toString();
                    // Only emptiness is checked here, not the 11-character length. The countdown
                    // starts before the request, so it runs even if sending fails.
                    if (!TextUtils.isEmpty(phone)) {
                        ((CountDownTextView) _$_findCachedViewById(id.cv_login_code)).startCountDown(10L);
                        CodeLoginFragment.this.presenter.sendCode(phone);
                        return;
                    }
                    Toast.makeText(getActivity(), "请正确填写手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the hierarchy is destroyed, so a recreated view never gets
        // stale references.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showCenteredToast(msg);
    }

    @Override
    public void showCodeSent(String message) {

    }

    public final void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
    }

    public final boolean isCountingDown() {
        return countingDown;
    }

    /**
     * Called by the view binding when the login button is clicked. It trims the phone and then the
     * code with the same rules as the click handler. The phone is checked first, so if both are
     * empty only the phone toast appears. With valid input, login runs only if a presenter is set.
     */
    public final void onSubmit() {
        EditText editText = (EditText) _$_findCachedViewById(id.et_phone);
        String phoneText = editText.getText().toString();
        // trim leading and trailing whitespace
        int start = 0;
        boolean startFound = false;
        int end = phoneText.length() - 1;
        while (start <= end) {
            char ch;
            boolean blank;
            if (startFound) {
                ch = phoneText.charAt(end);
            } else {
                ch = phoneText.charAt(start);
            }
            if (ch <= ' ') {
                blank = true;
            } else {
                blank = false;
            }
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!blank) {
                break;
            } else {
                end--;
            }
        }
        String phone = phoneText.subSequence(start, end + 1).toString();
        if (!TextUtils.isEmpty(phone)) {
            EditText codeEditText = (EditText) _$_findCachedViewById(id.et_code);
            String codeText = codeEditText.getText().toString();
            // Trims the code with the same blank rule and index walk as the phone.
            int codeStart = 0;
            boolean codeStartFound = false;
            int codeEnd = codeText.length() - 1;
            while (codeStart <= codeEnd) {
                boolean blank;
                char ch;
                if (codeStartFound) {
                    ch = codeText.charAt(codeEnd);
                } else {
                    ch = codeText.charAt(codeStart);
                }
                if (ch <= ' ') {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!codeStartFound) {
                    if (!blank) {
                        codeStartFound = true;
                    } else {
                        codeStart++;
                    }
                } else if (!blank) {
                    break;
                } else {
                    codeEnd--;
                }
            }
            String code = codeText.subSequence(codeStart, codeEnd + 1).toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(getActivity(), "请填写验证码", Toast.LENGTH_SHORT).show();
            } else {
                CodeLoginPresenterImpl loginPresenter = presenter;
                if (loginPresenter != null) {
                    loginPresenter.login(phone, code);
                }
            }
        } else {
            Toast.makeText(getActivity(), "请正确填写手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A miss, or a cached null, triggers findViewById. Without a root view it returns null and
     * caches nothing. A null result is cached but searched again on the next call, because the map
     * treats null as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View foundView = rootView.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return view;
    }

    /**
     * Empties the map but keeps it for reuse.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
