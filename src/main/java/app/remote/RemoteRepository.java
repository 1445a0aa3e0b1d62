/*
 * Turns app-level calls into ApiService requests and hands back RxJava Observables. Each method
 * fetches the lazily built ApiService and passes its arguments, sometimes adding fixed values such
 * as 5, 10 or 20. It then does one of three things with the result. It may return the service's
 * Observable as is, or add a map step that copies a list, extracts a field or passes the value
 * through. Otherwise it adds a flatMap step that re-emits the reply through a one-item Observable.
 * The only shared state is the static apiService$delegate, which the static block sets up.
 */
package app.remote;

import android.util.Log;

import com.bradavan.lazycat.bean.AppVersion;
import com.bradavan.lazycat.bean.BannerBean;
import com.bradavan.lazycat.bean.BindingPhoneInfo;
import com.bradavan.lazycat.bean.BookClassBean;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.ConsumeBean;
import com.bradavan.lazycat.bean.ConsumeDetailBean;
import com.bradavan.lazycat.bean.FixedAlbumBean;
import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.Message;
import com.bradavan.lazycat.bean.Message2;
import com.bradavan.lazycat.bean.NovelBean;
import com.bradavan.lazycat.bean.OrderBean;
import com.bradavan.lazycat.bean.OrderFormModel;
import com.bradavan.lazycat.bean.PayLogBean;
import com.bradavan.lazycat.bean.PresentationLogBean;
import com.bradavan.lazycat.bean.QQModel;
import com.bradavan.lazycat.bean.ReceiveBean;
import com.bradavan.lazycat.bean.RechargeListBean;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.SearchBean;
import com.bradavan.lazycat.bean.ShareBean;
import com.bradavan.lazycat.bean.SignUpInfo;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.bean.UpdateMyBean;
import com.bradavan.lazycat.bean.UserUpdateInfo;
import com.bradavan.lazycat.bean.WechatModel;
import com.bradavan.lazycat.bean.WechatPayBean;
import com.bradavan.lazycat.bean.WelfareBean;
import com.bradavan.lazycat.bean.WelfareContinuedBean;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.bean.push.BookUpdateModel;
import com.bradavan.lazycat.bean.user.LoginInfo;
import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * The constructor is private, and ApiClient, created in the static block, is the one instance.
 */
public final class RemoteRepository {
    /**
     * Callers reach every request through this shared instance.
     */
    public static final RemoteRepository ApiClient;
    /**
     * This is a Kotlin Lazy built from ApiServiceFactory. In its default synchronized mode, the
     * first getValue creates the service once, even when several threads call at the same moment.
     */
    private static final Lazy apiService$delegate;
    /**
     * Holds the Kotlin property reference for apiService, which the static block fills in.
     */
    static final KProperty[] $$delegatedProperties;

    private RemoteRepository() {
    }

    /**
     * The first call runs ApiServiceFactory.invoke, and later calls return that same instance.
     * Every public method goes through here.
     */
    private final ApiService getApiService() {
        return (ApiService) apiService$delegate.getValue();
    }

    public final Observable<AppVersion> getAppVersion() {
        // Logs a debug line each time this method is called, before the request Observable is
        // built.
        Log.d("TAG", ">>>>>>>getAppVersion>>>>>>>>>");
        return getApiService().getAppVersion();
    }

    public final Observable<Message> getMessage(int type) {
        return getApiService().getMessage(type);
    }

    public final Observable<List<PresentationLogBean>> getPremiumList(int page, int pageSize) {
        // page and pageSize are passed through unchanged, and the map step copies the emitted list
        // into a new mutable list.
        Observable map = getApiService().getPremiumList(page, pageSize).map(PresentationLogListMapper.INSTANCE);
        return map;
    }

    public final Observable<Object> getReadStatus(long bookId) {
        return getApiService().getReadStatus(bookId);
    }

    public final Observable<Boolean> saveReadLog(long bookId, int chapterId, long startTime, long endTime) {
        // bookId is sent as its decimal text, so 42 becomes "42". The Boolean reply passes through
        // BooleanResultMapper unchanged.
        Observable map = getApiService().saveReadLog(String.valueOf(bookId), chapterId, (int) startTime, (int) endTime).map(BooleanResultMapper.INSTANCE);
        return map;
    }

