/*
 * Dagger factory for Context: each get() calls FragmentModule.provideContext and so
 * requireContext, which throws when the fragment has no host yet or no longer has one.
 */
package modules;

import android.content.Context;

import dagger.internal.Factory;

public final class FragmentModuleContextFactory implements Factory<Context> {
    private final FragmentModule module;

    private FragmentModuleContextFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleContextFactory create(FragmentModule module) {
        return new FragmentModuleContextFactory(module);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
