/*
 * Dagger factory for Activity: each get() asks the wrapped ActivityModule again, so every caller
 * receives the one activity the module was built with.
 */
package modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModuleActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    private ActivityModuleActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModuleActivityFactory create(ActivityModule module) {
        return new ActivityModuleActivityFactory(module);
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }
}
