/*
 * Wires presenters into six fragment screens and exposes the hosting Activity. A Builder takes a
 * FragmentModule and a ParentComponent, checks both, and constructs the component. initialize
 * stores a DoubleCheck-wrapped provider from the module's activity factory, which getActivity
 * reads. Each inject overload delegates to a helper that constructs a new presenter and passes it
 * to BaseFragmentPresenterInjector, or to BaseLazyFragmentPresenterInjector for UpdateMyFragment.
 */
package app.di;

import android.app.Activity;

import com.bradavan.lazycat.ui.base.BaseFragmentPresenterInjector;
import com.bradavan.lazycat.ui.base.BaseLazyFragmentPresenterInjector;
import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.main.fragment.home.HomePresenterImpl;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionPresenter;
import com.bradavan.lazycat.ui.main.fragment.listen.updatemy.UpdateMyFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.updatemy.UpdatePresenterImpl;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.main.fragment.me.MePresenterImpl;
import com.bradavan.lazycat.ui.my.codelogin.CodeLoginFragment;
import com.bradavan.lazycat.ui.my.codelogin.CodeLoginPresenterImpl;
import com.bradavan.lazycat.ui.my.login.loginphone.PasswordLoginFragment;
import com.bradavan.lazycat.ui.my.login.loginphone.LoginPhonePresenterImpl;

import modules.FragmentModule;
import modules.FragmentModuleActivityFactory;
import modules.FragmentModuleContextFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class FragmentComponent implements FragmentInjector {
    /**
     * Assigned once, in initialize, which the constructor runs, so it is non-null for every built
     * component.
     */
    private Provider<Activity> activityProvider;

    private FragmentComponent(FragmentModule fragmentModule, ParentComponent parentComponent) {
        initialize(fragmentModule, parentComponent);
    }

    /**
     * Runs from the constructor, so activityProvider is set before any caller can reach
     * getActivity.
     */
    private void initialize(FragmentModule fragmentModule, ParentComponent parentComponent) {
        // only the activity provider is kept
        DoubleCheck.provider(FragmentModuleContextFactory.create(fragmentModule));
        this.activityProvider = DoubleCheck.provider(FragmentModuleActivityFactory.create(fragmentModule));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragmentPresenterInjector.injectPresenter(instance, new HomePresenterImpl());
        return instance;
    }

    private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
        BaseFragmentPresenterInjector.injectPresenter(instance, new CollectionPresenter());
        return instance;
    }

    /**
     * The only fragment here routed through BaseLazyFragmentPresenterInjector; the other five go
     * through BaseFragmentPresenterInjector.
     */
    private UpdateMyFragment injectUpdateMyFragment(UpdateMyFragment instance) {
        BaseLazyFragmentPresenterInjector.injectPresenter(instance, new UpdatePresenterImpl());
        return instance;
    }

    private MeFragment injectMeFragment(MeFragment instance) {
        BaseFragmentPresenterInjector.injectPresenter(instance, new MePresenterImpl());
        return instance;
    }

    private CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment instance) {
        BaseFragmentPresenterInjector.injectPresenter(instance, new CodeLoginPresenterImpl());
        return instance;
    }

    /**
     * PasswordLoginFragment receives LoginPhonePresenterImpl, while CodeLoginFragment above
     * receives CodeLoginPresenterImpl, so the two login fragments use different presenter types.
     */
    private PasswordLoginFragment injectPasswordLoginFragment(PasswordLoginFragment instance) {
        BaseFragmentPresenterInjector.injectPresenter(instance, new LoginPhonePresenterImpl());
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call obtains the Activity through the module's factory; because of DoubleCheck,
     * later calls return that same object for this component's lifetime.
     */
    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    /**
     * Each overload below forwards to its helper, so every call builds a fresh presenter for the
     * target fragment.
     */
    @Override
    public void inject(HomeFragment target) {
        injectHomeFragment(target);
    }

    @Override
    public void inject(CollectionFragment target) {
        injectCollectionFragment(target);
    }

    @Override
    public void inject(UpdateMyFragment target) {
        injectUpdateMyFragment(target);
    }

    @Override
    public void inject(MeFragment target) {
        injectMeFragment(target);
    }

    @Override
    public void inject(CodeLoginFragment target) {
        injectCodeLoginFragment(target);
    }

    @Override
    public void inject(PasswordLoginFragment target) {
        injectPasswordLoginFragment(target);
    }

    /**
     * Same contract as ActivityComponent's builder: the setters reject null and return this, and
     * build rejects any input that was never set.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;

        private ParentComponent parentComponent;

        private Builder() {
        }

        public Builder setParentComponent(ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public Builder setFragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * Each call constructs a new component with its own activity provider, so the cached
         * Activity is not shared across builds.
         */
        public FragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, ParentComponent.class);
            return new FragmentComponent(fragmentModule, parentComponent);
        }
    }
}
