/*
 * Drives the order screens and the order presenter against the server and checks the rules each
 * screen enforces before it moves on: coin pricing, the choices a project order requires, invoice
 * form checks, keeping a pending order's details, refused payments and paging of the order list.
 * Most tests sign up a new student through OrderTestBase first, so they start with their own
 * account. They open screens with string extras, tap views, and then wait for a toast, a started
 * screen or a server field. Stored state is read back through info or a presenter, not the UI, so
 * each rule is checked where it is kept.
 */
package com.rj.sdhs.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.order.activity.InvoiceActivity;
import com.rj.sdhs.ui.order.activity.OrderActivity;
import com.rj.sdhs.ui.order.activity.OrderDetailActivity;
import com.rj.sdhs.ui.order.activity.OrderSubmitSuccessActivity;
import com.rj.sdhs.ui.order.activity.PayActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.PendingOrder;
import com.rj.sdhs.ui.order.model.RequestInvoiceParam;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the order jobs rest on. */
public class OrderRulesTest extends OrderTestBase {

    @Test
    public void coinPriceReplacesTheMoneyPriceAndAShortBalanceBlocksSubmit() {
        newStudent();
        // newStudent stores 100 coins; lowering the balance to 10 makes it smaller than the 30.0
        // coin price shown after the first tap, so submit is disabled and shows the short-balance
        // label.
        ConstantsForUser.saveCoin("10");
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_seminar_course", "cat_id", "2", "id", "1"));
        assertEquals("¥299", text(order, R.id.tv_price));
        tap(order, R.id.tv_coin);
        assertEquals("30.0学币", text(order, R.id.tv_price));
        assertEquals("学币不足", text(order, R.id.tv_submit));
        assertFalse(order.findViewById(R.id.tv_submit).isEnabled());
        // A second tap switches back to ¥299, and the submit button returns to its normal label
        // and enabled state.
        tap(order, R.id.tv_coin);
        assertEquals("¥299", text(order, R.id.tv_price));
        assertEquals("提交订单", text(order, R.id.tv_submit));
        assertTrue(order.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void projectOrderRefusesEachMissingChoiceInTurn() {
        newStudent();
        // A project course carries class_id; loaded waits until tv_class is filled, so the class
        // name read next comes from the server's answer.
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_project_course", "cat_id", "1",
                "id", "2", "class_id", "3"));
        assertEquals("品牌营销一班", text(order, R.id.tv_class));
        // The checks come in a fixed order: teacher, invoice, pay way, agreement, and each step
        // below satisfies one so the next toast can appear. The first tap on tv_recommend turns
        // the referral on with no teacher chosen, and the second tap turns it off so that check
        // passes.
        tap(order, R.id.tv_recommend);
        tap(order, R.id.tv_submit);
        awaitToast("请选择招生老师姓名");
        tap(order, R.id.tv_recommend);
        tap(order, R.id.tv_submit);
        awaitToast("请填写发票信息");
        // An empty fill confirms the invoice form with its defaults, which is enough to pass the
        // invoice check.
        invoice(order, invoice -> { });
        tap(order, R.id.tv_submit);
        awaitToast("请选择支付方式");
        tap(order, R.id.tv_under_line_pay);
        tap(order, R.id.tv_submit);
        awaitToast("请勾选用户购买协议");
        tap(order, R.id.tv_agree);
        tap(order, R.id.tv_submit);
        // Offline payment goes to the success screen instead of PayActivity; 16800 is the course
        // price in the Order extra, and status 0 on the server is the same value an unpaid order
        // keeps.
        Order placed = (Order) next(order, OrderSubmitSuccessActivity.class).getSerializableExtra("bean");
        assertEquals("16800", placed.money);
        assertEquals(0, info(placed.order_sn).status);
    }

