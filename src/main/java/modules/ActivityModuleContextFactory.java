/*
 * Dagger factory for Context: each get() forwards to ActivityModule.provideContext, which returns
 * the module's activity itself, so the context is the screen and not the application.
 */
package modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityModuleContextFactory implements Factory<Context> {
    private final ActivityModule module;

    private ActivityModuleContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModuleContextFactory create(ActivityModule module) {
        return new ActivityModuleContextFactory(module);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
