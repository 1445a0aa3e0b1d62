// Stand-in for the QQ open SDK (com.tencent.tauth): QQ sign-in is not available here (no QQ app, no QQ
// server), so login reports an error to its listener; the session the app sets is kept as given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** True while an open id and a token that has not expired are set. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAtMillis;
    }

    /** Sign-in cannot happen here: the listener gets onError at once. Returns the SDK's error code. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sign-in is not available", "no QQ client for app " + appId));
        }
        return -1;
    }

    /** Ends the session: the open id and token are forgotten. */
    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn is the token's lifetime in seconds, as QQ gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresAtMillis = System.currentTimeMillis() + seconds * 1000;
    }

    /** No QQ activity is ever started, so no result is QQ's: nothing is handed to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
