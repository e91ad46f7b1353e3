package com.rj.sdhs.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.network.api.ApiException;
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
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleTest extends AppTest {

    /** The schedule as the mine tab opens it (no extras). */
    private static CourseListActivity open() {
        return Robolectric.buildActivity(CourseListActivity.class).setup().get();
    }

    private static RecyclerView courses(CourseListActivity screen) {
        return screen.findViewById(R.id.rv_course);
    }

    private static TextView button(CourseListActivity screen, int position, int id) {
        return row(courses(screen), position).findViewById(id);
    }

    /** Clicks the button and waits for the server's answer in a toast. */
    private static void tap(CourseListActivity screen, int position, int id, String answer) {
        button(screen, position, id).performClick();
        toast(answer);
    }

    private static ClassBean lesson(String id) {
        PresenterView view = new PresenterView();
        SchedulePresenter presenter = new SchedulePresenter();
        presenter.attachView(view);
        presenter.schedule();
        for (Schedule schedule : (List<Schedule>) view.next(1)) {
            for (ClassBean lesson : schedule.classX) {
                if (lesson.id.equals(id)) {
                    return lesson;
                }
            }
        }
        throw new AssertionError("no lesson " + id);
    }

    @Test
    public void studentSignsUpAsksForLeaveAndCancelsIt() {
        signIn();
        CourseListActivity screen = open();
        // the first class is selected; its fourth lesson (id 11) is three days ahead
        assertEquals("课题: 股权设计与激励", ((TextView) row(courses(screen), 3).findViewById(R.id.tv_course_name)).getText().toString());

        tap(screen, 3, R.id.tv_1, "报名上课成功");
        assertEquals("已报名上课", button(screen, 3, R.id.tv_1).getText().toString());
        tap(screen, 3, R.id.tv_2, "请假成功");
        assertEquals("取消请假", button(screen, 3, R.id.tv_2).getText().toString());
        tap(screen, 3, R.id.tv_2, "已取消请假");
        assertEquals("学员请假", button(screen, 3, R.id.tv_2).getText().toString());

        ClassBean saved = lesson("11");
        assertEquals(1, saved.is_sign);
        assertEquals(0, saved.is_leave);
    }

    @Test
    public void finishedLessonIsBookedForARefresher() {
        signIn();
        CourseListActivity screen = open();
        button(screen, 0, R.id.tv_2).performClick();
        View confirm = dialog(screen, "战略定位与商业模式");
        // the same topic in the second class, still to come
        assertEquals("深圳市南山区示例大道8号", ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString());
        confirm.findViewById(R.id.tv_appointment).performClick();
        toast("复训预约成功");
        assertEquals("已预约复训", button(screen, 0, R.id.tv_2).getText().toString());
        assertEquals(1, lesson("1").refresher_num);
    }

    @Test
    public void missedLessonIsBookedForAMakeUp() {
        MineTabSteps.signInAs("13800000002");
        CourseListActivity screen = open();
        assertEquals("上课状态: 缺课", ((TextView) row(courses(screen), 0).findViewById(R.id.tv_status)).getText().toString());
        button(screen, 0, R.id.tv_2).performClick();
        dialog(screen, "战略定位与商业模式").findViewById(R.id.tv_appointment).performClick();
        toast("补课预约成功");
        assertEquals("已预约补课", button(screen, 0, R.id.tv_2).getText().toString());
        assertEquals(1, lesson("1").makeup_num);
    }

    @Test
    public void classChipShowsItsLessonsAndALessonOpensItsCourseAndANote() {
        signIn();
        CourseListActivity screen = open();
        row(screen.findViewById(R.id.rv_class), 1).performClick();
        assertEquals("课题: 品牌定位方法", ((TextView) row(courses(screen), 0).findViewById(R.id.tv_course_name)).getText().toString());

        row(courses(screen), 0).performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(SeminarCourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("id"));

        button(screen, 0, R.id.tv_add_note).performClick();
        Intent note = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("6", note.getStringExtra("sub_id"));
        assertEquals("1", note.getStringExtra("cat_id"));
    }

    @Test
    public void userWithoutClassesIsToldToBuyOne() {
        MineTabSteps.register("13712000001");
        CourseListActivity screen = open();
        toast("您还未购买项目课程");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_attend_class).getVisibility());
    }

    @Test
    public void serverRefusesActionsTheLessonDoesNotAllow() {
        signIn();
        PresenterView view = new PresenterView();
        SchedulePresenter presenter = new SchedulePresenter();
        presenter.attachView(view);
        String[][] refused = {
                {"2", "1", "课程已开始，不能操作"},   // in class now
                {"3", "5", "暂无可补课的课程"},       // not missed
                {"5", "2", "您不是该班级学员"},       // another class
                {"11", "9", "操作类型错误"},
        };
        for (String[] action : refused) {
            presenter.leave(action[0], Integer.parseInt(action[1]));
            Throwable error = view.nextError();
            assertEquals(action[2], ((ApiException) error).getMessage());
        }
        presenter.leave("11", 2);
        view.next(2);
        presenter.leave("11", 2);
        assertEquals("您已请假", view.nextError().getMessage());
        presenter.leave("11", 3);
        view.next(2);
    }
}
