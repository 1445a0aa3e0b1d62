/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: each method maps to one path, and
 * its annotations say how the arguments are sent. GET methods put their arguments in the query
 * string, methods marked FormUrlEncoded send them as form fields, and Body methods send one object
 * through the configured converter. Each method returns an RxJava Observable; the request is made
 * when the Observable is subscribed, so a method call that nobody subscribes to sends nothing. A
 * null query or form value is left out of the request by Retrofit.
 */
package app.remote;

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
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.bean.push.BookUpdateModel;
import com.bradavan.lazycat.bean.user.LoginInfo;
import com.bradavan.lazycat.bean.user.UserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account, store and welfare backend, one method per RemoteRepository call. A failed call
 * answers an HTTP error whose body is {"code", "msg"}; 401 means the token is invalid or expired.
 */
public interface ApiService {

    /**
     * No arguments and no token needed in the signature; the answer's fields are read by whoever
     * checks for updates.
     */
    @GET("app/version")
    Observable<AppVersion> getAppVersion();

    // Marks a welfare task as done where its own action completes it (sharing).
    @FormUrlEncoded
    @POST("welfare/task/complete")
    Observable<Message> getMessage(@Field("task_id") int taskId);

    // Claims a finished welfare task's reward.
    @FormUrlEncoded
    @POST("welfare/task/receive")
    Observable<Message2> getMessage2(@Field("task_id") int taskId);

    /**
     * Offset paging: offset counts the entries already loaded, so the second page of 20 sends
     * limit=20 and offset=20.
     */
    @GET("user/premium_log")
    Observable<List<PresentationLogBean>> getPremiumList(@Query("limit") int limit, @Query("offset") int offset);

    // Reports listening seconds gathered since the last report.
    @FormUrlEncoded
    @POST("user/listen_time")
    Observable<Object> getReadStatus(@Field("seconds") long seconds);

    /**
     * Form fields need FormUrlEncoded; without it Retrofit rejects the Field parameters when the
     * interface is built.
     */
    @FormUrlEncoded
    @POST("user/read_log")
    Observable<Boolean> saveReadLog(@Field("book_id") String bookId, @Field("chapter_id") int chapterId,
                                    @Field("start_time") int startTime, @Field("end_time") int endTime);

    /**
     * The answer is a plain string map, not a bean, so callers read its entries by key.
     */
    @GET("pay/alipay")
    Observable<Map<String, String>> getAlipayOrder(@Query("order_id") String orderId);

    /**
     * Same limit and offset paging as the premium log; site_id selects which site's catalogue is
     * searched.
     */
    @GET("book/search")
    Observable<List<SearchBean>> searchBooks(@Query("site_id") int siteId, @Query("keyword") String keyword,
                                             @Query("limit") int limit, @Query("offset") int offset);

    /**
     * class_id and id come from a BookClassBean.DataBean of getBookClass, both sent back together.
     */
    @GET("book/class_books")
    Observable<NovelBean> getBookChapter(@Query("id") String id, @Query("site_id") int siteId, @Query("limit") int limit,
                                         @Query("offset") int offset, @Query("class_id") String classId);

    /**
     * Body methods send the whole object through the converter, so every non-null field of the
     * bean goes into the request.
     */
    @POST("user/bind_phone")
    Observable<UserBean> bindPhone(@Body BindingPhoneInfo info);

    /**
     * Answers the user with its authorization; the token from it is what RequestExecutor sends on
     * later calls.
     */
    @POST("user/login")
    Observable<UserBean> login(@Body LoginInfo info);

    @POST("user/register")
    Observable<RegisterBean> register(@Body SignUpInfo info);

    @POST("book/updates")
    Observable<List<UpdateMyBean>> updateBooks(@Body BookUpdateModel model);

    @GET("store/banners")
    Observable<List<BannerBean>> getBanners();

    /**
     * Page-number paging, unlike the offset paging above: page counts pages, not entries.
     */
    @GET("user/purchased_books")
    Observable<FixedAlbumBean> getConsume(@Query("page") int page, @Query("limit") int limit);

