/*
 * Static helpers that drive Robolectric activities for the user-info tests. They register a fresh
 * user through LoginPresenter and the stub server, start activities, click views and let the main
 * looper run, and read texts. They also wait, through AppTest.await, for toasts, started intents,
 * list rows, dialogs and permission requests. Helpers that click something run idle afterwards, so
 * posted work is done before the next assertion. Results that arrive later are checked through
 * await instead.
 */
package com.rj.sdhs.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps the mine-tab tests share. */
class MineSteps {

    static String newPhone() {
        // nanoTime/1000 is in microseconds, and its last eight digits are zero-padded after 137.
        // For example, 1234567 gives 13701234567, so the result is always eleven characters. Two
        // calls in the same microsecond give the same number.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** Registers a new user (password 123456), keeps its session as sign-up does; gives the phone. */
    static String newUser() {
        String phone = newPhone();
        AppTest.PresenterView view = new AppTest.PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.getPhoneCode(phone, "1", null);
        // register is called only after view.next(4) has returned for the code request, so
        // StubServer.lastCode(phone) is read after that request.
        view.next(4);
        presenter.register(phone, "123456", StubServer.lastCode(phone), 0, 0, "1", "");
        Register r = (Register) view.next(2);
        // Token, id and phone go into ConstantsForUser as the session, so any screen opened
        // afterwards acts as this user.
        ConstantsForUser.saveToken(r.token);
        ConstantsForUser.saveUserId(r.user.id);
        ConstantsForUser.saveUserPhone(phone);
        return phone;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready when it is returned. intent may be null for screens that need no extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper, including posted clicks and fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Only sets the text and does not idle, since typing posts nothing the tests wait on.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // Searches the whole decor view, so views outside the content layout, such as the
        // toolbar's, are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static TextView toolbarText(Activity a) {
        // Works only for activities extending BaseActivity; any other activity fails the cast.
        return ((BaseActivity<?, ?>) a).getToolbar().getRightTextView();
    }

    static void toolbarRight(Activity a) {
        toolbarText(a).performClick();
        idle();
    }

    static void toast(String text) {
        // Waits until the latest toast has exactly this text. A toast with the same text left from
        // earlier satisfies it at once, which is why tests call ShadowToast.reset between two
        // equal checks.
        AppTest.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent next(Activity a) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen. The one-slot array lets the lambda hand that intent back.
        AppTest.await(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    /** Row pos of the list, laid out, once the list has it. */
    static View row(RecyclerView list, int pos) {
        // Waits until the adapter holds pos, which covers lists that load from the server.
        AppTest.await(() -> list.getAdapter().getItemCount() > pos);
        // An exact 1080 by 4000 measure followed by layout makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition finds only positions laid out within that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks view id in the dialog fragment with tag. */
    static void dialog(Activity a, String tag, int id) {
        // This first idle lets the transaction that shows the dialog commit, so findFragmentByTag
        // can find it.
        idle();
        ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(id).performClick();
        idle();
    }

    /** Confirms the latest picker dialog (its button tag: btnSubmit or submit). */
    static void submitPicker(String tag) {
        // The picker's confirm button is found by view tag rather than id, on the dialog shown
        // last.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag).performClick();
        idle();
    }

    /** Grants what the activity asked for last. */
    static void grant(Activity a) {
        // Lets the pending permission request be made before it is read.
        idle();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // new int[n] is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        idle();
    }
}
