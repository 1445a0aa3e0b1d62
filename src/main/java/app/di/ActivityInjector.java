/*
 * Declares one inject overload per activity screen, 23 in all, which ActivityComponent implements
 * by giving each activity a newly constructed presenter; ActivityComponent.Builder.build returns a
 * component typed as this interface.
 */
package app.di;

import com.bradavan.lazycat.ui.main.fragment.listen.FixedAlbumActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.OrderRecordActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.RankingActivity;
import com.bradavan.lazycat.ui.main.fragment.listen.listenhistory.ListenHistoryActivity;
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
import com.bradavan.lazycat.ui.my.login.LogingActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;
import com.bradavan.lazycat.ui.my.register.RegisterActivity;
import com.bradavan.lazycat.ui.search.SearchActivity;
import com.bradavan.lazycat.ui.settings.SettingActivity;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManageActivty;

/**
 * Adding a screen means adding an overload here and a matching override in ActivityComponent;
 * otherwise that class no longer compiles.
 */
public interface ActivityInjector {
    /**
     * Overloads are resolved at compile time from the argument's declared type, so the caller must
     * pass a reference typed as the concrete activity class.
     */
    void inject(FixedAlbumActivity target);

    void inject(OrderRecordActivity target);

    void inject(RankingActivity target);

    void inject(ListenHistoryActivity target);

    void inject(ExchangeActivity target);

    void inject(ModifyNameActivity target);

    void inject(NovelActivity target);

    void inject(RechargeActivity target);

    void inject(RechargeRecordActivity target);

    void inject(RestrictionActivity target);

    void inject(WelfareActivity target);

    void inject(ConsumptionLogActivity target);

    void inject(PresentationLogActivity target);

    void inject(PlaylistDetailActivity target);

    void inject(PlayersActivity target);

    void inject(BindPhoneActivity target);

    void inject(ChangePasswordActivity target);

    /**
     * This overload and the LogingActivity-home one are separate, even though ActivityComponent
     * gives both the same presenter type.
     */
    void inject(LogingActivity target);

    void inject(LogingHomeActivity target);

    void inject(RegisterActivity target);

    void inject(SearchActivity target);

    void inject(SettingActivity target);

    void inject(SubScribeManageActivty target);
}
