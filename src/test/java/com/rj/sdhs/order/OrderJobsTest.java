/*
 * Robolectric tests that run each order job from the screen its caller opens. The jobs are:
 * placing a seminar order with a teacher, invoice and terms and going on to pay; paying with
 * coins; finishing a paid order; cancelling and re-paying from the order list; and opening an
 * order's detail. Helpers from OrderTestBase open screens with key/value extras, place orders, and
 * return an OrderInfo for an order number. Each test therefore checks both what the screens show
 * and the stored order. list picks an order tab's list by its key_from argument, row lays that
 * list out at screen size, and wheel finds the picker inside a dialog.
 */
package com.rj.sdhs.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.course.activity.EdpDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.login.activities.ProtocolActivity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.order.activity.OrderActivity;
import com.rj.sdhs.ui.order.activity.OrderDetailActivity;
import com.rj.sdhs.ui.order.activity.OrderSubmitSuccessActivity;
import com.rj.sdhs.ui.order.activity.PayActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.rj.sdhs.ui.order.activity.VerifySignUpActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.OrderInfo;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpFirstActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each order job as the user runs it, from the screen its caller opens. */
public class OrderJobsTest extends OrderTestBase {

    @Test
    public void seminarOrderWithTeacherInvoiceAndTermsGoesOnToPay() {
        newStudent();
        // The order screen is opened for seminar course 2 in category 2, with the key_from a
        // seminar course screen passes.
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_seminar_course", "cat_id", "2", "id", "2"));
        assertEquals("从零搭建私域流量", text(order, R.id.tv_class));
        assertEquals("¥399", text(order, R.id.tv_price));

        // The recommend option is turned on first. The teacher field then opens a picker dialog,
        // and the test waits until it is showing.
        tap(order, R.id.tv_recommend);
        tap(order, R.id.tv_teacher_name);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is set to index 2 and confirmed with the button tagged btnSubmit. The name
        // checked next is the teacher at that index.
        wheel(picker.getWindow().getDecorView()).setValue(2);
        click(picker.getWindow().getDecorView().findViewWithTag("btnSubmit"));
        assertEquals("吴雅琴", text(order, R.id.tv_teacher_name));
        type(order, R.id.et_recommend_phone, "13700000009");

        // The lambda acts on the invoice screen: it chooses an electronic invoice for a person,
        // and the order then shows the electronic invoice text.
        invoice(order, invoice -> {
            tap(invoice, R.id.tv_electronics);
            tap(invoice, R.id.tv_person);
        });
        assertEquals("电子发票", text(order, R.id.tv_invoice));

        tap(order, R.id.tv_agree_text);
        // The terms link starts ProtocolActivity. The test opens it from that intent and awaits
        // its content.
        ProtocolActivity terms = open(ProtocolActivity.class, next(order, ProtocolActivity.class));
        await(() -> text(terms, R.id.tv_content).contains("购买须知"));

        // Online pay and agreeing to the terms come before submit. The pay screen then gets c_type
        // OnLine and the placed Order.
        tap(order, R.id.tv_on_line_pay);
        tap(order, R.id.tv_agree);
        tap(order, R.id.tv_submit);
        Intent pay = next(order, PayActivity.class);
        assertEquals("OnLine", pay.getStringExtra("c_type"));
        Order placed = (Order) pay.getSerializableExtra("bean");
        assertEquals("399", placed.money);
        assertEquals("¥399", text(open(PayActivity.class, pay), R.id.tv_money));

        // The order is read back by its number. Status 0 and invoice texture 2 show the choices
        // made on screen are in the stored order.
        OrderInfo kept = info(placed.order_sn);
        assertEquals(0, kept.status);
        assertEquals(2, kept.invoice.texture);
    }

