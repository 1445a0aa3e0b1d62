/*
 * Shows phone and password fields and a login button, validates the input and hands it to
 * LoginPhonePresenterImpl together with a device UUID. PasswordLoginFragment_ViewBinding wires the
 * view fields and the onSubmit and OnClickChange handlers. initViews relies on those fields
 * already being set when it attaches the text watcher that enables the button. A successful login
 * with a non-null user finishes the host activity, and a separate link opens
 * ChangePasswordActivity.
 */
package com.bradavan.lazycat.ui.my.login.loginphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.format.Debouncer;
import app.format.DeviceUuidUtil;
import app.format.PhoneNumberValidator;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BaseFragment;
import com.bradavan.lazycat.ui.my.changepsd.ChangePasswordActivity;
import com.pelrito.audioapp.R;

public class PasswordLoginFragment extends BaseFragment<LoginPhonePresenterImpl> implements LoginPhoneView {

    /**
     * Filters repeated taps on the change-password link; OnClickChange drops a tap whenever
     * isDebounced() reports true.
     */
    private Debouncer clickFilter = new Debouncer();
    Button btn_login;
    EditText et_phone;
    EditText et_password;
    TextView tv_password_change;
    void OnClickChange(){
        if (clickFilter.isDebounced()){
            return;
        }
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }
    /**
     * The phone is checked first, then the password; each failure shows a short toast and sends
     * nothing.
     */
    void onSubmit(){
        String mobile = et_phone.getText().toString().trim();
        if (PhoneNumberValidator.isPhoneNumber(mobile)){
            String password = et_password.getText().toString().trim();
            // The trimmed password must be 6 to 16 characters. For example, "  abc123  " trims to
            // 6 characters and passes, while "abc12" (5) or any 17-character value is rejected.
            if (TextUtils.isEmpty(password) || password.length() > 16 || password.length() < 6){
                Toast.makeText(getActivity(), "请填写6-16位的密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The device UUID from DeviceUuidUtil is sent as the third login argument.
            presenter.login(mobile,password, DeviceUuidUtil.getDeviceUUID(getActivity()));
        }else {
            Toast.makeText(getActivity(), "请正确填写手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // A null user, which the presenter forwards unchanged, leaves this screen open.
        if (userBean != null){
            getActivity().finish();
        }
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.lcat_frag_password_login;
    }

    @Override
    protected void injectDependencies() {
       mFragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        addPasswordWatcher();

    }

    /**
     * Edits to either the phone field or the password field re-evaluate the button.
     */
    private void addPasswordWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first disables the button; afterTextChanged then decides whether to
                // enable it again.
                btn_login.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A NullPointerException while updating the button is swallowed, which leaves it
                // disabled from beforeTextChanged.
                try {
                    // Raw, untrimmed lengths are used here, unlike onSubmit. Exactly 11 phone
                    // characters and at least 6 password characters enable the button, so a
                    // 10-digit phone or a 5-character password keeps it disabled with the inactive
                    // background.
                    if (et_phone.getText().length() == 11 && et_password.getText().length() >= 6){
                        btn_login.setEnabled(true);
                        btn_login.setBackground(getResources().getDrawable(R.drawable.button_circle_shape_true));
                    }else {
                        btn_login.setEnabled(false);
                        btn_login.setBackground(getResources().getDrawable(R.drawable.button_circle_shape));
                    }
                }catch (NullPointerException e){
                }

            }
        };
        // One watcher instance serves both fields, so it reads both EditTexts instead of the
        // Editable it is handed.
        et_password.addTextChangedListener(textWatcher);
        et_phone.addTextChangedListener(textWatcher);
    }

    /**
     * Creates the fragment with an empty arguments Bundle; LogingOlderActivity.setupViewPager uses
     * it for the password tab.
     */
    public static PasswordLoginFragment newInstance(){
        Bundle args = new Bundle();
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
