// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): there is no analytics service
// here, so the calls send nothing; they only let the app's tracking calls run.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
    }
}
