package modules;

import android.app.Activity;
import android.content.Context;

/**
 * Provides a screen and its context to the activity component.
 */
public final class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Context provideContext() {
        return activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
