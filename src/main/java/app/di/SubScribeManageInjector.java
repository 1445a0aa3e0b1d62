/*
 * Injects the screens' presenters, one inject overload per screen. Each call builds a new
 * component around that activity or fragment, parented by the application component, and discards
 * it once the target is injected; nothing is cached between calls. The two private component
 * overloads pick the activity or the fragment path by the target's static type.
 * MusicApp.getAppComponent is read on every call, so injection only works after MusicApp.onCreate
 * has assigned it. A new screen needs both an overload here and a matching inject method on
 * ActivityInjector or FragmentInjector, or the call will not compile.
 */
package app.di;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.bradavan.lazycat.MusicApp;
import com.bradavan.lazycat.ui.main.fragment.listen.FixedAlbumActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.OrderRecordActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.RankingActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryActivity;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.me.ExchangeActivity;
import com.bradavan.lazycat.ui.me.ModifyNameActivity;
import com.bradavan.lazycat.ui.me.NovelActivity;
import com.bradavan.lazycat.ui.me.RechargeActivity;
import com.bradavan.lazycat.ui.me.RechargeRecordActivity;
import com.bradavan.lazycat.ui.me.RestrictionActivity;
import com.bradavan.lazycat.ui.me.WelfareActivity;
import com.bradavan.lazycat.ui.me.consumption.ConsumptionLogActivity;
import com.bradavan.lazycat.ui.me.premium.PresentationLogActivity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.my.bindphone.BindPhoneActivity;
import com.bradavan.lazycat.ui.my.changepsd.ChangePasswordActivity;
import com.bradavan.lazycat.ui.my.codelogin.CodeLoginFragment;
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.my.register.RegisterActivity;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.bradavan.lazycat.ui.settings.SettingActivity;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManageActivty;
import modules.ActivityModule;
import modules.FragmentModule;

/**
 * The one entry the screens call to have their presenter injected: builds the activity's or
 * fragment's component under the application component and injects the target.
 */
public final class SubScribeManageInjector {
    /**
     * Only static methods; never instantiated.
     */
    private SubScribeManageInjector() {
    }

    /**
     * Builds the activity path: ActivityModule wraps the activity, and the application component
     * is passed in as the parent. A new component is built per call, so two screens never share
     * activity-scoped objects.
     */
    private static ActivityInjector component(Activity activity) {
        return ActivityComponent.builder().setAppModule(new ActivityModule(activity))
                .setParentComponent(MusicApp.getAppComponent()).build();
    }

    /**
     * Builds the fragment path: the same steps as the activity overload, with FragmentModule and
     * FragmentComponent. Fragment here is the androidx class, so a fragment from the platform's
     * own Fragment class matches neither overload.
     */
    private static FragmentInjector component(Fragment fragment) {
        return FragmentComponent.builder().setFragmentModule(new FragmentModule(fragment))
                .setParentComponent(MusicApp.getAppComponent()).build();
    }

    /**
     * Every overload has the same shape: component(target) resolves to the Activity overload
     * because the parameter's static type extends Activity, and inject(target) resolves to the
     * ActivityInjector method declared for that exact screen type.
     */
    public static void inject(FixedAlbumActivity target) {
        component(target).inject(target);
    }

    public static void inject(OrderRecordActivity target) {
        component(target).inject(target);
    }

    public static void inject(RankingActivity target) {
        component(target).inject(target);
    }

    public static void inject(ListenHistoryActivity target) {
        component(target).inject(target);
    }

    public static void inject(ExchangeActivity target) {
        component(target).inject(target);
    }

    public static void inject(ModifyNameActivity target) {
        component(target).inject(target);
    }

    public static void inject(NovelActivity target) {
        component(target).inject(target);
    }

    public static void inject(RechargeActivity target) {
        component(target).inject(target);
    }

    public static void inject(RechargeRecordActivity target) {
        component(target).inject(target);
    }

    public static void inject(RestrictionActivity target) {
        component(target).inject(target);
    }

    public static void inject(WelfareActivity target) {
        component(target).inject(target);
    }

    public static void inject(ConsumptionLogActivity target) {
        component(target).inject(target);
    }

    public static void inject(PresentationLogActivity target) {
        component(target).inject(target);
    }

    public static void inject(PlaylistDetailActivity target) {
        component(target).inject(target);
    }

    public static void inject(PlayersActivity target) {
        component(target).inject(target);
    }

    public static void inject(BindPhoneActivity target) {
        component(target).inject(target);
    }

    public static void inject(ChangePasswordActivity target) {
        component(target).inject(target);
    }

    /**
     * Login, login-home and register screens are injected the same way as the rest, whether or not
     * a user is signed in.
     */
    public static void inject(LogingActivity target) {
        component(target).inject(target);
    }

    public static void inject(LogingHomeActivity target) {
        component(target).inject(target);
    }

    public static void inject(RegisterActivity target) {
        component(target).inject(target);
    }

    public static void inject(SearchActivity target) {
        component(target).inject(target);
    }

    public static void inject(SettingActivity target) {
        component(target).inject(target);
    }

    /**
     * Resolves to the activity path like the other activity overloads above; the settings screen's
     * own inject sits just before it.
     */
    public static void inject(SubScribeManageActivty target) {
        component(target).inject(target);
    }

    /**
     * The fragment overloads start here; their targets extend androidx Fragment, so
     * component(target) takes the FragmentComponent path.
     */
    public static void inject(CollectionFragment target) {
        component(target).inject(target);
    }

    public static void inject(MeFragment target) {
        component(target).inject(target);
    }

    public static void inject(CodeLoginFragment target) {
        // Last overload; a fragment's module gets the fragment itself.
        component(target).inject(target);
    }
}
