/*
 * Shows short toasts, cancelling whichever toast this class showed last so only the newest stays
 * on screen.
 */
package app.format;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bradavan.lazycat.MusicApp;

public class ToastUtils {
    /**
     * Shared by both methods, so each call replaces the other's toast as well as its own.
     */
    private static Toast toast;

    public static void showToast(Context context, String strInfo) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, strInfo, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCenteredToast(String strInfo) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MusicApp.getContext(), strInfo, Toast.LENGTH_SHORT);
        // Centers it; showToast keeps the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
