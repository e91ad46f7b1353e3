/*
 * Checks the collection screen's three tabs against collections added straight through the
 * services before the screen opens. Tests add courses, opportunities or questions with blocking
 * calls and open CollectionActivity. They then act on rows and compare the result with the lists
 * the server returns through SERVER. tab switches the pager and picks the fragment by index, so
 * the fragment order must match the page order.
 */
package com.rj.sdhs.userinfo;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.common.network.api.UserCollectionService;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.friends.activities.ResourcesDetailActivity;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.model.CollectionCourse;
import com.rj.sdhs.ui.userinfo.model.CollectionResource;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.List;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;

public class CollectionTest extends AppTest {

    /**
     * Reads the server's collection lists directly, so tests check what was stored and not only
     * what the rows show.
     */
    private static final UserCollectionService SERVER = RetrofitManager.getUserCollectionService();

    /** The list of tab page (0 courses, 1 opportunities, 2 questions), shown. */
    private static RecyclerView tab(CollectionActivity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(page);
        // Idling lets the pager attach the page's fragment before its view is read.
        idle();
        return (RecyclerView) screen.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerView);
    }

    private static Intent openFirst(CollectionActivity screen, int page, Class<?> detail, String id) {
        row(tab(screen, page), 0).performClick();
        // The started screen must be the given detail screen and must carry the collected item's
        // id.
        Intent opened = next(screen);
        assertEquals(detail.getName(), screen(opened));
        assertEquals(id, opened.getStringExtra("id"));
        return opened;
    }

    @Test
    public void collectedCoursesOpportunitiesAndQuestionsAreListedAndOpen() {
        newUser();
        // blockingFirst waits for each add to finish, so the lists are filled when the screen
        // first loads.
        RetrofitManager.getCourseService().seminarCollectAdd("2").blockingFirst();
        RetrofitManager.getFriendsService().resourcesCollectAdd("1").blockingFirst();
        RetrofitManager.getFriendsService().problemCollectAdd("1").blockingFirst();
        CollectionActivity screen = open(CollectionActivity.class, null);
        assertEquals("从零搭建私域流量", text(row(tab(screen, 0), 0), R.id.tv_class));
        openFirst(screen, 0, SeminarCourseDetailActivity.class, "2");
        assertEquals("寻找企业内训合作伙伴", text(row(tab(screen, 1), 0), R.id.tv_content));
        openFirst(screen, 1, ResourcesDetailActivity.class, "1");
        openFirst(screen, 2, ProblemDetailActivity.class, "1");
    }

    @Test
    public void selectedRowsAreDeletedInEditMode() {
        newUser();
        RetrofitManager.getCourseService().seminarCollectAdd("1").blockingFirst();
        RetrofitManager.getCourseService().seminarCollectAdd("3").blockingFirst();
        CollectionActivity screen = open(CollectionActivity.class, null);
        RecyclerView courses = tab(screen, 0);
        row(courses, 1);
        // The first toolbar tap enters edit mode and turns the right label into the delete action;
        // the second tap deletes whatever is selected.
        toolbarRight(screen);
        assertEquals("删除", toolbarText(screen).getText().toString());
        // Only row 0 is selected. Course 3 was collected last and is the one removed, leaving
        // course 1 alone on the server, so the newest collection is listed first.
        row(courses, 0).findViewById(R.id.iv_select).performClick();
        toolbarRight(screen);
        toast("删除成功");
        await(() -> courses.getAdapter().getItemCount() == 1);
        List<CollectionCourse> left = SERVER.curCollectionList(1, 10).blockingFirst().data;
        assertEquals(1, left.size());
        assertEquals("1", left.get(0).curid);
    }

    @Test
    public void aCollectedOpportunityIsAccepted() {
        newUser();
        RetrofitManager.getFriendsService().resourcesCollectAdd("2").blockingFirst();
        CollectionResource before = SERVER.resourcesCollectionList(1, 10).blockingFirst().data.get(0);
        CollectionActivity screen = open(CollectionActivity.class, null);
        // Accepting changes the row label and updates the server: invited_me becomes 1, and
        // invited_num, a string, grows by one, so 4 before gives 5 after.
        row(tab(screen, 1), 0).findViewById(R.id.tv_invited).performClick();
        toast("应邀成功");
        assertEquals("已应邀", text(row(tab(screen, 1), 0), R.id.tv_invited));
        CollectionResource after = SERVER.resourcesCollectionList(1, 10).blockingFirst().data.get(0);
        assertEquals(1, after.invited_me);
        assertEquals(Integer.parseInt(before.invited_num) + 1, Integer.parseInt(after.invited_num));
    }
}
