package com.rj.sdhs;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base of the tests: the app under Robolectric, pointed at the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Each test class starts from the seed data. */
    @BeforeClass
    public static void startServer() {
        System.setProperty("sdhs.host", StubServer.restart());
    }

    /** Screens of earlier tests stay in the app's stack though their app is gone; each test starts with none. */
    @Before
    public void emptyScreenStack() throws Exception {
        Field activities = AppManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(AppManager.getInstance())).clear();
    }

    /** Replies still on their way land while this test's app is alive, not in the next test's start. */
    @After
    public void finishRequests() throws InterruptedException {
        settle();
        // Windows close too: a late image load then lays out no screen in the next test's start.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Runs the step with the server out of reach, as when the connection drops. */
    public static void offline(Runnable step) {
        String host = System.getProperty("sdhs.host");
        System.setProperty("sdhs.host", "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty("sdhs.host", host);
        }
    }

    /** Waits until the replies on their way have landed. */
    public static void settle() throws InterruptedException {
        OkHttpClient client = RetrofitManager.okHttpClient;
        if (client != null) {
            await(() -> client.dispatcher().runningCallsCount() == 0);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seeded student in through the login presenter and keeps the session as sign-in does, chat account included. */
    public static void signIn() {
        signInAs("13800000001");
    }

    /** Signs a seeded user (password 123456) in, keeping session and chat account as sign-in does. */
    public static void signInAs(String phone) {
        PresenterView view = new PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.login(phone, "123456", "", "");
        Login login = (Login) view.next(3);
        ConstantsForUser.saveToken(login.token);
        ConstantsForUser.saveUserId(login.user_id);
        ConstantsForUser.saveEaseName(login.huanxin);
        ConstantsForUser.saveEasePwd(login.huanxin_pwd);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A view that keeps what a presenter reports. */
    public static class PresenterView implements IPresenter {
        public final List<Object[]> results = new ArrayList<>();
        public final List<Throwable> errors = new ArrayList<>();

        @Override
        public void success(int code, Object object) {
            results.add(new Object[]{code, object});
        }

        @Override
        public void fail(int code, Object object) {
            errors.add((Throwable) object);
        }

        @Override
        public void showError(Throwable throwable) {
            errors.add(throwable);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        /** Waits for the next success and gives its object, checking its code. */
        public Object next(int code) {
            int before = results.size();
            int errorsBefore = errors.size();
            await(() -> results.size() > before || errors.size() > errorsBefore);
            if (errors.size() > errorsBefore) {
                throw new AssertionError(errors.get(errorsBefore));
            }
            Object[] last = results.get(before);
            org.junit.Assert.assertEquals(code, last[0]);
            return last[1];
        }

        /** Waits for the next error. */
        public Throwable nextError() {
            int before = errors.size();
            await(() -> errors.size() > before);
            return errors.get(before);
        }
    }
}
