// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): there is no push service here, so nothing
// is registered or subscribed and no result is reported to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }
}