    /**
     * Cursor paging: next_id is taken from the previous answer, not computed from a count.
     */
    @GET("user/consume_records")
    Observable<ConsumeBean> getConsumeRecord(@Query("next_id") int nextId, @Query("type") int type);

    // Adds the book to the user's shelf.
    @FormUrlEncoded
    @POST("shelf/add")
    Observable<Object> getBookStatus(@Field("book_id") long bookId);

    /**
     * start is a string cursor for the next page.
     */
    @GET("pay/log")
    Observable<PayLogBean> getPayLog(@Query("start") String start, @Query("limit") int limit);

    @POST("user/login_qq")
    Observable<UserBean> loginQQ(@Body QQModel model);

    @POST("pay/order")
    Observable<OrderBean> createOrder(@Body OrderFormModel model);

    @GET("book/classes")
    Observable<BookClassBean> getBookClass(@Query("site_id") int siteId);

    @GET("user/consume_detail")
    Observable<ConsumeDetailBean> getConsumeDetail(@Query("book_id") int bookId);

    @GET("store/rank")
    Observable<List<StoreRecommendBean.BooksBean>> getRankList(@Query("type") String type, @Query("site_id") int siteId);

    /**
     * Trades the refresh token for a new authorization; device_id is sent with it as it is with
     * login.
     */
    @FormUrlEncoded
    @POST("user/refresh_token")
    Observable<UserBean.AuthorizationBean> refreshToken(@Field("refresh_token") String refreshToken, @Field("device_id") String deviceId);

    /**
     * Needs the code received from sendSms for the same phone.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<Object> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * The whole shelf in one call, without paging.
     */
    @GET("shelf/list")
    Observable<List<BookShelfSyncBean>> getBookShelf();

    // The chapters of the book that the user has bought.
    @GET("user/purchase_ids")
    Observable<SubscribeBean> getSubscribe(@Query("book_id") int bookId);

    // Redeems an exchange code.
    @FormUrlEncoded
    @POST("user/redeem")
    Observable<ReceiveBean> getReceive(@Field("code") String code);

    /**
     * Shelf books with updates, for one site.
     */
    @GET("shelf/updates")
    Observable<List<BookShelfSyncBean>> getBookShelfUpdates(@Query("site_id") int siteId);

    @GET("store/recommend")
    Observable<List<BookShelfSyncBean>> getRecommend(@Query("type") String type, @Query("site_id") int siteId);

    @GET("welfare/sign_list")
    Observable<WelfareContinuedBean> getWelfareContinued();

    @GET("pay/wechat")
    Observable<WechatPayBean> getWechatOrder(@Query("order_id") String orderId);

    // Signs in for today.
    @POST("welfare/sign")
    Observable<WelfareBean> getSignWelfare();

    /**
     * once_task is sent as a string query value; a null value leaves it out of the request.
     */
    @GET("welfare/tasks")
    Observable<WelfareBean> getWelfareTask(@Query("once_task") String onceTask);

    @GET("store/sections")
    Observable<List<StoreRecommendBean>> getStoreRecommend(@Query("site_id") int siteId);

    @GET("book/share")
    Observable<ShareBean> getShare(@Query("book_id") String bookId);

    @GET("user/info")
    Observable<UserBean.UseraBean> getUserInfo();

    @POST("user/login_wechat")
    Observable<UserBean> loginWechat(@Body WechatModel model);

    @GET("user/read_history")
    Observable<List<HistoryBean>> getReadHistory();

    /**
     * Sends the verification code used by resetPassword and the other code-based flows.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<Object> sendSms(@Field("phone") String phone);

    @GET("pay/recharge_list")
    Observable<List<RechargeListBean>> getRechargeList();

    /**
     * Answers the updated user, so the caller can replace what it shows without fetching user info
     * again.
     */
    @POST("user/update")
    Observable<UserBean.UseraBean> updateUserName(@Body UserUpdateInfo info);
}
