/*
 * Builds the application-level ParentComponent from an ApplicationModule: the Builder checks that
 * the module is set, and the constructor runs initialize once, wrapping the module's factory in a
 * DoubleCheck caching provider.
 */
package app.di;

import modules.ApplicationModule;
import modules.ApplicationModuleFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class ApplicationComponent implements ParentComponent {
    private ApplicationComponent(ApplicationModule module) {
        initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ApplicationModule module) {
        // the cached provider is created but not kept
        DoubleCheck.provider(ApplicationModuleFactory.create(module));
    }

    public static final class Builder {
        private ApplicationModule module;

        private Builder() {
        }

        /**
         * Returns the ParentComponent type that the ActivityComponent and FragmentComponent
         * builders require.
         */
        public ParentComponent build() {
            Preconditions.checkBuilderRequirement(module, ApplicationModule.class);
            return new ApplicationComponent(module);
        }

        public Builder setModule(ApplicationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
