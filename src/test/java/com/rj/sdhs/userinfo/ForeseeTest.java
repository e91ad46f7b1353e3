/*
 * Checks, under Robolectric, that the upcoming-events screen lists seeded items on each of its
 * three ViewPager tabs and that tapping a row starts the matching detail screen with that item's
 * id. tab moves the pager and then finds that tab's fragment view through MineTabSteps.page, and
 * titled searches the view's list for a row by its title. Both helpers depend on the screen field,
 * which the test sets before its first tab lookup.
 */
package com.rj.sdhs.userinfo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.userinfo.activities.ForeseeActivity;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeCourseFragment;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeOfficialFragment;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeTribeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.page;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static org.junit.Assert.assertEquals;

public class ForeseeTest extends AppTest {

    /**
     * Set by the test before tab is called, since tab reads the pager from it.
     */
    private ForeseeActivity screen;

    private View tab(int index, Class<? extends Fragment> type) {
        // The pager is moved first so the fragment for that page exists and has a view when page
        // searches the fragment manager.
        screen.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(index);
        return page(screen, type);
    }

    /** The row whose title is title, once the list has loaded. */
    private static View titled(View tab, String title) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The bound is read again on every pass and is never below 1. On an empty list the first
        // pass therefore calls row(list, 0), which waits until a row has loaded instead of failing
        // at once.
        for (int i = 0; i < Math.max(1, list.getAdapter().getItemCount()); i++) {
            if (title.equals(text(row(list, i), R.id.tv_title))) {
                return row(list, i);
            }
        }
        // Reached only after every loaded row has been checked, and the missing title becomes the
        // failure message.
        throw new AssertionError(title);
    }

    @Test
    public void eachTabListsWhatIsComingAndARowOpensItsDetail() {
        signIn();
        screen = Robolectric.buildActivity(ForeseeActivity.class).setup().get();
        titled(tab(0, ForeseeCourseFragment.class), "中层管理者的授权艺术").performClick();
        // The course detail carries its id as a String extra, but the two activity details below
        // carry an int, so each assertion reads the extra with the type it expects.
        assertEquals("1", opened(screen, SeminarCourseDetailActivity.class).getStringExtra("id"));

        View official = tab(1, ForeseeOfficialFragment.class);
        assertEquals("活动已结束", text(titled(official, "新春团拜会"), R.id.tv_audited));
        // A row without the ended label hides tv_audited entirely, so the check is on visibility
        // rather than on text.
        assertEquals(View.GONE, titled(official, "校友读书分享会").findViewById(R.id.tv_audited).getVisibility());
        titled(official, "校友读书分享会").performClick();
        assertEquals(2, opened(screen, OfficialActivityDetailActivity.class).getIntExtra("id", 0));

        View tribe = tab(2, ForeseeTribeFragment.class);
        assertEquals("活动已结束", text(titled(tribe, "白云山夜爬"), R.id.tv_audited));
        titled(tribe, "周六球场约球").performClick();
        assertEquals(1, opened(screen, ActivityDetailActivity.class).getIntExtra("id", 0));
    }
}
