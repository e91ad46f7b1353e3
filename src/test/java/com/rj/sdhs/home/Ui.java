package com.rj.sdhs.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the home tests share: open a screen with its caller's extras, wait, tap rows and dialogs. */
final class Ui {

    private Ui() {
    }

    /** Registers a fresh user with this phone and keeps the session as registration does. */
    static void newUser(String phone) {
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

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
    }

    /** Checks that the activity starts this screen next and builds it with the intent it got. */
    static <T extends Activity> T enter(Activity activity, Class<T> screen) {
        return Robolectric.buildActivity(screen, opens(activity, screen)).setup().get();
    }

    static Bundle id(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return bundle;
    }

    /** The screen the activity starts next, waited for (permission requests pass by) and checked. */
    static Intent opens(Activity activity, Class<?> screen) {
        Intent[] started = new Intent[1];
        AppTest.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static void awaitToast(String text) {
        AppTest.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds at least this many rows (headers included), then gives its adapter. */
    @SuppressWarnings("unchecked")
    static <T> BaseQuickAdapter<T, ?> rows(RecyclerView list, int count) {
        AppTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** Lays the list out and gives the view of a row (adapter position, headers included). */
    static View row(RecyclerView list, int position) {
        rows(list, position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the refresh or load-more spinner stops: the content slides back. */
    static void settles(ViewGroup refreshLayout) {
        AppTest.await(() -> {
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                if (refreshLayout.getChildAt(i).getTranslationY() != 0) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The root view of a shown dialog fragment, found by its tag. */
    static View dialog(FragmentActivity activity, String tag) {
        Fragment[] found = new Fragment[1];
        AppTest.await(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0].getView();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        Fragment[] found = new Fragment[1];
        AppTest.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isVisible()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
