/*
 * Checks that the application class from the manifest starts under Robolectric. It also checks
 * that a user-info request made while signed out reaches the presenter's view as an ApiException
 * with status -1, whose message equals the one BaseApp recorded.
 */
package com.rj.sdhs.common;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.network.api.ApiException;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NetworkTest extends AppTest {

    @Test
    public void applicationFromTheManifestStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.getContext());
    }

    @Test
    public void signedOutCallComesBackAsStatusMinusOneWithTheServersMessage() {
        // Clears the signed-in state so the request below is made signed out.
        ConstantsForUser.logout();
        PresenterView view = new PresenterView();
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.attachView(view);
        presenter.getUserInfo();
        // The cast fails the test if the error delivered to the view is not an ApiException.
        ApiException error = (ApiException) view.nextError();
        assertEquals(-1, error.getStatus());
        assertEquals(error.getMessage(), BaseApp.msg);
        // By the time the error arrives, mTime must have been set above zero.
        assertTrue(BaseApp.mTime > 0);
    }
}
