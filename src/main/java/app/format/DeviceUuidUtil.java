package app.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * The id sent as device_id with login and registration: made once, on first use, and kept in the
 * default SharedPreferences, so it stays the same for this install.
 */
public class DeviceUuidUtil {
    private static final String KEY = "device_uuid";

    public static synchronized String getDeviceUUID(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
