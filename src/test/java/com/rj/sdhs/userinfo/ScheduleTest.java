/*
 * Drives the class schedule screen, CourseListActivity, for seeded users: signing up, asking for
 * leave and cancelling it, and booking a refresher or make-up for a past lesson through a confirm
 * dialog. It also covers switching class chips and opening a lesson's course and note screens. The
 * presenter and view fields fetch the schedule and send actions straight to the stub server.
 * saved() uses them to check what the server kept, and the last test uses them to check its
 * refusals without any screen.
 */
package com.rj.sdhs.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.userinfo.activities.AddNoteActivity;
import com.rj.sdhs.ui.userinfo.activities.CourseListActivity;
import com.rj.sdhs.ui.userinfo.model.ClassBean;
import com.rj.sdhs.ui.userinfo.model.Schedule;
import com.rj.sdhs.ui.userinfo.presenter.impl.SchedulePresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;

public class ScheduleTest extends AppTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own view and presenter,
     * attached once by the initializer below.
     */
    private final PresenterView view = new PresenterView();
    private final SchedulePresenter presenter = new SchedulePresenter();
    private CourseListActivity screen;

    {
        presenter.attachView(view);
    }

    /** The schedule as the mine tab opens it (no extras); position is a lesson of the selected class. */
    private View lessonRow(int position) {
        // The screen is built on first use and then reused, so every lessonRow call in a test
        // works on one activity.
        if (screen == null) {
            screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        }
        // Rows come from rv_course, the lesson list, rather than rv_class, the class chips.
        return row(screen.findViewById(R.id.rv_course), position);
    }

    private void tap(int position, int id, String answer, String label) {
        lessonRow(position).findViewById(id).performClick();
        toast(answer);
        // The label is read from the row after the toast has appeared.
        assertEquals(label, text(lessonRow(position), id));
    }

    private ClassBean saved(String id) {
        presenter.schedule();
        // Each schedule's classX lessons are searched in order for the first lesson with this id.
        for (Schedule schedule : (List<Schedule>) view.next(1)) {
            for (ClassBean lesson : schedule.classX) {
                if (lesson.id.equals(id)) {
                    return lesson;
                }
            }
        }
        // Fails with the id when no lesson in the fetched schedule matches it.
        throw new AssertionError(id);
    }

    @Test
    public void studentSignsUpAsksForLeaveAndCancelsIt() {
        signIn();
        // the selected first class's fourth lesson, three days ahead
        assertEquals("课题: 股权设计与激励", text(lessonRow(3), R.id.tv_course_name));
        // The sign-up action is on tv_1, while leave is on tv_2.
        tap(3, R.id.tv_1, "报名上课成功", "已报名上课");
        tap(3, R.id.tv_2, "请假成功", "取消请假");
        // The same tv_2 first asks for leave and then cancels it, so afterwards is_leave is 0
        // while is_sign stays 1.
        tap(3, R.id.tv_2, "已取消请假", "学员请假");
        ClassBean saved = saved("11");
        assertEquals(1, saved.is_sign);
        assertEquals(0, saved.is_leave);
    }

    /** The first lesson, finished, is booked again in the second class once its dialog is confirmed. */
    private void book(String answer, String label) {
        lessonRow(0).findViewById(R.id.tv_2).performClick();
        // The confirm dialog is found by the lesson title, used as its fragment tag.
        View confirm = dialog(screen, "战略定位与商业模式");
        assertEquals("深圳市南山区示例大道8号", text(confirm, R.id.tv_address));
        confirm.findViewById(R.id.tv_appointment).performClick();
        toast(answer);
        assertEquals(label, text(lessonRow(0), R.id.tv_2));
    }

    @Test
    public void aFailedSignUpIsNotShownWithTheNextAction() {
        signInAs("13800000005");
        View signUp = lessonRow(3).findViewById(R.id.tv_1);
        String token = ConstantsForUser.getToken();
        // With an unknown token the sign-up is refused. The next action, taken after the token is
        // restored, must not make the failed sign-up look done.
        ConstantsForUser.saveToken("expired");
        signUp.performClick();
        toast("请先登录");
        ConstantsForUser.saveToken(token);
        tap(3, R.id.tv_2, "请假成功", "取消请假");
        // tv_1 still shows the sign-up label after the leave succeeds.
        assertEquals("预报名", text(lessonRow(3), R.id.tv_1));
    }

    @Test
    public void attendedLessonIsBookedForARefresher() {
        signIn();
        book("复训预约成功", "已预约复训");
        assertEquals(1, saved("1").refresher_num);
    }

    @Test
    public void missedLessonIsBookedForAMakeUp() {
        // This seeded user missed the first lesson, so the same book flow gives a make-up instead
        // of a refresher.
        MineTabSteps.signInAs("13800000002", false);
        assertEquals("上课状态: 缺课", text(lessonRow(0), R.id.tv_status));
        book("补课预约成功", "已预约补课");
        assertEquals(1, saved("1").makeup_num);
    }

    @Test
    public void classChipShowsItsLessonsAndALessonOpensItsCourseAndANote() {
        signIn();
        lessonRow(0);
        // Tapping the second class chip replaces the lesson list with that class's lessons.
        row(screen.findViewById(R.id.rv_class), 1).performClick();
        assertEquals("课题: 品牌定位方法", text(lessonRow(0), R.id.tv_course_name));
        lessonRow(0).performClick();
        // The course detail gets the lesson's course id as a String, and the note screen below
        // gets its sub_id.
        assertEquals("4", opened(screen, SeminarCourseDetailActivity.class).getStringExtra("id"));
        lessonRow(0).findViewById(R.id.tv_add_note).performClick();
        assertEquals("6", opened(screen, AddNoteActivity.class).getStringExtra("sub_id"));
    }

    @Test
    public void userWithoutClassesIsToldToBuyOne() {
        MineTabSteps.signInAs("13712000001", true);
        // The screen is built directly because lessonRow would wait for a lesson row this user
        // never gets.
        screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        toast("您还未购买项目课程");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_attend_class).getVisibility());
    }

    @Test
    public void serverRefusesWhatTheLessonDoesNotAllow() {
        signIn();
        // Each entry holds a lesson id, an action code and the error message the server must
        // return for that pair.
        String[][] refused = {{"2", "1", "课程已开始，不能操作"}, {"3", "5", "暂无可补课的课程"},
                {"5", "2", "您不是该班级学员"}, {"11", "9", "操作类型错误"}, {"11", "3", "您未请假"}};
        for (String[] action : refused) {
            // nextError gives the error for each call in turn, so each refusal is matched to its
            // own action.
            presenter.leave(action[0], Integer.parseInt(action[1]));
            assertEquals(action[2], view.nextError().getMessage());
        }
    }
}
