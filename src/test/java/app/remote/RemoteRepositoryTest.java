package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.user.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The account calls through RemoteRepository and RequestExecutor against the backend stand-in:
 * a registered user gets their own info back with their token, a wrong password gets the server's
 * refusal through onError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteRepositoryTest {
    private static final String PHONE = "13900001111";
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(RequestExecutor.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        RequestExecutor.setToken(null);
        System.clearProperty(RequestExecutor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void registeredUserGetsOwnInfo() throws Exception {
        call(RemoteRepository.ApiClient.sendSms(PHONE));
        RegisterBean registered = (RegisterBean) call(RemoteRepository.ApiClient.register(
                PHONE, server.lastSmsCode(PHONE), "secret1", "Listener", "device-1"));
        RequestExecutor.setToken(registered.getAuthorization().getAccess_token());

        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());

        assertEquals(registered.getUser().getUser_id(), info.getUser_id());
        assertEquals("Listener", info.getUser_nick());
        assertEquals(PHONE, info.getUser_mobile());
    }

    @Test
    public void wrongPasswordGetsServerError() throws Exception {
        Object outcome = call(RemoteRepository.ApiClient.login("13800138000", "wrong-password", "device-1"));

        ErrorHttp<?> error = (ErrorHttp<?>) outcome;
        assertEquals(10003, error.getErrorCode());
        assertEquals("手机号或密码错误", error.getErrorMsg());
    }

    /** Runs the request as the screens do and returns what reached the callback first. */
    private static <T> Object call(Observable<T> request) throws InterruptedException {
        Object[] outcome = new Object[1];
        RequestExecutor.execute(request, new HttpCallback<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T result) {
                outcome[0] = result;
            }

            @Override
            public void onError(ErrorHttp<?> error) {
                outcome[0] = error;
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (outcome[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer within 10 s", outcome[0]);
        return outcome[0];
    }
}
