/*
 * Sends a new nickname to the server. On success it stores the returned nickname in the UserLoader
 * singleton before showing the updated user on the attached UserDataView; errors go to showError.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class UserDataPresenterImpl extends BasePresenter<UserDataView> implements UserDataPresenter {

    /**
     * new_name is sent as given, with no check for null or blank input.
     */
    public void updateNickname(String new_name) {
        RequestExecutor.execute(RemoteRepository.ApiClient.updateUserName(new_name), new HttpCallback<UserBean.UseraBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                UserDataPresenterImpl.disposablesOf(UserDataPresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(UserBean.UseraBean result) {
                // A null body is ignored: nothing is saved and the view is not updated.
                if (result != null) {
                    UserLoader userLoader = UserLoader.INSTANCE;
                    // Saves the nickname the server returned, not new_name, so the cached value
                    // matches the server's copy.
                    String user_nick = result.getUser_nick();
                    userLoader.setUser_Nick(user_nick);
                    UserDataPresenterImpl.viewOf(UserDataPresenterImpl.this).showUser(result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> http) {
                UserDataView view = UserDataPresenterImpl.viewOf(UserDataPresenterImpl.this);
                view.showError(http.getErrorMsg());
            }
        });
    }

    /**
     * Lets the anonymous callback add its Disposable to the inherited list.
     */
    public static final List disposablesOf(UserDataPresenterImpl presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field as it is when the callback runs.
     */
    public static final UserDataView viewOf(UserDataPresenterImpl presenter) {
        return presenter.view;
    }
}
