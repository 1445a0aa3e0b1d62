/*
 * Lets the user change their nickname. The field is prefilled from the first stored UserInfo row,
 * and the confirm handler sends the typed text to UserDataPresenterImpl.updateNickname. When the
 * presenter reports a user back through showUser, a success toast is shown and the activity
 * closes; errors appear as centered toasts.
 */
package com.bradavan.lazycat.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.format.ToastUtils;

import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.bean.UserInfo;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.widget.LastInputEditText;
import com.pelrito.audioapp.R;

import java.util.HashMap;

import org.litepal.LitePal;
import app.di.SubScribeManageInjector;

public final class ModifyNameActivity extends BaseActivity<UserDataPresenterImpl> implements UserDataView {
    /**
     * Read from the LitePal database once, when the activity object is created.
     */
    private final UserInfo userInfo = LitePal.findFirst(UserInfo.class);
    private HashMap views;

    /**
     * No length or empty check is made here, so whatever text is in the field, including an empty
     * string, is passed on.
     */
    public final void OnClickModify() {
        UserDataPresenterImpl userDataPresenter = (UserDataPresenterImpl) this.presenter;

        EditText nameText = (LastInputEditText) this.getView(com.bradavan.lazycat.R.id.et_modify_name);
        String nickname = nameText.getText().toString();
        userDataPresenter.updateNickname(nickname);
    }

    /**
     * The returned record is not read; any successful reply only confirms and closes.
     */
    @Override
    public void showUser(UserBean.UseraBean userInfo) {
        String message = "修改成功！";
        Toast.makeText(this, (CharSequence) message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_modify_name;
    }

    @Override
    protected void injectDependencies() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initViews() {
        TextView titleView = (TextView) getView(com.bradavan.lazycat.R.id.tv_bar_title);
        titleView.setText((CharSequence) "修改昵称");
        // Prefilled only when a nickname is stored; otherwise the field keeps its layout default.
        if (this.userInfo.getUser_nick() != null) {
            EditText nameText = (LastInputEditText) this.getView(com.bradavan.lazycat.R.id.et_modify_name);
            nameText.setText((CharSequence) this.userInfo.getUser_nick());
        }

        Toolbar toolbar = (Toolbar) getView(com.bradavan.lazycat.R.id.tool_bar);
        toolbar.setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ModifyNameActivity.this.onBackPressed();
            }
        }));
    }

    @Override
    protected void initData() {
        // The activity is attached as the presenter's view only when a presenter was injected, so
        // that results can come back to showUser or showError.
        if (presenter != null) {
            ((UserDataPresenterImpl) presenter).attachView(this);
        }
    }

    // Caches views found by id.
    public View getView(int id) {
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.views.put(id, view);
        }

        return view;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showCenteredToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "修改昵称");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "修改昵称");
    }
}
