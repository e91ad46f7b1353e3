package com.rj.sdhs.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.ui.order.activity.InvoiceActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.OrderInfo;
import com.rj.sdhs.ui.order.model.PrepareOrder;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: a new student, orders placed through the presenter, the screens' views. */
abstract class OrderTestBase extends AppTest {
    private static int students;

    /** Signs a new student up (100 coins, sign-up details not given yet) and keeps the session as the app does. */
    static void newStudent() {
        String phone = String.format("1372000%04d", ++students);
        PresenterView view = new PresenterView();
        LoginPresenter login = new LoginPresenter();
        login.attachView(view);
        login.getPhoneCode(phone, "20", null);
        login.register(phone, "123456", ((VerifyCode) view.next(4)).code, 0, 0, null, null);
        Register register = (Register) view.next(2);
        ConstantsForUser.saveToken(register.token);
        ConstantsForUser.saveUserId(register.user.id);
        ConstantsForUser.saveCoin("100");
    }

    /** An order placed as PrepareOrderActivity places it: paid online, so it waits for payment. */
    static Order place(String catId, String classId, String id, String teacherId, String invoice) {
        PresenterView view = new PresenterView();
        OrderPresenter orders = new OrderPresenter();
        orders.attachView(view);
        orders.preBuildCurOrder(catId, classId, id);
        PrepareOrder pre = (PrepareOrder) view.next(1);
        orders.makeOrder(pre.money, pre.order_sn, id, catId, "1", "0", "2", invoice == null ? "0" : "1", invoice,
                teacherId == null ? "0" : "1", teacherId, teacherId == null ? "" : "13700000000", classId, null, null);
        return (Order) view.next(2);
    }

    static Order place(String catId, String id) {
        return place(catId, null, id, null, null);
    }

    /** The order as the server keeps it. */
    static OrderInfo info(String orderSn) {
        PresenterView view = new PresenterView();
        OrderPresenter orders = new OrderPresenter();
        orders.attachView(view);
        orders.orderInfo(orderSn);
        return (OrderInfo) view.next(6);
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent started) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The screen that activity opens next, which must be the given one. */
    static Intent next(Activity from, Class<?> screen) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the screen's course name, the sign that the server's answer is shown. */
    static <T extends Activity> T loaded(T screen) {
        await(() -> !text(screen, R.id.tv_class).isEmpty());
        return screen;
    }

    /** Opens InvoiceActivity from the invoice row, fills it, confirms and hands its result back. */
    static void invoice(PrepareOrderActivity order, Consumer<InvoiceActivity> fill) {
        tap(order, R.id.rl_invoice);
        Intent request = next(order, InvoiceActivity.class);
        InvoiceActivity invoice = open(InvoiceActivity.class, request);
        fill.accept(invoice);
        tap(invoice, R.id.tv_sure);
        shadowOf(order).receiveResult(request, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
    }
}
