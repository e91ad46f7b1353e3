/*
 * Calls LoginPresenter directly, with a PresenterView taking its results in order. A phone gets a
 * code, registers with it and signs in as the same user. A wrong password comes back as an
 * ApiException carrying the server's message.
 */
package com.rj.sdhs.login;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.network.api.ApiException;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginPresenterTest extends AppTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own presenter and view, attached
     * by the initializer before any call.
     */
    private final PresenterView view = new PresenterView();
    private final LoginPresenter presenter = new LoginPresenter();

    {
        presenter.attachView(view);
    }

    @Test
    public void registeredPhoneSignsInWithItsPassword() {
        presenter.getPhoneCode("13900000001", "20", null);
        VerifyCode code = (VerifyCode) view.next(4);
        // The reply's code must match the one StubServer issued for this phone.
        assertEquals(StubServer.lastCode("13900000001"), code.code);

        presenter.register("13900000001", "secret1", code.code, 113.3, 23.1, null, null);
        Register register = (Register) view.next(2);
        assertFalse(register.token.isEmpty());

        presenter.login("13900000001", "secret1", "113.3", "23.1");
        Login login = (Login) view.next(3);
        assertFalse(login.token.isEmpty());
        assertEquals(register.user.id, login.user_id);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        presenter.getPhoneCode("13900000002", "20", null);
        VerifyCode code = (VerifyCode) view.next(4);
        presenter.register("13900000002", "secret2", code.code, 0, 0, null, null);
        view.next(2);

        presenter.login("13900000002", "wrong", "0", "0");
        Throwable error = view.nextError();
        assertTrue(error instanceof ApiException);
        assertNotNull(error.getMessage());
        // Any status but 1 passes.
        assertTrue(((ApiException) error).getStatus() != 1);
    }
}
