package com.rj.sdhs.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Base of the course tests, with the steps they share: open a screen with its caller's extras, wait, tap rows and dialogs. */
abstract class CourseScreens extends AppTest {

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return open(screen, bundle);
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity starts next, waited for and checked. */
    static Intent opens(Activity activity, Class<?> screen) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static View click(View root, int id) {
        View view = root.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    /** Waits until the list holds rows, then gives its adapter. */
    static BaseQuickAdapter<?, ?> rows(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Scrolls the list to a row, lays it out and taps the row. */
    static View tapRow(RecyclerView list, int position) {
        rows(list);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        idle();
        return row;
    }

    /** The root view of a shown dialog fragment, found by its tag. */
    static View dialog(FragmentActivity activity, String tag) {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0].getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the shown fragment of that type. */
    static View fragment(FragmentActivity activity, Class<?> type) {
        View[] found = new View[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) && f.getView() != null ? f.getView() : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }
}
