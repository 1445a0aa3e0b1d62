/*
 * Loads the user's record from the remote API and sends a stored total-time value back to it. Both
 * calls go through RequestExecutor with a callback, and each subscription is added to the shared
 * disposables collection. A loaded user goes to the attached view and to UserLoader, and the send
 * clears the stored value only once it succeeds.
 */
package com.bradavan.lazycat.ui.main.fragment.me;

import app.format.AppLog;
import app.format.PlayerPrefs;
import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.disposables.Disposable;

public final class MePresenterImpl extends BasePresenter<MeView> implements MePresenter {

    /**
     * 获取用户数据
     */
    public void loadUserInfo() {
        AppLog.logMessage("执行1");
        RequestExecutor.execute(RemoteRepository.ApiClient.getUserInfo(),
                new HttpCallback<UserBean.UseraBean>() {
                    @Override
                    public void onError(ErrorHttp<?> msg) {
                        AppLog.logMessage("------>dataerror："+ msg.getErrorCode()+ msg.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(UserBean.UseraBean result) {
                        // A null result is ignored, so neither the view nor the cached user
                        // changes.
                        if (result != null) {
                            AppLog.logMessage("执行2");
                            // The view is read once into a local so that the null check and the
                            // call use the same reference; with no view attached, only the cache
                            // below is updated.
                            MeView meView = view;
                            if (meView != null) {
                                meView.showUserInfo(result);
                            }
                            // The full record is stored first, then the avatar, the nickname and
                            // the coin and premium amounts are set separately.
                            UserLoader.INSTANCE.updateUser(result);
                            UserLoader.INSTANCE.setUser_Avatar(result.getUser_avatar());
                            UserLoader.INSTANCE.setUser_Nick(result.getUser_nick());
                            UserLoader.INSTANCE.updateMoney(result.getUser_coin(), result.getUser_premium());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * True while a report is on its way: the page loads and resumes at once, and would otherwise
     * send the same seconds twice.
     */
    private boolean reporting;

    public void submitPendingInvite()     {
        long invitationCode = PlayerPrefs.getTotalTime();
        // Zero means there is nothing to send, and the flag blocks a second request while the
        // first has not answered.
        if (invitationCode == 0 || reporting) {
            return;
        }
        reporting = true;

        RequestExecutor.execute(RemoteRepository.ApiClient.getReadStatus(invitationCode),
                new HttpCallback<Object>() {
                    @Override
                    public void onError(ErrorHttp<?> msg) {
                        // Cleared on error with the stored value left as it is, so the next call
                        // sends the same amount again.
                        reporting = false;
                        AppLog.logMessage("------>dataerror："+ msg.getErrorCode()+ msg.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // Reset only after success: a stored 120 is sent and becomes 0, and later
                        // calls return early until the value is non-zero again.
                        PlayerPrefs.setTotalTime(0L);
                        reporting = false;
                        AppLog.logMessage("------>"+PlayerPrefs.getTotalTime());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
