/*
 * Tests the seminar screens: the list's category and keyword filters; the detail's collect toggle,
 * sign-up, audition and sign-in redirects; and the audition form's field checks through to
 * submission. semInfo asks the server directly through a CoursePresenter, to confirm what the
 * screens changed. pick drives the wheel pickers that the form opens as dialogs.
 */
package com.rj.sdhs.course;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.course.activity.AuditionApplyActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseListActivity;
import com.rj.sdhs.ui.course.fragment.StudyNoteFragment;
import com.rj.sdhs.ui.course.model.SemInfo;
import com.rj.sdhs.ui.course.presenter.impl.CoursePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SeminarTest extends CourseScreens {

    /** The seminar as the server now tells it to the signed-in user. */
    private static SemInfo semInfo(String id) {
        PresenterView view = new PresenterView();
        CoursePresenter presenter = new CoursePresenter();
        presenter.attachView(view);
        presenter.semInfo(id);
        // The result arrives through the attached view rather than as a return value, and the cast
        // fails the test if what arrives is not a SemInfo.
        return (SemInfo) view.next(4);
    }

    private static SeminarCourseDetailActivity detail(String id, String name) {
        SeminarCourseDetailActivity detail = open(SeminarCourseDetailActivity.class, "id", id);
        // Waiting on the title makes every later check see the loaded detail.
        await(() -> text(detail, R.id.tv_class).equals(name));
        return detail;
    }

    @Test
    public void seminarListFiltersByCategoryAndKeywordAndOpensTheDetail() {
        CourseMain.SeminarBean seminar = new CourseMain.SeminarBean();
        seminar.id = "1";
        seminar.name = "管理沙龙";
        Bundle extras = new Bundle();
        extras.putSerializable("seminar_course", seminar);
        SeminarCourseListActivity list = open(SeminarCourseListActivity.class, extras);
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        RecyclerView categories = list.findViewById(R.id.rv_all_course);
        assertEquals(2, rows(courses).getItemCount());
        // Category 1 shows two courses, and the category list holds four entries.
        assertEquals(4, rows(categories).getItemCount());

        click(list, R.id.tv_all_course);
        assertEquals(View.VISIBLE, categories.getVisibility());
        // Row 0 is the all-courses entry. It changes the label, and the course list then grows to
        // six rows.
        tapRow(categories, 0);
        assertEquals("全部课程", text(list, R.id.tv_all_course));
        // Waits instead of asserting because the filtered list arrives later.
        await(() -> courses.getAdapter().getItemCount() == 6);
        // the label opens the list again at once; a search closes it and undims the courses
        click(list, R.id.tv_all_course);
        assertEquals(View.VISIBLE, categories.getVisibility());

        EditText keyword = list.findViewById(R.id.et_search_key_word);
        keyword.requestFocus();
        // Focus is set both on the field and in the activity's shadow before the search action is
        // fired.
        shadowOf(list).setCurrentFocus(keyword);
        // The keyword has spaces around it, yet one course must still match, so the search is
        // expected to trim it.
        keyword.setText(" 品牌 ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, categories.getVisibility());
        // Alpha 1 shows that the dimming applied while the category list was open is gone.
        assertEquals(1f, courses.getAlpha(), 0f);
        tapRow(courses, 0);
        assertEquals("4", opens(list, SeminarCourseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void openSeminarCollectsSignsUpAndAsksForAnAudition() {
        signIn();
        // The starting collect state is read from the server, so the loop works whichever way the
        // seminar was left.
        boolean collected = semInfo("1").is_collect == 1;
        SeminarCourseDetailActivity detail = detail("1", "中层管理者的授权艺术");
        assertEquals("学霸笔记(1)", ((TabLayout) detail.findViewById(R.id.layout_tab)).getTabAt(1).getText().toString());
        assertEquals(1, rows(fragment(detail, StudyNoteFragment.class).findViewById(R.id.recyclerView)).getItemCount());

        // collect and uncollect (or the other way round), each seen by the server
        for (int i = 0; i < 2; i++) {
            // The lambda below can only capture an effectively final local, so the changing
            // collected flag is copied into before.
            boolean before = collected;
            click(detail, R.id.iv_collection);
            await(() -> (semInfo("1").is_collect == 1) != before);
            // and by the screen, whose icon and next action follow the reply
            int icon = before ? R.mipmap.course_collection_unselect : R.mipmap.course_collection_select;
            await(() -> shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_collection)).getDrawable())
                    .getCreatedFromResId() == icon);
            collected = !collected;
        }

        click(detail, R.id.tv_sign_up);
        Intent order = opens(detail, PrepareOrderActivity.class);
        assertEquals("form_seminar_course", order.getStringExtra("key_from"));
        // A seminar order carries cat_id 2, and the audition request below gets the same cat_id
        // and id pair.
        assertEquals("2", order.getStringExtra("cat_id"));
        assertEquals("1", order.getStringExtra("id"));
        click(detail, R.id.tv_apply);
        Intent apply = opens(detail, AuditionApplyActivity.class);
        assertEquals("2", apply.getStringExtra("cat_id"));
        assertEquals("1", apply.getStringExtra("id"));
    }

    @Test
    public void startedSeminarRefusesSignUpAndSignedOutUserIsAskedToSignIn() {
        signIn();
        // share on a detail that never came does nothing
        click(open(SeminarCourseDetailActivity.class, "id", "99"), R.id.iv_right);
        SeminarCourseDetailActivity started = detail("5", "绩效面谈实操");
        // Seminar 5 has started, so opening it shows the refusal toast and disables sign-up.
        assertEquals("课程已开始,暂不能报名", toast());
        assertFalse(started.findViewById(R.id.tv_sign_up).isEnabled());

        ConstantsForUser.logout();
        SeminarCourseDetailActivity open = detail("6", "股权设计入门");
        assertTrue(open.findViewById(R.id.tv_sign_up).isEnabled());
        // Signed out, each of these four actions must start the login screen.
        for (int id : new int[]{R.id.tv_sign_up, R.id.tv_apply, R.id.iv_right, R.id.iv_right1}) {
            click(open, id);
            opens(open, LoginActivity.class);
        }
    }

    /** Waits for a picker after the given one, turns its first wheel to the row (not when -1) and confirms. */
    private static void pick(Dialog before, int row) {
        // Each picker is a new dialog, so the latest dialog must differ from the one recorded
        // before the tap.
        await(() -> ShadowDialog.getLatestDialog() != before);
        // The confirm button is found by its btnSubmit tag, and the wheels are located relative to
        // it.
        View submit = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("btnSubmit");
        if (row >= 0) {
            // Child 1 of the button's grandparent holds the wheels. Only the first wheel is
            // turned, and -1 leaves it at its current row.
            ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
            ((NumberPicker) wheels.getChildAt(0)).setValue(row);
        }
        submit.performClick();
        idle();
    }

    private static void submitExpecting(AuditionApplyActivity apply, String toast) {
        click(apply, R.id.btn_submit);
        // Waits for the named toast, so the empty fields must be refused one at a time in this
        // order: name, company, job, phone, teacher.
        await(() -> toast.equals(toast()));
    }

    @Test
    public void auditionRequestRefusesMissingFieldsThenIsSubmitted() {
        signIn();
        SeminarCourseDetailActivity detail = detail("2", "从零搭建私域流量");
        click(detail, R.id.tv_apply);
        AuditionApplyActivity apply = Robolectric.buildActivity(AuditionApplyActivity.class,
                opens(detail, AuditionApplyActivity.class)).setup().get();

        submitExpecting(apply, "请填写姓名");
        ((EditText) apply.findViewById(R.id.et_apply_name)).setText("李明");
        submitExpecting(apply, "请填写企业名");
        ((EditText) apply.findViewById(R.id.et_apply_company)).setText("示例科技");
        submitExpecting(apply, "请选择职务");
        // Records the latest dialog before opening the job picker, so pick can tell the new picker
        // apart.
        Dialog none = ShadowDialog.getLatestDialog();
        click(apply, R.id.rl_job);
        // Row 1 of the job wheel must give the title checked on the next line.
        pick(none, 1);
        assertEquals("总经理", text(apply, R.id.tv_job));
        submitExpecting(apply, "请填写手机号码");
        ((EditText) apply.findViewById(R.id.et_apply_phone)).setText("13900001111");
        submitExpecting(apply, "请选择招生老师");
        // The job picker is now the latest dialog and serves as the baseline for the teacher
        // picker; the same step repeats before the date.
        Dialog jobs = ShadowDialog.getLatestDialog();
        click(apply, R.id.rl_teacher);
        pick(jobs, 2);
        assertEquals("吴雅琴", text(apply, R.id.tv_teacher));
        Dialog teachers = ShadowDialog.getLatestDialog();
        click(apply, R.id.rl_date);
        // With -1 the date wheel keeps its default, so the test only checks that some date was
        // filled in.
        pick(teachers, -1);
        assertFalse(text(apply, R.id.tv_date).isEmpty());

        submitExpecting(apply, "试听申请已提交");
        // A successful submit closes the form and changes the text of the detail's apply button.
        assertTrue(apply.isFinishing());
        assertEquals("已申请试听", text(detail, R.id.tv_apply));
        // Reading audit_me as 1 from the server confirms the request was stored.
        assertEquals(1, semInfo("2").audit_me);
    }
}
