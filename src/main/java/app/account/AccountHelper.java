package app.account;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import http.RequestExecutor;

/**
 * Ends the session on this device.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    /**
     * Deletes the stored user, so the app counts as logged out, stops sending the old token
     * (requests go out with the empty token of a device with no user), and tells the pages that
     * show the account, as a login does.
     */
    public static void logout() {
        UserLoader.INSTANCE.setDelete();
        RequestExecutor.setToken("");
        EventBus.getDefault().post(new LoginEvent(false));
    }
}