    @Test
    public void onlineCourseIsPaidOnlineWithoutAChoice() {
        newStudent();
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_online_course", "cat_id", "4", "id", "3"));
        // An online course hides the pay-way row, so submit needs only the invoice and the
        // agreement and opens PayActivity directly with the 199 price.
        assertEquals(View.GONE, order.findViewById(R.id.layout_pay_way).getVisibility());
        invoice(order, invoice -> { });
        tap(order, R.id.tv_agree);
        tap(order, R.id.tv_submit);
        assertEquals("199", ((Order) next(order, PayActivity.class).getSerializableExtra("bean")).money);
    }

    @Test
    public void invoiceFormChecksTheFieldsOfTheChosenKind() {
        // The kind chosen changes which field is checked first, so each tap of tv_sure below shows
        // a different toast. The checks stop only once the electronic form for a company has a
        // company name, tax number, phone and mailbox.
        InvoiceActivity invoice = open(InvoiceActivity.class);
        tap(invoice, R.id.tv_paper);
        tap(invoice, R.id.tv_sure);
        awaitToast("请完善发票信息");
        tap(invoice, R.id.tv_company);
        tap(invoice, R.id.tv_sure);
        awaitToast("请输入公司名称");
        tap(invoice, R.id.tv_special);
        tap(invoice, R.id.tv_sure);
        awaitToast("请填写企业名称");
        tap(invoice, R.id.tv_electronics);
        type(invoice, R.id.et_company, "广州示例有限公司");
        type(invoice, R.id.et_number, "91440000000000000X");
        tap(invoice, R.id.tv_sure);
        awaitToast("请输入收票人手机");
        type(invoice, R.id.et_taker_phone, "13700000009");
        type(invoice, R.id.et_taker_mailbox, "a@b.cn");
        tap(invoice, R.id.tv_sure);
        // A valid form finishes the screen and returns the filled RequestInvoiceParam as the
        // invoice extra, with texture and title as the strings the form sets for the choices made.
        assertTrue(invoice.isFinishing());
        RequestInvoiceParam param = (RequestInvoiceParam) shadowOf(invoice).getResultIntent().getSerializableExtra("invoice");
        assertEquals("2", param.texture);
        assertEquals("2", param.title);
        assertEquals("广州示例有限公司", param.company);
    }

    @Test
    public void noInvoiceChosenAfterAnInvoiceSendsNone() {
        newStudent();
        PrepareOrderActivity order = loaded(open(PrepareOrderActivity.class, "key_from", "form_seminar_course", "cat_id", "2", "id", "2"));
        // A paper invoice for a person is chosen first so that choosing none afterwards has
        // something to clear.
        invoice(order, invoice -> {
            tap(invoice, R.id.tv_paper);
            tap(invoice, R.id.tv_person);
        });
        assertEquals("纸质发票", text(order, R.id.tv_invoice));
        // Choosing none resets the row label and must also reach the server: need_invoice 0 on the
        // stored order shows no invoice was sent.
        invoice(order, invoice -> tap(invoice, R.id.tv_none));
        assertEquals("待定", text(order, R.id.tv_invoice));
        tap(order, R.id.tv_on_line_pay);
        tap(order, R.id.tv_agree);
        tap(order, R.id.tv_submit);
        Order placed = (Order) next(order, PayActivity.class).getSerializableExtra("bean");
        assertEquals(0, info(placed.order_sn).need_invoice);
    }

