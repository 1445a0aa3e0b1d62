/*
 * Cleans display text by removing anything shaped like an HTML tag and trimming the rest. When the
 * result is null or empty it returns the localized unknown string instead, so "<b> </b>" becomes
 * unknown.
 */
package app.format;

import android.text.TextUtils;

import com.bradavan.lazycat.MusicApp;
import com.pelrito.audioapp.R;

import java.util.regex.Pattern;

public class TextUtil {
    public static String textOrUnknown(String text) {
        String cleanText = stripHtmlTags(text);
        return TextUtils.isEmpty(cleanText) ? MusicApp.getInstance().getString(R.string.unknown) : cleanText;
    }

    private static String stripHtmlTags(String html) {
        if (html == null) return null;
        Pattern pattern = Pattern.compile("<[^>]+>");
        java.util.regex.Matcher matcher = pattern.matcher(html);
        return matcher.replaceAll("").trim();
    }
}
