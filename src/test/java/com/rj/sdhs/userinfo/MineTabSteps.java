package com.rj.sdhs.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.AppTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the mine tab's screens. */
/** Steps of the mine tab's screens, beside the shared ones of MineSteps. */
final class MineTabSteps extends MineSteps {

    private MineTabSteps() {
    }

    /** Signs a seeded user in (phone), or registers a new one (phone, true), and keeps the session. */
    static void signInAs(String phone, boolean register) {
        AppTest.PresenterView view = new AppTest.PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        if (register) {
            presenter.getPhoneCode(phone, "20", null);
            view.next(4);
            presenter.register(phone, "123456", StubServer.lastCode(phone), 0, 0, null, null);
            Register user = (Register) view.next(2);
            ConstantsForUser.saveToken(user.token);
            ConstantsForUser.saveUserId(user.user.id);
        } else {
            AppTest.signInAs(phone);
        }
    }

    /** The view of the first fragment of that type on the screen. */
    static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The view of the dialog fragment shown under tag. */
    static View dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Clicks trigger and confirms the picker it shows, at the wheels' first positions. */
    static void pick(View trigger) {
        Dialog before = ShadowDialog.getLatestDialog();
        trigger.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("btnSubmit").performClick();
    }

    /** The screen that activity started, checked against the expected one. */
    static Intent opened(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
