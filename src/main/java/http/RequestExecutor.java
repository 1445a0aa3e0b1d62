package http;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.event.LogoutRxBusBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one shared OkHttp client, which sends the signed-in user's token
 * with every request, and runs their requests for the screens. When the system property
 * audioapp.server is set (e.g. http://127.0.0.1:8123/), every request goes to that server instead
 * of the base URL its service was created with; it is read per request, so a server started later
 * is still reached.
 */
public final class RequestExecutor {
    public static final String SERVER_PROPERTY = "audioapp.server";

    private static final Gson GSON = new Gson();
    private static volatile String token;
    private static RequestExecutor instance;

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl url = request.url();
            String relative = url.encodedPath().substring(1) + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
            builder.url(HttpUrl.get(server.endsWith("/") ? server : server + "/").resolve(relative));
        }
        String current = token;
        if (current != null && !current.isEmpty()) {
            builder.header("Authorization", "Bearer " + current);
        }
        return chain.proceed(builder.build());
    }).build();

    private RequestExecutor() {
    }

    public static synchronized RequestExecutor getInstance() {
        if (instance == null) {
            instance = new RequestExecutor();
        }
        return instance;
    }

    /**
     * The login token sent with each request from now on; null or empty sends none.
     */
    public static void setToken(String accessToken) {
        token = accessToken;
    }

    public static void setAccessToken(String accessToken) {
        setToken(accessToken);
    }

    public <S> S createService(Class<S> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Subscribes on the io scheduler and calls back on the main thread: the Disposable first, then
     * each item, or one ErrorHttp for any failure.
     */
    public static <T> void execute(Observable<T> source, final HttpCallback<? super T> callback) {
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(toErrorHttp(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A server answer carries {"code", "msg"} in its body; HTTP 401 (token invalid or expired)
     * also announces the logout. Anything that is not a server answer is a network failure, -1.
     */
    private static ErrorHttp<Object> toErrorHttp(Throwable e) {
        if (!(e instanceof HttpException)) {
            return new ErrorHttp<>(-1, "网络异常，请检查网络连接");
        }
        HttpException http = (HttpException) e;
        if (http.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            EventBus.getDefault().post(new LogoutRxBusBean());
        }
        try {
            JsonObject body = GSON.fromJson(http.response().errorBody().string(), JsonObject.class);
            return new ErrorHttp<>(body.get("code").getAsInt(), body.get("msg").getAsString());
        } catch (Exception notJson) {
            return new ErrorHttp<>(http.code(), http.message());
        }
    }
}