    public final Observable<String> getAlipayOrder(String order_id) {
        // The reply map is reduced to its "order" entry. If that entry is missing, the mapper
        // yields null, and RxJava 2's map reports that as an error instead of emitting it.
        Observable map = getApiService().getAlipayOrder(order_id).map(AlipayOrderMapper.INSTANCE);
        return map;
    }

    public final Observable<List<SearchBean>> searchBooks(String keyword, int page) {
        // Every search sends the fixed values 5 and 10 around the keyword, and only keyword and
        // page vary.
        return getApiService().searchBooks(5, keyword, 10, page);
    }

    public final Observable<NovelBean> getBookChapter(String id, int page, String class_id) {
        // The same fixed 5 and 10 are used here. flatMap through NovelMapper re-emits the
        // NovelBean from a one-item Observable.
        Observable flatMap = getApiService().getBookChapter(id, 5, 10, page, class_id).flatMap(NovelMapper.INSTANCE);
        return flatMap;
    }


    public final Observable<UserBean> bindPhone(String phone, String code) {
        // The token is read from UserLoader when bindPhone is called, not when the result is
        // subscribed. A token that changes later is therefore not picked up.
        Observable flatMap = getApiService().bindPhone(new BindingPhoneInfo(phone, code, String.valueOf(UserLoader.INSTANCE.getToken()))).flatMap(BindPhoneMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<UserBean> login(String phone, String password, String device_id) {
        // LoginInfo takes phone, password and device_id in the same order as this method.
        Observable flatMap = getApiService().login(new LoginInfo(phone, password, device_id)).flatMap(PhoneLoginMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<RegisterBean> register(String phone, String code, String password, String name, String device_id) {
        // SignUpInfo takes its arguments in a different order from this method. password and name
        // move ahead, and code goes last, so swapping positions here would send the wrong fields.
        Observable flatMap = getApiService().register(new SignUpInfo(phone, password, name, device_id, code)).flatMap(RegisterMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<List<UpdateMyBean>> updateBooks(long[] book_ids) {
        // The book_ids array is passed into BookUpdateModel directly. The reply list is returned
        // with no mapping step.
        return getApiService().updateBooks(new BookUpdateModel(book_ids));
    }


    public final Observable<List<BannerBean>> getBanners() {
        Observable map = getApiService().getBanners().map(BannerListMapper.INSTANCE);
        return map;
    }


    public final Observable<FixedAlbumBean> getConsume(int type) {
        // The count 10 is fixed, and only type comes from the caller.
        Observable flatMap = getApiService().getConsume(type, 10).flatMap(FixedAlbumMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<ConsumeBean> getConsumeRecord(int type, int page) {
        return getApiService().getConsumeRecord(type, page);
    }

    public final Observable<Object> getBookStatus(long book_id) {
        return getApiService().getBookStatus(book_id);
    }

    public final Observable<PayLogBean> getPayLog(String start) {
        // The page size 20 is fixed, and start is passed through as given.
        Observable flatMap = getApiService().getPayLog(start, 20).flatMap(PayLogMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<UserBean> loginQQ(String openid, String token) {
        // Like the other login paths, the UserBean reply is re-emitted through its own flatMap
        // mapper.
        Observable flatMap = getApiService().loginQQ(new QQModel(openid, token, "deviceId")).flatMap(QQLoginMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<OrderBean> createOrder(String money, String channelId, String orderType) {
        // OrderFormModel gets a fixed "0" as its fourth value, after money, channelId and
        // orderType. OrderMapper then returns the reply unchanged.
        Observable map = getApiService().createOrder(new OrderFormModel(money, channelId, orderType, "0")).map(OrderMapper.INSTANCE);
        return map;
    }

    public final Observable<BookClassBean> getBookClass() {
        Observable flatMap = getApiService().getBookClass(5).flatMap(BookClassMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<ConsumeDetailBean> getConsumeDetail(int type) {
        Observable flatMap = getApiService().getConsumeDetail(type).flatMap(ConsumeDetailMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<List<StoreRecommendBean.BooksBean>> getRankList(String type) {
        Observable map = getApiService().getRankList(type, 5).map(BooksRankListMapper.INSTANCE);
        return map;
    }

    public final Observable<UserBean.AuthorizationBean> refreshToken(String refresh_token, String device_id) {
        // Returns the service's Observable directly, as getConsumeRecord, getBookStatus,
        // resetPassword and the other methods without a mapper also do.
        return getApiService().refreshToken(refresh_token, device_id);
    }

    public final Observable<Object> resetPassword(String phone, String password, String code) {
        return getApiService().resetPassword(phone, password, code);
    }

    public final Observable<List<BookShelfSyncBean>> getBookShelf() {
        return getApiService().getBookShelf();
    }

    public final Observable<SubscribeBean> getSubscribe(int bookId) {
        return getApiService().getSubscribe(bookId);
    }

    public final Observable<ReceiveBean> getReceive(String code) {
        Observable flatMap = getApiService().getReceive(code).flatMap(ReceiveMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<List<BookShelfSyncBean>> getBookShelfUpdates() {
        return getApiService().getBookShelfUpdates(5);
    }

    public final Observable<Message2> getMessage2(int flag) {
        return getApiService().getMessage2(flag);
    }

    public final Observable<List<BookShelfSyncBean>> getRecommend(String type) {
        Observable map = getApiService().getRecommend(type, 5).map(RecommendListMapper.INSTANCE);
        return map;
    }

    public final Observable<WelfareContinuedBean> getWelfareContinued() {
        // getWelfareContinued, getSignWelfare and getWelfareTask each use their own mapper and
        // emitter pair. The last two both emit WelfareBean.
        Observable flatMap = getApiService().getWelfareContinued().flatMap(WelfareContinuedMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<WechatPayBean> getWechatOrder(String order_id) {
        Observable flatMap = getApiService().getWechatOrder(order_id).flatMap(WechatPayMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<WelfareBean> getSignWelfare() {
        Observable flatMap = getApiService().getSignWelfare().flatMap(WelfareMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<WelfareBean> getWelfareTask(String once_task) {
        Observable flatMap = getApiService().getWelfareTask(once_task).flatMap(WelfareTaskMapper.INSTANCE);
        return flatMap;
    }


    public final Observable<List<StoreRecommendBean>> getStoreRecommend() {
        // StoreRecommendListMapper copies the list into a new mutable list, while ShareMapper on
        // getShare returns its input unchanged.
        Observable map = getApiService().getStoreRecommend(5).map(StoreRecommendListMapper.INSTANCE);
        return map;
    }

    public final Observable<ShareBean> getShare(String book_id) {
        Observable map = getApiService().getShare(book_id).map(ShareMapper.INSTANCE);
        return map;
    }

    public final Observable<UserBean.UseraBean> getUserInfo() {
        // UserInfoMapper and UpdateUserInfoMapper both re-emit a UseraBean and then complete.
        Observable flatMap = getApiService().getUserInfo().flatMap(UserInfoMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<UserBean> loginWechat(String authCode) {
        Observable flatMap = getApiService().loginWechat(new WechatModel(authCode, "deviceId")).flatMap(WechatLoginMapper.INSTANCE);
        return flatMap;
    }

    public final Observable<List<HistoryBean>> getReadHistory() {
        Observable map = getApiService().getReadHistory().map(HistoryListMapper.INSTANCE);
        return map;
    }

    public final Observable<Object> sendSms(String phone) {
        return getApiService().sendSms(phone);
    }

    public final Observable<List<RechargeListBean>> getRechargeList() {
        Observable map = getApiService().getRechargeList().map(RechargeListMapper.INSTANCE);
        return map;
    }

    public final Observable<UserBean.UseraBean> updateUserName(String phone) {
        // The single phone argument becomes the whole UserUpdateInfo body.
        Observable flatMap = getApiService().updateUserName(new UserUpdateInfo(phone)).flatMap(UpdateUserInfoMapper.INSTANCE);
        return flatMap;
    }

    static {
        // Reflection metadata for the lazily created apiService property
        KProperty[] properties = new KProperty[1];
        // Builds the Kotlin property reference for apiService and registers it with
        // Reflection.property1 before storing it.
        PropertyReference1Impl apiServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemoteRepository.class), "apiService", "getApiService()Lcom/bradavan/lazycat/api/ytxy/ApiService;");
        Reflection.property1(apiServiceProperty);
        properties[0] = apiServiceProperty;
        $$delegatedProperties = properties;
        // ApiClient is created before apiService$delegate is assigned. JVM class initialization
        // finishes this whole block before any other class can use RemoteRepository.
        RemoteRepository remoteRepository = new RemoteRepository();
        ApiClient = remoteRepository;
        // This only wires up the lazy value, and no ApiService is built until getApiService is
        // first called.
        apiService$delegate = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    }
}
