/*
 * Dagger factory for Activity: each get() calls FragmentModule.provideActivity, which uses
 * requireActivity and so throws while the fragment is not attached to an activity.
 */
package modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentModuleActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    private FragmentModuleActivityFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleActivityFactory create(FragmentModule module) {
        return new FragmentModuleActivityFactory(module);
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }
}