    @Test
    public void pendingOrderPaidAgainKeepsItsRefereeAndInvoice() {
        newStudent();
        // Places a pending order with teacher 2 and a paper invoice (texture 1). Because a teacher
        // is given, place sends the referral flag as 1, which is the referee value checked at the
        // end.
        Order placed = place("2", null, "4", "2", "{\"texture\":\"1\",\"type\":\"1\",\"title\":\"1\"}");
        // Opening with key_from form_order and the order id reloads the pending order, so the
        // teacher name, the visible content and the paper invoice label come from the server.
        PrepareOrderActivity pending = loaded(open(PrepareOrderActivity.class, "key_from", "form_order", "id", placed.id));
        assertEquals("吴雅琴", text(pending, R.id.tv_teacher_name));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.layout_content).getVisibility());
        assertEquals("纸质发票", text(pending, R.id.tv_invoice));
        tap(pending, R.id.tv_on_line_pay);
        tap(pending, R.id.tv_agree);
        tap(pending, R.id.tv_submit);
        next(pending, PayActivity.class);

        // A fresh presenter reads the pending order after the second submit, to show that the
        // submit kept the referral and the invoice.
        PresenterView view = new PresenterView();
        OrderPresenter orders = new OrderPresenter();
        orders.attachView(view);
        orders.pending(placed.id);
        PendingOrder kept = (PendingOrder) view.next(5);
        assertEquals("1", kept.referee);
        assertEquals("吴雅琴", kept.referee_name);
        assertEquals("1", kept.invoice.texture);
    }

    @Test
    public void unpaidAnswersLeaveTheOrderUnpaidAndSaySo() {
        newStudent();
        Order placed = place("4", "2");
        // PayActivity is opened directly with the placed order as bean and c_type OnLine, skipping
        // the order screen.
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("bean", placed).putExtra("c_type", "OnLine"));
        // Each channel answers with its own failure toast. After all three, no screen has started,
        // the pay screen stays open and the server still holds status 0.
        tap(pay, R.id.rl_ali);
        awaitToast("支付失败");
        tap(pay, R.id.rl_wx);
        awaitToast("微信支付失败");
        tap(pay, R.id.rl_yin_lian);
        awaitToast("暂不支持银联支付");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(0, info(placed.order_sn).status);
    }

    @Test
    public void projectOrderDetailAsksForTheAttendingStudentBeforePaying() {
        newStudent();
        // place arguments are category 1, class 3, course id 2, no teacher and no invoice; that id
        // 2 is what the thumbnail later passes to ProjectDetailActivity.
        Order placed = place("1", "3", "2", null, null);
        OrderDetailActivity detail = loaded(open(OrderDetailActivity.class, "id", placed.order_sn));
        // Project orders show the attending-student fields, and pay checks the name before the
        // phone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.et_remark_name).getVisibility());
        tap(detail, R.id.tv_pay);
        awaitToast("请填写上课学员姓名");
        type(detail, R.id.et_remark_name, "王同学");
        tap(detail, R.id.tv_pay);
        awaitToast("请填写上课学员电话");
        type(detail, R.id.et_remak_phone, "13700000009");
        tap(detail, R.id.tv_pay);
        next(detail, PayActivity.class);
        // The entered name reaches the server with the pay step, and a new detail screen shows
        // both values again from the stored remarks.
        assertEquals("王同学", info(placed.order_sn).remarks.name);
        OrderDetailActivity again = loaded(open(OrderDetailActivity.class, "id", placed.order_sn));
        assertEquals("王同学", text(again, R.id.et_remark_name));
        assertEquals("13700000009", text(again, R.id.et_remak_phone));
        tap(detail, R.id.iv_thumb);
        assertEquals("2", next(detail, ProjectDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void ordersComeTenAPageUntilAnEmptyPageStopsLoadingMore() {
        newStudent();
        // Eleven orders fill one page of ten and leave one for the second page.
        for (int k = 0; k < 11; k++) {
            place("4", "2");
        }
        OrderActivity orders = open(OrderActivity.class);
        RecyclerView all = OrderJobsTest.list(orders, "from_order_all");
        await(() -> all.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = (SmartRefreshLayout) all.getParent();
        // A load more made while offline must still finish, and it must not stop later loading:
        // the next load more still adds the eleventh order.
        offline(() -> {
            assertTrue(more.autoLoadmore());
            await(() -> !more.isLoading());
        });
        assertTrue(more.autoLoadmore());
        await(() -> all.getAdapter().getItemCount() == 11);
        // The last child of the refresh layout is its footer; a third load more finds an empty
        // page, which hides the footer and leaves the count at 11.
        View footer = more.getChildAt(more.getChildCount() - 1);
        assertTrue(more.autoLoadmore());
        await(() -> footer.getVisibility() == View.GONE);
        assertEquals(11, all.getAdapter().getItemCount());
    }
}
