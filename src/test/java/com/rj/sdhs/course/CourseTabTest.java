/*
 * Drives the course tab of the main screen. It taps the second bottom item, waits for the course
 * fragment, and checks the row counts of the project and seminar lists and the banner's page
 * count. It then taps the banner, rows, the more link and the online-course icon, and checks which
 * screen each one starts and with which extras.
 */
package com.rj.sdhs.course;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.R;
import com.rj.sdhs.ui.course.activity.EdpDetailActivity;
import com.rj.sdhs.ui.course.activity.OnlineListenerCourseListActivity;
import com.rj.sdhs.ui.course.activity.ProjectCourseActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseListActivity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.CourseFragment;
import com.rj.sdhs.ui.main.model.CourseMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CourseTabTest extends CourseScreens {

    @Test
    public void courseTabShowsItsSectionsAndOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(1).performClick();
        View tab = fragment(main, CourseFragment.class);
        RecyclerView projects = tab.findViewById(R.id.rv_project);
        RecyclerView seminars = tab.findViewById(R.id.recyclerView);
        assertEquals(4, rows(projects).getItemCount());
        assertEquals(3, rows(seminars).getItemCount());

        // The banner's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // With no real window, the pager is measured and laid out by hand at 1080x400 so its first
        // page exists as a child that can be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        banner.getChildAt(0).performClick();
        // Each tap is followed by opens, which consumes the next started intent, so taps and
        // checks stay paired.
        assertEquals("2", opens(main, SeminarCourseDetailActivity.class).getStringExtra("id"));

        tapRow(projects, 0);
        Intent intent = opens(main, ProjectCourseActivity.class);
        assertEquals("精品项目", ((CourseMain.CurriculumBean) intent.getSerializableExtra("project_course")).name);
        // Row 3 of the projects list starts the EDP detail instead of the project list, with id 1.
        tapRow(projects, 3);
        assertEquals("1", opens(main, EdpDetailActivity.class).getStringExtra("id"));

        tapRow(seminars, 1);
        intent = opens(main, SeminarCourseListActivity.class);
        assertEquals("2", ((CourseMain.SeminarBean) intent.getSerializableExtra("seminar_course")).id);
        // The more link under the open-class section starts the same seminar list, but with a
        // seminar bean whose id is null.
        tab.findViewById(R.id.layout_open_class).findViewById(R.id.tv_more).performClick();
        intent = opens(main, SeminarCourseListActivity.class);
        assertNull(((CourseMain.SeminarBean) intent.getSerializableExtra("seminar_course")).id);

        tab.findViewById(R.id.iv_on_line_pay).performClick();
        // The default of -1 makes a missing free_type extra fail the check.
        assertEquals(1, opens(main, OnlineListenerCourseListActivity.class).getIntExtra("free_type", -1));
    }
}
