/*
 * Thin static wrappers around android.util.Log. The untagged methods log under the fixed MusicLake
 * tag and the Tagged ones under the caller's tag. logMessage and logDebug behave the same, as do
 * logMessageTagged and logDebugTagged, all at debug level.
 */
package app.format;

import android.util.Log;

public class AppLog {
    private static final String MUSIC_LAKE_TAG = "MusicLake";

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }


    public static void logMessage(String message) {
        Log.d(MUSIC_LAKE_TAG, message);
    }

    public static void logMessageTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String message) {
        Log.e(MUSIC_LAKE_TAG, message);
    }

    public static void logErrorTagged(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String message) {
        Log.d(MUSIC_LAKE_TAG, message);
    }

    public static void logDebugTagged(String tag, String message) {
        Log.d(tag, message);
    }
}
