// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): there is no service desk here, so
// it keeps only the user info handed to it and opens no chat.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    /** Nothing to connect to; reports that the SDK did not start. */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    /** Opens nothing: there is no customer-service chat to open. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w("Unicorn", "customer service is not available in this build");
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }
}
