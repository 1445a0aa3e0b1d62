package app.remote;

import static org.junit.Assert.assertEquals;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.user.UserBean;

import org.junit.Test;

import http.RequestExecutor;
import testsupport.AppTest;

/**
 * The account calls through RemoteRepository and RequestExecutor against the backend stand-in:
 * a registered user gets their own info back with their token, a wrong password gets the server's
 * refusal through onError.
 */
public class RemoteRepositoryTest extends AppTest {
    private static final String NEW_PHONE = "13900001111";

    @Test
    public void registeredUserGetsOwnInfo() {
        call(RemoteRepository.ApiClient.sendSms(NEW_PHONE));
        RegisterBean registered = (RegisterBean) call(RemoteRepository.ApiClient.register(
                NEW_PHONE, server.lastSmsCode(NEW_PHONE), "secret1", "Listener", "device-1"));
        RequestExecutor.setToken(registered.getAuthorization().getAccess_token());

        UserBean.UseraBean info = (UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo());

        assertEquals(registered.getUser().getUser_id(), info.getUser_id());
        assertEquals("Listener", info.getUser_nick());
        assertEquals(NEW_PHONE, info.getUser_mobile());
    }

    @Test
    public void wrongPasswordGetsServerError() {
        Object outcome = call(RemoteRepository.ApiClient.login(PHONE, "wrong-password", "device-1"));

        ErrorHttp<?> error = (ErrorHttp<?>) outcome;
        assertEquals(10003, error.getErrorCode());
        assertEquals("手机号或密码错误", error.getErrorMsg());
    }
}
