package utils;

import android.app.Activity;
import android.content.Intent;

import com.bradavan.lazycat.ui.main.Main2Activity;

/**
 * Screens the welfare tasks lead to.
 */
public class NavigationUtils {

    /**
     * A regular task is done by listening, so it opens the home (store) tab of the main screen,
     * as a daily task with the "open.page.HOME" action does.
     */
    public static void openRewardPage(Activity activity) {
        Intent intent = new Intent(activity, Main2Activity.class);
        intent.putExtra("index", 1);
        activity.startActivity(intent);
    }
}
