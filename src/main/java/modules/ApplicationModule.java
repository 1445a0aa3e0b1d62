package modules;

import android.content.Context;

/**
 * Provides the application context to the application component.
 */
public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context provideContext() {
        return context;
    }
}
