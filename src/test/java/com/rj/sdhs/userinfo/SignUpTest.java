/*
 * Robolectric tests of the two-step sign-up form: ImproveSignUpFirstActivity for personal details
 * and the invoice, then ImproveSignUpActivity for company choices. Each sub-screen is opened by
 * clicking a view on its caller and built from the intent that click started. Its result is then
 * handed back with receiveResult, so it runs with the real extras and the caller handles the real
 * result. The fields caller and started carry state from open to back, so each back must follow
 * its own open before the next one.
 */
package com.rj.sdhs.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.pick;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTest {

    /** The mine tab's entry: {id: "1"}. */
    private static Intent entry() {
        // The id "1" is checked later as the "id" extra the first screen hands to the second, and
        // it is the id passed to getUserAllInfo.
        return new Intent().putExtra("id", "1");
    }

    /**
     * Both are written by every open and read by back, so back answers the most recent open.
     */
    private Activity caller;
    private Intent started;

    /** Clicks the caller's view and builds the screen it starts, with the extras it sends. */
    private <A extends Activity> A open(Activity from, int id, Class<A> screen) {
        from.findViewById(id).performClick();
        // The click comes first; opened then gives the intent that click started, which is kept
        // for back.
        started = opened(from, screen);
        caller = from;
        // Building from that intent gives the screen exactly the extras its caller sent.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Takes the toolbar action, or not, and hands the screen's answer back to its caller. */
    private void back(Activity screen, boolean done) {
        if (done) {
            // With done false the toolbar action is skipped, so the caller receives whatever
            // result code and intent the screen set by itself, for example from a row tap.
            screen.findViewById(R.id.base_tv_right).performClick();
        }
        // Robolectric matches the started intent to its request code, so the caller's
        // onActivityResult runs as if the screen had finished.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void type(Activity from, int id, String text) {
        Activity edit = open(from, id, ModifyUserInfoForSignUpActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        back(edit, true);
    }

    /** Taps the given rows of the list screen it opens. */
    private void choose(Activity from, int id, Class<? extends Activity> screen, boolean done, int... rows) {
        Activity list = open(from, id, screen);
        // Rows are tapped in the given order by adapter position; rows 0 and 1 of the industry
        // list end up saved as industry "1,2".
        for (int position : rows) {
            row(list.findViewById(R.id.recyclerView), position).performClick();
        }
        back(list, done);
    }

    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void detailsAreFilledThroughTheirScreensAndSavedWithTheChosenInvoice() {
        MineTabSteps.signInAs("13712000002", true);
        // Keeps the dialog showing now, so the await below can tell when a newer one appears.
        Dialog none = ShadowDialog.getLatestDialog();
        ActivityController<ImproveSignUpFirstActivity> created = Robolectric.buildActivity(ImproveSignUpFirstActivity.class, entry()).create();
        // A job tap before the education list has come waits for it, so each list keeps its own.
        created.get().findViewById(R.id.rl_job).performClick();
        ImproveSignUpFirstActivity first = created.start().postCreate(null).resume().visible().get();
        await(() -> ShadowDialog.getLatestDialog() != none);
        // tv_name is filled from the server; waiting for the account's name keeps the edits below
        // from running before the form's data has come.
        await(() -> text(first, R.id.tv_name).equals("用户0002"));
        pick(first.findViewById(R.id.rl_education));
        type(first, R.id.rl_name, "周新");
        type(first, R.id.rl_company, "新远科技");
        first.findViewById(R.id.rl_sex).performClick();
        // tv_value2 in the dialog showing 男 is the choice saved as sex "2" in the bean checked
        // below.
        dialog(first, "男").findViewById(R.id.tv_value2).performClick();
        pick(first.findViewById(R.id.rl_birthday));
        pick(first.findViewById(R.id.rl_job));
        pick(first.findViewById(R.id.rl_address));
        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        invoice.findViewById(R.id.tv_specially_invoice).performClick();
        ((EditText) invoice.findViewById(R.id.et_number)).setText("新远科技有限公司");
        back(invoice, true);
        ImproveSignUpActivity second = open(first, R.id.btn_next, ImproveSignUpActivity.class);
        BundleParamForImprove bean = (BundleParamForImprove) started.getSerializableExtra("bean");
        // Joins everything the first screen hands on, e.g. the typed name 周新, sex 2 from the
        // dialog and the entry id 1 carried over as the "id" extra.
        assertEquals("周新|2|高中|新远科技|董事长|广东,广州,天河区|1", String.join("|", bean.name, bean.sex,
                bean.education, bean.company, bean.job, bean.address, started.getStringExtra("id")));

        choose(second, R.id.tv_select_industry, SelectIndustryActivityNew.class, true, 0, 1);
        // The sale, staff and dev lists answer after a single row tap with done false; the
        // multi-select lists need the toolbar action.
        choose(second, R.id.rl_sale, EditSignUpActivity.class, false, 0);
        choose(second, R.id.rl_staff, EditSignUpActivity.class, false, 1);
        choose(second, R.id.rl_dev, EditSignUpActivity.class, false, 4);
        choose(second, R.id.tv_select_focusing, MultiSelectActivity.class, true, 3, 5);
        choose(second, R.id.tv_select_interest, MultiSelectActivity.class, true, 0);
        choose(second, R.id.tv_select_provide, MultiSelectActivity.class, true, 0);
        choose(second, R.id.tv_select_docking, MultiSelectActivity.class, true, 1, 2);
        choose(second, R.id.tv_select_hobby, MultiSelectActivity.class, true, 1);
        // Row 4 of the dev list is shown on the second screen as 上升稳定期.
        assertEquals("上升稳定期", text(second, R.id.tv_select_dev));
        second.findViewById(R.id.btn_submit).performClick();
        toast("报名信息已完善");
        assertTrue(first.isFinishing() && second.isFinishing());

        PresenterView view = new PresenterView();
        // The record is read back through a new presenter rather than the screens, so the checks
        // see what was stored, not what the form shows.
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.attachView(view);
        presenter.getUserAllInfo("1");
        UserAllInfo saved = (UserAllInfo) view.next(2);
        // The birthday is matched by shape only, since the picked date is not fixed by this test.
        assertTrue(saved.birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Traces the choices: the special invoice gives type 2 with the header typed into
        // et_number, industry rows 0 and 1 give 1,2, and docking rows 1 and 2 give two resources.
        assertEquals("2|新远科技有限公司|天河区|1,2|B2B推广|50≤X<200|团队管理,营销策略|销售渠道,资金|读书|1", String.join("|",
                saved.invoice_type, saved.invoice_header, saved.district_name, saved.industry, saved.sale, saved.staff,
                saved.enterprise_problems, saved.docking_resources, saved.hobby, saved.intact));
    }

    @Test
    public void formsAreFilledFromTheServer() {
        signIn();
        ImproveSignUpFirstActivity first = start(ImproveSignUpFirstActivity.class, entry());
        // Waits on the invoice header, which the signed-in account already has stored on the
        // server.
        await(() -> text(first, R.id.tv_invoice).equals("广州远航贸易有限公司"));
        assertEquals("广东,广州,天河区", text(first, R.id.tv_address));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        // The stored invoice type reaches the invoice screen as the c_type extra, and its header
        // is shown there.
        assertEquals("1", started.getStringExtra("c_type"));
        assertEquals("广州远航贸易有限公司", text(invoice, R.id.et_number));

        ImproveSignUpActivity second = start(ImproveSignUpActivity.class, entry());
        await(() -> text(second, R.id.tv_select_sale).equals("B2B推广"));
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.rv_focusing)).getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) second.findViewById(R.id.flexboxLayout)).getChildCount());
    }

    @Test
    public void emptyChoicesAreRefusedWithTheirToast() {
        MineTabSteps.signInAs("13712000004", true);
        ImproveSignUpFirstActivity first = start(ImproveSignUpFirstActivity.class, entry());
        await(() -> !text(first, R.id.tv_name).isEmpty());
        first.findViewById(R.id.btn_next).performClick();
        toast("请选择生日");
        InvoiceHeadActivity invoice = open(first, R.id.rl_invoice, InvoiceHeadActivity.class);
        // The toolbar action with no invoice type picked is refused first; after picking the
        // common invoice it still needs a tax number.
        invoice.findViewById(R.id.base_tv_right).performClick();
        toast("请选择发票类型");
        invoice.findViewById(R.id.tv_common_invoice).performClick();
        invoice.findViewById(R.id.base_tv_right).performClick();
        toast("请输入税号");

        ImproveSignUpActivity second = start(ImproveSignUpActivity.class, entry());
        second.findViewById(R.id.btn_submit).performClick();
        toast("请选择行业");
        MultiSelectActivity hobby = open(second, R.id.tv_select_hobby, MultiSelectActivity.class);
        hobby.findViewById(R.id.base_tv_right).performClick();
        toast("您还没选择");
        // Every refusal keeps its screen open.
        assertTrue(!invoice.isFinishing() && !hobby.isFinishing());
    }
}
