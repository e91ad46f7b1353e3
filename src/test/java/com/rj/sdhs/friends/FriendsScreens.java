package com.rj.sdhs.friends;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;

import org.robolectric.shadows.ShadowActivity;

import static com.rj.sdhs.AppTest.await;
import static org.robolectric.Shadows.shadowOf;

/** What the friends tests share: sign-in as a seeded user, permission answers, list rows. */
final class FriendsScreens {

    private FriendsScreens() {
    }

    /** Signs a seeded user (password 123456) in and keeps what sign-in keeps for the friends screens. */
    static void signInAs(String phone) {
        AppTest.PresenterView view = new AppTest.PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.login(phone, "123456", "0", "0");
        Login login = (Login) view.next(3);
        ConstantsForUser.saveToken(login.token);
        ConstantsForUser.saveUserId(login.user_id);
        ConstantsForUser.saveEaseName(login.huanxin);
        ConstantsForUser.saveEasePwd(login.huanxin_pwd);
    }

    /** The user's answer to the permission the screen asked for last. */
    static void answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The system's permission screen passes by.
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        if (asked != null && asked.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the activity started next, after waiting for it. */
    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    static BaseQuickAdapter<?, ?> adapter(View recyclerView) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) recyclerView).getAdapter();
    }

    /** Waits until the list holds rows. */
    static BaseQuickAdapter<?, ?> filled(View recyclerView) {
        await(() -> adapter(recyclerView).getData().size() > 0);
        return adapter(recyclerView);
    }

    /** The shown row (a child of the list) with a text that contains text, or null. */
    static View row(View recyclerView, String text) {
        RecyclerView list = (RecyclerView) recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view of type under root, or null. */
    static View first(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text shown on the screen (a toolbar action, a dialog button ...). */
    static void tap(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
