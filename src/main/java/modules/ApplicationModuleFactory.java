/*
 * Dagger factory for Context backed by ApplicationModule: get() returns the application context
 * the module took when it was built, whatever context the module was first given.
 */
package modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationModuleFactory implements Factory<Context> {
    private final ApplicationModule module;

    private ApplicationModuleFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModuleFactory create(ApplicationModule module) {
        return new ApplicationModuleFactory(module);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
