package app.format;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density, so it needs no Context.
 */
public class DensityUtil {

    /** Rounded to the nearest pixel: 16 dp at density 3 gives 48. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
