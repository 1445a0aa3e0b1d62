/*
 * Wires presenters into 23 activity screens. A Builder collects an ActivityModule and a
 * ParentComponent, checks that both are present, and constructs the component, whose constructor
 * runs initialize once. Each public inject overload from ActivityInjector forwards to a private
 * helper. That helper constructs a brand-new presenter, passes it with the activity to
 * ActivityPresenterInjector.injectPresenter, and returns the same activity. No presenter is cached
 * or shared, either between calls or between screens, so the inject overloads need only a
 * component that build has returned.
 */
package app.di;

import com.bradavan.lazycat.ui.base.ActivityPresenterInjector;
import com.bradavan.lazycat.ui.main.fragment.listen.FixedAlbumActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.FixedAlbumPresenter;
import com.bradavan.lazycat.ui.main.fragment.listen.OrderRecordActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.RankingActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.ConsumeDetailPresenterImpl;
import com.bradavan.lazycat.ui.main.fragment.listen.RankingPresenterImpl;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryPresenter;
import com.bradavan.lazycat.ui.me.ConsumePresenterImpl;
import com.bradavan.lazycat.ui.me.ExchangeActivity;
import com.bradavan.lazycat.ui.me.ModifyNameActivity;
import com.bradavan.lazycat.ui.me.NovelActivity;
import com.bradavan.lazycat.ui.me.RechargeActivity;
import com.bradavan.lazycat.ui.me.RechargeRecordActivity;
import com.bradavan.lazycat.ui.me.ReceivePresenterImpl;
import com.bradavan.lazycat.ui.me.RestrictionActivity;
import com.bradavan.lazycat.ui.me.WelfareActivity;
import com.bradavan.lazycat.ui.me.WelfarePresenter;
import com.bradavan.lazycat.ui.me.consumption.ConsumptionLogActivity;
import com.bradavan.lazycat.ui.me.UserDataPresenterImpl;
import com.bradavan.lazycat.ui.me.BookNovelPresenterImpl;
import com.bradavan.lazycat.ui.me.RechargePresenterImpl;
import com.bradavan.lazycat.ui.me.premium.PresentationLogActivity;
import com.bradavan.lazycat.ui.me.premium.PresentationPresenterImpl;
import com.bradavan.lazycat.ui.me.PayLogPresenterImpl;
import com.bradavan.lazycat.ui.me.StoreRecommendPresenterImpl;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailPresenterImpl;
import com.bradavan.lazycat.ui.music.playpage.PlayPagePresenter;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.my.bindphone.BindPhoneActivity;
import com.bradavan.lazycat.ui.my.bindphone.BindPhonePresenterImpl;
import com.bradavan.lazycat.ui.my.changepsd.ChangePasswordActivity;
import com.bradavan.lazycat.ui.my.changepsd.ChangePasswordPresenterImpl;
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.bradavan.lazycat.ui.my.login.LoginPresenter2;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.my.register.RegisterActivity;
import com.bradavan.lazycat.ui.my.register.RegisterPresenterImpl;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.bradavan.lazycat.ui.search.SearchPresenter2;
import com.bradavan.lazycat.ui.settings.SettingActivity;
import com.bradavan.lazycat.ui.settings.SettingPresenterImpl;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManageActivty;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManagePresenter;

import modules.ActivityModule;
import modules.ActivityModuleActivityFactory;
import modules.ActivityModuleContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Final with a private constructor, so instances come from Builder.build(), which hands them out
 * typed as ActivityInjector.
 */
public final class ActivityComponent implements ActivityInjector {
    /**
     * Reached only from Builder.build, after both arguments have passed the null checks in the
     * setters and the builder-requirement checks.
     */
    private ActivityComponent(ActivityModule module, ParentComponent parentComponent) {
        initialize(module, parentComponent);
    }

