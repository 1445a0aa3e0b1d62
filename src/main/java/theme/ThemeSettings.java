package theme;

import androidx.appcompat.app.AppCompatDelegate;

import app.format.PlayerPrefs;

/**
 * The day or night look, set by the switch on the "me" page and kept in the app's preferences.
 */
public class ThemeSettings {
    private static final String KEY = "theme_mode";

    /** 0 is day, 1 is night. */
    public static int mode;
    /** The look the lists colour their text for; it follows mode. */
    public static int theme;

    /** Keeps mode and shows it. */
    public static void save() {
        PlayerPrefs.putInt2(KEY, mode);
        apply();
    }

    /** Reads the kept mode back and shows it; the application calls this when it starts. */
    public static void load() {
        mode = PlayerPrefs.getInt2(KEY, 0);
        apply();
    }

    private static void apply() {
        theme = mode;
        AppCompatDelegate.setDefaultNightMode(mode == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
