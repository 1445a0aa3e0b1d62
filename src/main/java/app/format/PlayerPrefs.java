/*
 * Keeps player settings in the default SharedPreferences of MusicApp's context, each under its own
 * fixed key, behind typed get and set pairs that all route through the same private helpers. Every
 * call fetches the preferences again through getPrefs, and writes use apply(). updatePlayTime ties
 * three of them together: start_time marks when counting began and the_total_time accumulates
 * whole seconds.
 */
package app.format;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bradavan.lazycat.MusicApp;

public class PlayerPrefs {
    /**
     * get int
     *
     * @param key key
     * @param def default
     * @return result
     */
    public static int getInt2(String key, int def) {
        return getPrefs().getInt(key, def);
    }

    /**
     * get long
     *
     * @param key key
     * @param def default
     * @return result
     */
    private static long getLong2(String key, long def) {
        return getPrefs().getLong(key, def);
    }

    // 专辑的ID
    public static String getAlbumId() {
        return getString2("album_id", "");
    }

    /**
     * get string
     *
     * @param key key
     * @param def default
     * @return result
     */
    private static String getString2(String key, String def) {
        return getPrefs().getString(key, def);
    }

    //保存播放模式
    public static void setPlayMode(int position) {
        putInt2("play_mode", position);
    }

    /**
     * This overwrites the total; updatePlayTime is what accumulates into it.
     */
    public static void setTotalTime(long time) {
        putLong2("the_total_time", time);
    }

    public static void setAlbumId(String albumId) {
        putString2("album_id", albumId);
    }

    public static void setLockDisplay(boolean lockDisplay) {
        putBoolean2("LOCKDISPLAY", lockDisplay);
    }

    /**
     * get boolean
     *
     * @param key key
     * @param def default
     * @return result
     */
    public static boolean getBoolean2(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static String getAlbumName() {
        return getString2("album_name", "");
    }

    public static void setChapterId(int chapterId) {
        putInt2("chapte_id", chapterId);
    }

    public static void setStartTime(long startTime) {
        putLong2("start_time", startTime);
    }

    public static void setAlbumName(String albumName) {
        putString2("album_name", albumName);
    }

    /**
     * put int
     *
     * @param key key
     * @param val value
     */
    public static void putInt2(String key, int val) {
        // apply() changes the in-memory values at once and saves to disk in the background, so a
        // following get already sees the new value.
        getPrefs().edit().putInt(key, val).apply();
    }

    /**
     * put long
     *
     * @param key key
     * @param val value
     */
    private static void putLong2(String key, long val) {
        getPrefs().edit().putLong(key, val).apply();
    }

    /**
     * put string
     *
     * @param key key
     * @param val value
     */
    private static void putString2(String key, String val) {
        getPrefs().edit().putString(key, val).apply();
    }

    /**
     * put boolean
     *
     * @param key key
     * @param val value
     */
    public static void putBoolean2(String key, boolean val) {
        getPrefs().edit().putBoolean(key, val).apply();
    }

    public static void setDatabaseUpdate(boolean isDatabaseUpdate) {
        putBoolean2("database_update", isDatabaseUpdate);
    }

    public static int getChapterId() {
        // -1 is returned when no chapter was ever saved.
        return getInt2("chapte_id", -1);
    }

    public static boolean isLockDisplay() {
        // Both this and isDatabaseUpdate default to true when the key is absent.
        return getBoolean2("LOCKDISPLAY", true);
    }

    public static int getPlayMode() {
        return getInt2("play_mode", 0);
    }

    public static long getTotalTime() {
        return getLong2("the_total_time", 0);
    }

    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(MusicApp.getContext());
    }

    public static long getStartTime() {
        return getLong2("start_time", 0);
    }

    public static boolean isDatabaseUpdate() {
        return getBoolean2("database_update", true);
    }

    /**
     * 累积统计播放时长
     */
    public static void updatePlayTime() {
        long startTime = getStartTime();
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds since the stored start; it only counts when a start was recorded,
        // since 0 means none.
        long isPlayTime = currentTime - startTime;
        if (startTime != 0) {
            // Moving the start to now before adding means the next call counts only the time after
            // this one.
            setStartTime(System.currentTimeMillis());
            long totalTime = getTotalTime();
            AppLog.logMessage("upDatePlayTime:" + totalTime + "-" + (isPlayTime / 1000));
            // Adds whole seconds only: 2,500 ms elapsed adds 2, and the leftover 500 ms is not
            // carried over because the start was already reset.
            setTotalTime(getTotalTime() + (isPlayTime / 1000));
        }
    }


}