    @Test
    public void coinOrderIsPlacedAndAsksForSignUpDetails() {
        newStudent();
        // Course 1 this time, paid with coins. The invoice screen is left untouched, so the
        // invoice stays undecided.
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_seminar_course", "cat_id", "2", "id", "1"));
        tap(order, R.id.tv_on_line_pay);
        tap(order, R.id.tv_coin);
        invoice(order, invoice -> { });
        assertEquals("待定", text(order, R.id.tv_invoice));
        tap(order, R.id.tv_agree);
        tap(order, R.id.tv_submit);
        // A coin order skips the pay screen and goes straight to the success screen. The coin
        // balance reads 70 afterwards.
        Intent placed = next(order, OrderSubmitSuccessActivity.class);
        assertEquals("70", ConstantsForUser.getCoin());

        OrderSubmitSuccessActivity success = open(OrderSubmitSuccessActivity.class, placed);
        assertEquals("中层管理者的授权艺术", text(success, R.id.tv_course_name));
        assertEquals("30", text(success, R.id.tv_money));
        assertEquals("提交订单成功", text(success, R.id.tv_success_flag));
        // The order number shown on the success screen looks up an order with status 1, unlike the
        // status 0 of the unpaid online order above.
        assertEquals(1, info(text(success, R.id.tv_orderId)).status);
        tap(success, R.id.tv_improve);
        Intent details = next(success, ImproveSignUpFirstActivity.class);
        // The sign-up details screen gets key_from form_order and the id 2.
        assertEquals("form_order", details.getStringExtra("key_from"));
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidOrderShowsItsNumberAndGoesBackHome() {
        signIn();
        Order placed = place("4", "3");
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("bean", placed).putExtra("c_type", "OnLine"));
        // With the PaidAlipay shadow in place, tapping the Alipay row ends on the success screen
        // and finishes the pay screen.
        tap(pay, R.id.rl_ali);
        OrderSubmitSuccessActivity success = open(OrderSubmitSuccessActivity.class, next(pay, OrderSubmitSuccessActivity.class));
        assertTrue(pay.isFinishing());
        assertEquals(placed.order_sn, text(success, R.id.tv_orderId));
        assertEquals("团队激励的七个方法", text(success, R.id.tv_course_name));
        assertEquals("199", text(success, R.id.tv_money));
        // Here the same tv_improve button leads to the main screen, not to the sign-up details as
        // it did after the coin order.
        tap(success, R.id.tv_improve);
        next(success, MainActivity.class);
        assertTrue(success.isFinishing());

        // VerifySignUpActivity is opened with no extras, and its back-home button finishes it.
        VerifySignUpActivity verify = open(VerifySignUpActivity.class);
        tap(verify, R.id.tv_back_home);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void myOrdersCancelOneAndPayTheOtherAgain() {
        newStudent();
        Order first = place("4", "2");
        Order second = place("2", "4");
        // Two orders are placed and neither is paid, so the wait-pay tab must list two.
        OrderActivity orders = open(OrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.layout_tab);
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        RecyclerView waiting = list(orders, "from_order_wait_pay");
        await(() -> waiting.getAdapter().getItemCount() == 2);

        // Row 0 is the second order placed. After the cancel is confirmed in the dialog found by
        // its tag, that order's status is 2 and one row is left.
        click(row(waiting, 0).findViewById(R.id.tv_cancel));
        DialogFragment sure = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("是否确认取消改订单");
        click(sure.getView().findViewById(R.id.btn_sure));
        await(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals(2, info(second.order_sn).status);

        // Paying the remaining row reopens the prepare screen with key_from form_order. Submitting
        // goes to pay with the first order's number and money 99, so the existing order is paid
        // rather than a new one.
        click(row(waiting, 0).findViewById(R.id.tv_pay));
        Intent again = next(orders, PrepareOrderActivity.class);
        assertEquals("form_order", again.getStringExtra("key_from"));
        PrepareOrderActivity pending = loaded(open(PrepareOrderActivity.class, again));
        assertEquals("门店营销实战", text(pending, R.id.tv_class));
        tap(pending, R.id.tv_on_line_pay);
        tap(pending, R.id.tv_agree);
        tap(pending, R.id.tv_submit);
        Order toPay = (Order) next(pending, PayActivity.class).getSerializableExtra("bean");
        assertEquals(first.order_sn, toPay.order_sn);
        assertEquals("99", toPay.money);
    }

    @Test
    public void orderDetailOpensItsCourseAndPays() {
        newStudent();
        Order placed = place("2", "2");
        // The detail screen is opened by order number through the id extra.
        OrderDetailActivity detail = loaded(open(OrderDetailActivity.class, "id", placed.order_sn));
        assertEquals("待支付", text(detail, R.id.tv_status));
        assertEquals("¥399", text(detail, R.id.tv_price));
        assertEquals("线上支付", text(detail, R.id.tv_pay_way));
        // For a seminar order the thumbnail opens seminar 2, and pay opens the pay screen for the
        // same order.
        tap(detail, R.id.iv_thumb);
        assertEquals("2", next(detail, SeminarCourseDetailActivity.class).getStringExtra("id"));
        tap(detail, R.id.tv_pay);
        assertEquals(placed.order_sn, ((Order) next(detail, PayActivity.class).getSerializableExtra("bean")).order_sn);

        // card 2 of EDP 1
        OrderDetailActivity card = loaded(open(OrderDetailActivity.class, "id", place("3", "2").order_sn));
        // For a card order the thumbnail opens the EDP detail, with the EDP's id rather than the
        // card's.
        tap(card, R.id.iv_thumb);
        assertEquals("1", next(card, EdpDetailActivity.class).getStringExtra("id"));
    }

    static RecyclerView list(OrderActivity orders, String tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Each order tab fragment learns its tab from the key_from argument. Fragments without
            // arguments are skipped, and an unknown tab fails with its name.
            if (f.getArguments() != null && tab.equals(f.getArguments().getString("key_from"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(tab);
    }

    /** The row at position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Unlike SearchTest.row, the height is fixed at 1920, so only rows within that height get
        // holders. A position below it would have no holder, and reading itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static NumberPicker wheel(View view) {
        // Depth-first search: the view itself, then each child in order. The first NumberPicker
        // found is returned, and null means there is none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof test in the loop condition stops at a leaf view at once, before any cast.
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(k));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
