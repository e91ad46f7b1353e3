/*
 * Tests the project course list and detail. It covers paging and refresh, including a refresh that
 * fails, and the signed-up label on rows for signed-in and signed-out users. It also covers the
 * class picker, which leads to the order with or without a repeat-purchase prompt, and the sign-in
 * redirects on a signed-out detail. openList opens project type 1 with the same serialized bean
 * the course tab passes.
 */
package com.rj.sdhs.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.course.activity.ProjectCourseActivity;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.fragment.StudyNoteFragment;
import com.rj.sdhs.ui.friends.activities.FriendsChatActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectTest extends CourseScreens {

    /** Project type 1 as the course tab opens it. */
    private static ProjectCourseActivity openList() {
        CourseMain.CurriculumBean curriculum = new CourseMain.CurriculumBean();
        curriculum.id = "1";
        curriculum.name = "精品项目";
        Bundle extras = new Bundle();
        extras.putSerializable("project_course", curriculum);
        return open(ProjectCourseActivity.class, extras);
    }

    private static String signUpText(RecyclerView rows, int row) {
        // tapRow lays the row out before returning it, so its sign-up label already holds the
        // bound text.
        return ((android.widget.TextView) tapRow(rows, row).findViewById(R.id.sign_up)).getText().toString();
    }

    @Test
    public void projectListPagesRefreshesAndOpensTheDetail() {
        ConstantsForUser.logout();
        ProjectCourseActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows(rows).getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // a failed refresh stops its spinner
        StubServer.failing("Curriculum/currList");
        try {
            assertTrue(refresh.autoRefresh());
            await(() -> "服务器错误".equals(toast()));
        } finally {
            StubServer.failing(null);
        }
        // The error path must have ended the refresh, not left the spinner running.
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.autoLoadmore());
        // After the failed attempt, refresh and load-more are retried through await, and the list
        // must still hold exactly two rows.
        await(() -> refresh.autoRefresh());
        await(() -> refresh.autoLoadmore());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 holds project id 2.
        tapRow(rows, 1);
        assertEquals("2", opens(list, ProjectDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void rowsShowSignedUpOnlyForTheUsersOwnProjects() {
        signIn();
        ProjectCourseActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Signed in, row 0 is a project the user has joined, so its label reads as signed up.
        assertEquals("已报名", signUpText(rows, 0));

        // signed out, the same row views are bound again after a refresh
        ConstantsForUser.logout();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The refresh rebinds the same row views, so a label left over from the signed-in state
        // would show here if binding did not set it again.
        refresh.autoRefresh();
        await(() -> refresh.autoLoadmore());
        assertEquals("我要报名", signUpText(rows, 0));
        assertEquals("我要报名", signUpText(rows, 1));
    }

    @Test
    public void detailShowsTheProjectItsNotesAndSignsUpForAClass() {
        signIn();
        // share on a detail that never came does nothing
        click(open(ProjectDetailActivity.class, "id", "99"), R.id.iv_right);
        ProjectDetailActivity detail = open(ProjectDetailActivity.class, "id", "1");
        await(() -> text(detail, R.id.tv_class).equals("企业经营实战班"));
        // The notes tab title carries the count, and the notes fragment's list must hold that one
        // row.
        assertEquals("学霸笔记(1)", ((TabLayout) detail.findViewById(R.id.layout_tab)).getTabAt(1).getText().toString());
        assertEquals(1, rows(fragment(detail, StudyNoteFragment.class).findViewById(R.id.recyclerView)).getItemCount());

        // class 2 is not the user's: straight to the order
        click(detail, R.id.tv_sign_up);
        // The class picker is a dialog fragment tagged with its title, and confirming with tv_sure
        // starts the order.
        View classes = dialog(detail, "班级选择");
        tapRow(classes.findViewById(R.id.recyclerView), 1);
        click(classes, R.id.tv_sure);
        Intent order = opens(detail, PrepareOrderActivity.class);
        assertEquals("2", order.getStringExtra("class_id"));
        assertEquals("1", order.getStringExtra("cat_id"));
        assertEquals("form_project_course", order.getStringExtra("key_from"));
        // show_remark stays false here and is only true for the repeat purchase checked below.
        assertFalse(order.getBooleanExtra("show_remark", false));

        // class 1 is the user's own: asked before buying again
        click(detail, R.id.tv_sign_up);
        classes = dialog(detail, "班级选择");
        tapRow(classes.findViewById(R.id.recyclerView), 0);
        click(classes, R.id.tv_sure);
        // Choosing a class the user already owns first shows a confirm dialog tagged with its
        // question, and only its btn_sure starts the order.
        click(dialog(detail, "该班级已报名,是否重复购买"), R.id.btn_sure);
        order = opens(detail, PrepareOrderActivity.class);
        assertEquals("1", order.getStringExtra("class_id"));
        assertTrue(order.getBooleanExtra("show_remark", false));

        click(detail, R.id.iv_right);
        click(dialog(detail, "分享到"), R.id.tv_wx);
        assertEquals("分享成功", toast());
        click(detail, R.id.iv_right1);
        // iv_right1 starts the support chat, whose user id is app_kefu.
        assertEquals("app_kefu", opens(detail, FriendsChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void signedOutDetailAsksToSignInForSignUpShareAndSupport() {
        ConstantsForUser.logout();
        ProjectDetailActivity detail = open(ProjectDetailActivity.class, "id", "3");
        await(() -> text(detail, R.id.tv_class).equals("数字化转型专题"));
        // Each of the three actions must start the login screen, and opens consumes each intent in
        // turn.
        for (int id : new int[]{R.id.tv_sign_up, R.id.iv_right, R.id.iv_right1}) {
            click(detail, id);
            opens(detail, LoginActivity.class);
        }
    }
}
