package com.rj.sdhs.userinfo;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.AppTest.await;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the mine tab's screens (achievements, attendance, schedule, sign-up details). */
final class MineTabSteps {

    private MineTabSteps() {
    }

    /** Signs a seeded user in and keeps the session as sign-in does. */
    static void signInAs(String phone) {
        AppTest.PresenterView view = new AppTest.PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.login(phone, "123456", "0", "0");
        Login login = (Login) view.next(3);
        ConstantsForUser.saveToken(login.token);
        ConstantsForUser.saveUserId(login.user_id);
    }

    /** Registers a new phone and keeps its session as registration does. */
    static void register(String phone) {
        AppTest.PresenterView view = new AppTest.PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.getPhoneCode(phone, "20", null);
        view.next(4);
        presenter.register(phone, "123456", StubServer.lastCode(phone), 0, 0, null, null);
        Register register = (Register) view.next(2);
        ConstantsForUser.saveToken(register.token);
        ConstantsForUser.saveUserId(register.user.id);
    }

    /** The row view at position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    /** Waits until the latest toast says text. */
    static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
