package com.rj.sdhs.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.activity.SelectIndustryActivityNew;
import com.rj.sdhs.ui.userinfo.activities.EditSignUpActivity;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpActivity;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpFirstActivity;
import com.rj.sdhs.ui.userinfo.activities.InvoiceHeadActivity;
import com.rj.sdhs.ui.userinfo.activities.ModifyUserInfoForSignUpActivity;
import com.rj.sdhs.ui.userinfo.activities.MultiSelectActivity;
import com.rj.sdhs.ui.userinfo.model.BundleParamForImprove;
import com.rj.sdhs.ui.userinfo.model.UserAllInfo;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.pick;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTest {

    private Activity caller;
    private Intent started;

    /** Clicks the caller's view and builds the screen it starts, with the extras it sends. */
    private <A extends Activity> A open(Activity from, int id, Class<A> screen) {
        from.findViewById(id).performClick();
        started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        caller = from;
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Hands the screen's answer back to the caller. */
    private void back(Activity screen) {
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void type(Activity from, int id, String text) {
        ModifyUserInfoForSignUpActivity edit = open(from, id, ModifyUserInfoForSignUpActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.base_tv_right).performClick();
        back(edit);
    }

    /** Taps the given rows of the list screen it opens, then its toolbar action when it has one. */
    private void choose(Activity from, int id, Class<? extends Activity> screen, boolean done, int... rows) {
        Activity list = open(from, id, screen);
        for (int position : rows) {
            row(list.findViewById(R.id.recyclerView), position).performClick();
        }
        if (done) {
            list.findViewById(R.id.base_tv_right).performClick();
        }
        back(list);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static UserAllInfo saved() {
        PresenterView view = new PresenterView();
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.attachView(view);
        presenter.getUserAllInfo("1");
        return (UserAllInfo) view.next(2);
    }

    private static Intent entry() {
        // the mine tab's entry
        return new Intent().putExtra("id", "1");
    }

    @Test
    public void firstStepIsFilledThroughItsPickersAndPassesTheChosenInvoiceOn() {
        MineTabSteps.register("13712000002");
        ImproveSignUpFirstActivity first = Robolectric.buildActivity(ImproveSignUpFirstActivity.class, entry()).setup().get();
        await(() -> text(first, R.id.tv_name).equals("用户0002"));
        pick(first.findViewById(R.id.rl_education));
        type(first, R.id.rl_name, "周新");
        type(first, R.id.rl_company, "新远科技");
        first.findViewById(R.id.rl_sex).performClick();
        dialog(first, "男").findViewById(R.id.tv_value2).performClick();
        pick(first.findViewById(R.id.rl_birthday));
        pick(first.findViewById(R.id.rl_job));
        pick(first.findViewById(R.id.rl_address));

        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        invoice.findViewById(R.id.tv_specially_invoice).performClick();
        ((EditText) invoice.findViewById(R.id.et_number)).setText("新远科技有限公司");
        invoice.findViewById(R.id.base_tv_right).performClick();
        back(invoice);
        assertEquals("新远科技有限公司", text(first, R.id.tv_invoice));

        first.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ImproveSignUpActivity.class.getName(), next.getComponent().getClassName());
        BundleParamForImprove bean = (BundleParamForImprove) next.getSerializableExtra("bean");
        assertEquals("周新|2|高中|新远科技|董事长|广东,广州,天河区|1|11|111", String.join("|", bean.name, bean.sex,
                bean.education, bean.company, bean.job, bean.address, bean.province, bean.city, bean.district));
        assertTrue(bean.birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("2", bean.invoiceType);
        assertEquals("新远科技有限公司", bean.invoice);
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void secondStepChoosesFromTheServersListsAndSavesEverything() {
        MineTabSteps.register("13712000003");
        BundleParamForImprove bean = new BundleParamForImprove("周新", "2", "1985-05-05", "本科", "新远科技", "总经理",
                "广东,深圳,南山区", "2", "新远科技有限公司", "1", "12", "121");
        Intent intent = new Intent().putExtra("bean", bean).putExtra("id", "1");
        ImproveSignUpActivity second = Robolectric.buildActivity(ImproveSignUpActivity.class, intent).setup().get();

        choose(second, R.id.tv_select_industry, SelectIndustryActivityNew.class, true, 0, 1);
        choose(second, R.id.rl_sale, EditSignUpActivity.class, false, 0);
        choose(second, R.id.rl_staff, EditSignUpActivity.class, false, 1);
        choose(second, R.id.rl_dev, EditSignUpActivity.class, false, 4);
        choose(second, R.id.tv_select_focusing, MultiSelectActivity.class, true, 3, 5);
        choose(second, R.id.tv_select_interest, MultiSelectActivity.class, true, 0);
        choose(second, R.id.tv_select_provide, MultiSelectActivity.class, true, 0);
        choose(second, R.id.tv_select_docking, MultiSelectActivity.class, true, 1, 2);
        choose(second, R.id.tv_select_hobby, MultiSelectActivity.class, true, 1);
        assertEquals("上升稳定期", text(second, R.id.tv_select_dev));
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.rv_docking)).getAdapter().getItemCount());

        second.findViewById(R.id.btn_submit).performClick();
        toast("报名信息已完善");
        assertTrue(second.isFinishing());
        UserAllInfo saved = saved();
        assertEquals("2|新远科技有限公司", saved.invoice_type + "|" + saved.invoice_header);
        assertEquals("1,2|B2B推广|50≤X<200|团队管理,营销策略|销售渠道,资金|读书|1", String.join("|", saved.industry, saved.sale,
                saved.staff, saved.enterprise_problems, saved.docking_resources, saved.hobby, saved.intact));
        assertEquals("南山区", saved.district_name);
    }

    @Test
    public void formsAreFilledFromTheServer() {
        signIn();
        ImproveSignUpFirstActivity first = Robolectric.buildActivity(ImproveSignUpFirstActivity.class, entry()).setup().get();
        await(() -> text(first, R.id.tv_invoice).equals("广州远航贸易有限公司"));
        assertEquals("广东,广州,天河区", text(first, R.id.tv_address));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        assertEquals("1", started.getStringExtra("c_type"));
        assertEquals("广州远航贸易有限公司", text(invoice, R.id.et_number));

        ImproveSignUpActivity second = Robolectric.buildActivity(ImproveSignUpActivity.class, entry()).setup().get();
        await(() -> text(second, R.id.tv_select_sale).equals("B2B推广"));
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.rv_focusing)).getAdapter().getItemCount());
        assertEquals(2, ((android.view.ViewGroup) second.findViewById(R.id.flexboxLayout)).getChildCount());
    }

    @Test
    public void emptyChoicesAreRefusedWithTheirToast() {
        MineTabSteps.register("13712000004");
        ImproveSignUpFirstActivity first = Robolectric.buildActivity(ImproveSignUpFirstActivity.class, entry()).setup().get();
        await(() -> !text(first, R.id.tv_name).isEmpty());
        first.findViewById(R.id.btn_next).performClick();
        toast("请选择生日");

        ModifyUserInfoForSignUpActivity name = open(first, R.id.rl_name, ModifyUserInfoForSignUpActivity.class);
        ((EditText) name.findViewById(R.id.et_content)).setText(" ");
        name.findViewById(R.id.base_tv_right).performClick();
        toast("输入的名字为空!!!");

        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        invoice.findViewById(R.id.base_tv_right).performClick();
        toast("请选择发票类型");
        invoice.findViewById(R.id.tv_common_invoice).performClick();
        invoice.findViewById(R.id.base_tv_right).performClick();
        toast("请输入税号");

        ImproveSignUpActivity second = Robolectric.buildActivity(ImproveSignUpActivity.class, entry()).setup().get();
        second.findViewById(R.id.btn_submit).performClick();
        toast("请选择行业");
        MultiSelectActivity hobby = open(second, R.id.tv_select_hobby, MultiSelectActivity.class);
        hobby.findViewById(R.id.base_tv_right).performClick();
        toast("您还没选择");
        assertTrue(!name.isFinishing() && !invoice.isFinishing() && !hobby.isFinishing());
    }
}