    /**
     * Starting point for construction; the returned Builder is empty, and both of its setters must
     * be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs exactly once per component, from the constructor. DoubleCheck.provider wraps a factory
     * so that the first get computes the value and every later get returns that same instance.
     */
    private void initialize(final ActivityModule module, final ParentComponent parentComponent) {
        // the cached providers are created but not kept
        DoubleCheck.provider(ActivityModuleContextFactory.create(module));
        DoubleCheck.provider(ActivityModuleActivityFactory.create(module));
    }

    /**
     * Every helper below has this shape. It constructs a new presenter, hands it with the activity
     * to ActivityPresenterInjector.injectPresenter, and returns the activity. Calling it twice on
     * one activity therefore passes two different presenter objects.
     */
    private FixedAlbumActivity injectFixedAlbum(FixedAlbumActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new FixedAlbumPresenter());
        return instance;
    }

    /**
     * OrderRecordActivity is paired with ConsumeDetailPresenterImpl, not with a presenter named
     * after the screen; the pairing exists only in this line.
     */
    private OrderRecordActivity injectOrderRecord(OrderRecordActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new ConsumeDetailPresenterImpl());
        return instance;
    }

    private RankingActivity injectRanking(RankingActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new RankingPresenterImpl());
        return instance;
    }

    private ListenHistoryActivity injectListenHistory(ListenHistoryActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new ListenHistoryPresenter());
        return instance;
    }

    /**
     * ExchangeActivity is paired with ReceivePresenterImpl.
     */
    private ExchangeActivity injectExchange(ExchangeActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new ReceivePresenterImpl());
        return instance;
    }

    private ModifyNameActivity injectModifyName(ModifyNameActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new UserDataPresenterImpl());
        return instance;
    }

    /**
     * NovelActivity receives BookNovelPresenterImpl, and ModifyNameActivity above receives
     * UserDataPresenterImpl.
     */
    private NovelActivity injectNovel(NovelActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new BookNovelPresenterImpl());
        return instance;
    }

    private RechargeActivity injectRecharge(RechargeActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new RechargePresenterImpl());
        return instance;
    }

    /**
     * RechargeRecordActivity receives PayLogPresenterImpl, and RestrictionActivity below receives
     * StoreRecommendPresenterImpl.
     */
    private RechargeRecordActivity injectRechargeRecord(RechargeRecordActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new PayLogPresenterImpl());
        return instance;
    }

    private RestrictionActivity injectRestriction(RestrictionActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new StoreRecommendPresenterImpl());
        return instance;
    }

    private WelfareActivity injectWelfare(WelfareActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new WelfarePresenter());
        return instance;
    }

    private ConsumptionLogActivity injectConsumptionLog(ConsumptionLogActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new ConsumePresenterImpl());
        return instance;
    }

    private PresentationLogActivity injectPresentationLog(PresentationLogActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new PresentationPresenterImpl());
        return instance;
    }

    private PlaylistDetailActivity injectPlaylistDetail(PlaylistDetailActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new PlaylistDetailPresenterImpl());
        return instance;
    }

    /**
     * PlayersActivity is paired with PlayPagePresenter.
     */
    private PlayersActivity injectPlayers(PlayersActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new PlayPagePresenter());
        return instance;
    }

    private BindPhoneActivity injectBindPhone(BindPhoneActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new BindPhonePresenterImpl());
        return instance;
    }

    private ChangePasswordActivity injectChangePassword(ChangePasswordActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new ChangePasswordPresenterImpl());
        return instance;
    }

    /**
     * LogingActivity and LogingHomeActivity both receive a LoginPresenter2, but each call builds
     * its own instance, so the two screens never share presenter state through this component.
     */
    private LogingActivity injectLoging(LogingActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter2());
        return instance;
    }

    private LogingHomeActivity injectLogingHome(LogingHomeActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter2());
        return instance;
    }

    private RegisterActivity injectRegister(RegisterActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new RegisterPresenterImpl());
        return instance;
    }

    private SearchActivity injectSearch(SearchActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new SearchPresenter2());
        return instance;
    }

    private SettingActivity injectSetting(SettingActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, new SettingPresenterImpl());
        return instance;
    }

    /**
     * The parameter type keeps the spelling SubScribeManageActivty used by that class and by
     * ActivityInjector.
     */
    private SubScribeManageActivty injectSubScribeManage(SubScribeManageActivty instance) {
        ActivityPresenterInjector.injectPresenter(instance, new SubScribeManagePresenter());
        return instance;
    }

    /**
     * Each overload below implements one ActivityInjector method and delegates to its helper,
     * discarding the returned activity. Java picks the overload from the argument's declared type,
     * so an argument typed only as a common superclass matches none of them.
     */
    @Override
    public void inject(FixedAlbumActivity target) {
        injectFixedAlbum(target);
    }

    @Override
    public void inject(OrderRecordActivity target) {
        injectOrderRecord(target);
    }

    @Override
    public void inject(RankingActivity target) {
        injectRanking(target);
    }

    @Override
    public void inject(ListenHistoryActivity target) {
        injectListenHistory(target);
    }

    @Override
    public void inject(ExchangeActivity target) {
        injectExchange(target);
    }

    @Override
    public void inject(ModifyNameActivity target) {
        injectModifyName(target);
    }

    @Override
    public void inject(NovelActivity target) {
        injectNovel(target);
    }

    @Override
    public void inject(RechargeActivity target) {
        injectRecharge(target);
    }

    @Override
    public void inject(RechargeRecordActivity target) {
        injectRechargeRecord(target);
    }

    @Override
    public void inject(RestrictionActivity target) {
        injectRestriction(target);
    }

    @Override
    public void inject(WelfareActivity target) {
        injectWelfare(target);
    }

    @Override
    public void inject(ConsumptionLogActivity target) {
        injectConsumptionLog(target);
    }

    @Override
    public void inject(PresentationLogActivity target) {
        injectPresentationLog(target);
    }

    @Override
    public void inject(PlaylistDetailActivity target) {
        injectPlaylistDetail(target);
    }

    @Override
    public void inject(PlayersActivity target) {
        injectPlayers(target);
    }

    @Override
    public void inject(BindPhoneActivity target) {
        injectBindPhone(target);
    }

    @Override
    public void inject(ChangePasswordActivity target) {
        injectChangePassword(target);
    }

    /**
     * The password-login screen; see injectLoging for why its presenter is not shared with
     * LogingHomeActivity.
     */
    @Override
    public void inject(LogingActivity target) {
        injectLoging(target);
    }

    @Override
    public void inject(LogingHomeActivity target) {
        injectLogingHome(target);
    }

    @Override
    public void inject(RegisterActivity target) {
        injectRegister(target);
    }

    @Override
    public void inject(SearchActivity target) {
        injectSearch(target);
    }

    @Override
    public void inject(SettingActivity target) {
        injectSetting(target);
    }

    @Override
    public void inject(SubScribeManageActivty target) {
        injectSubScribeManage(target);
    }

    /**
     * Collects the two constructor inputs. The setters may be called in either order, and the last
     * value set wins. Null is rejected at the setter, and a value never set is rejected at build.
     */
    public static final class Builder {
        /**
         * Holds the ActivityModule given to setAppModule; it stays null until then, and build
         * rejects null.
         */
        private ActivityModule appModule;

        private ParentComponent parentComponent;

        /**
         * Private, so ActivityComponent.builder() is the way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Returns the new component typed as ActivityInjector, so callers see only the inject
         * overloads. It throws if either setter was never called, and each call creates a separate
         * component with its own initialize run.
         */
        public ActivityInjector build() {
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, ParentComponent.class);
            return new ActivityComponent(appModule, parentComponent);
        }

        /**
         * Preconditions.checkNotNull fails immediately on null; returning this allows chained
         * calls.
         */
        public Builder setParentComponent(ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        /**
         * Same contract as setParentComponent: null fails here, and this is returned for chaining.
         */
        public Builder setAppModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
