package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradavan.lazycat.MusicApp;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.player.MusicPlayerService;
import com.bradavan.lazycat.player.MusicServiceClient;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remote.RemoteRepository;
import backend.BackendServer;
import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tests that drive the program: the application is the manifest's MusicApp, the
 * backend replacement runs on a free port and RequestExecutor's setting points at it, the
 * permissions the welcome screen asks for are granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The account the backend replacement is seeded with. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(RequestExecutor.SERVER_PROPERTY, server.getUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopBackend() {
        RequestExecutor.setToken(null);
        System.clearProperty(RequestExecutor.SERVER_PROPERTY);
        server.stop();
    }

    /** As a new process would: no screen of an earlier test stays open, subscribed, listed or bound. */
    @After
    public void forgetScreens() throws Exception {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity open : new ArrayList<>(MusicApp.activities)) {
            Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(open);
            if (stage == Stage.RESUMED) {
                instrumentation.callActivityOnPause(open);
            }
            if (stage == Stage.RESUMED || stage == Stage.PAUSED || stage == Stage.STARTED) {
                instrumentation.callActivityOnStop(open);
            }
            instrumentation.callActivityOnDestroy(open);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        MusicApp.activities.clear();
        MusicServiceClient.service = null;
    }

    /** Runs the steps while the backend replacement is down, then starts it again on the same port. */
    protected void withoutBackend(Runnable steps) throws IOException {
        int port = server.getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            server = BackendServer.start(port);
        }
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish and the main looper run for a while. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a request as the screens do and returns what reached the callback. */
    protected static <T> Object call(Observable<T> request) {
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
            public void onError(com.bradavan.lazycat.bean.ErrorHttp<?> error) {
                outcome[0] = error;
            }
        });
        await("a response", () -> outcome[0] != null);
        return outcome[0];
    }

    /** Signs the seeded account in the way the login screens do: stored user, then the token. */
    protected static void signIn(String phone, String password) {
        UserBean user = (UserBean) call(RemoteRepository.ApiClient.login(phone, password, "test-device"));
        UserLoader.INSTANCE.setUserBean(user);
        RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
    }

    /** Makes bindService reach a running player service, as Android would (Robolectric does not). */
    protected ServiceController<MusicPlayerService> startPlayerService() {
        ServiceController<MusicPlayerService> service = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.get().onBind(new Intent()));
        return service;
    }

    /** Taps the view as a user would; the tap must be handled. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the given one started last, which must be the expected screen. */
    protected static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + screen.getSimpleName() + ", got " + next,
                next != null && next.getComponent().getClassName().equals(screen.getName()));
        return next;
    }

    /** The activity the given one started last, built and brought up. */
    protected static <A extends Activity> A startedFrom(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " to start, got " + next,
                next != null && next.getComponent() != null
                        && next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of the visible text views below a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
