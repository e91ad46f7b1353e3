/*
 * Checks the Mine tab's entries and the achievement screen with a signed-in user. The first test
 * taps each entry on the Mine page of MainActivity and checks which screen starts. The second
 * walks the three achievement tabs in turn (attendance, influence, honors) and ends by sharing
 * from the honors tab. Pages, rows and dialogs are reached through MineTabSteps helpers.
 */
package com.rj.sdhs.userinfo;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.MineFragment;
import com.rj.sdhs.ui.userinfo.activities.AchievementActivity;
import com.rj.sdhs.ui.userinfo.activities.AttendActivity;
import com.rj.sdhs.ui.userinfo.activities.CourseListActivity;
import com.rj.sdhs.ui.userinfo.activities.EffectActivity;
import com.rj.sdhs.ui.userinfo.activities.ForeseeActivity;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpFirstActivity;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForAttendFragmentNew;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForEffectFragmentNew;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForHonorFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.page;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AchievementTest extends AppTest {

    @Test
    public void mineTabOpensEachOfTheseScreens() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(3).performClick();
        // The bottom bar's fourth child is the Mine tab; idling the main looper lets the tab
        // switch run before its page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = page(main, MineFragment.class);
        // entries and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] entries = {R.id.tv_achievement, R.id.tv_mine_effect_text, R.id.tv_mine_join, R.id.tv_mine_foresee,
                R.id.tv_mine_course, R.id.tv_improve};
        Class<?>[] screens = {AchievementActivity.class, EffectActivity.class, AttendActivity.class, ForeseeActivity.class,
                CourseListActivity.class, ImproveSignUpFirstActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            opened(main, screens[i]);
        }
    }

    @Test
    public void tabsShowAttendanceInfluenceAndHonorsAndShare() {
        signIn();
        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        View first = row(page(screen, AchievementForAttendFragmentNew.class).findViewById(R.id.recyclerView), 0);
        // The class name and the attendance index are joined with a space, so one assertion checks
        // both on the first row.
        assertEquals("经营实战一班 100%", text(first, R.id.tv_class) + " " + text(first, R.id.tv_index));

        screen.findViewById(R.id.tv_effect).performClick();
        View effect = page(screen, AchievementForEffectFragmentNew.class);
        row(effect.findViewById(R.id.recyclerView), 0).performClick();
        // Influence rows open a member's home page; only the id's form is checked, a string of
        // digits.
        assertTrue(opened(screen, HomePageActivity.class).getStringExtra("id").matches("\\d+"));
        assertTrue(text(effect, R.id.tv_index).matches("影响力指数\n\\d+"));

        screen.findViewById(R.id.tv_honor).performClick();
        View honor = page(screen, AchievementForHonorFragmentNew.class);
        // Row 1 of the honors list carries the designation checked here, and the pager must have
        // moved to page 2, the third tab.
        assertEquals("班长", text(row(honor.findViewById(R.id.recyclerView), 1), R.id.tv_designation));
        assertEquals(2, screen.<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        honor.findViewById(R.id.tv_show).performClick();
        // Sharing from the honors tab opens a dialog with the share prompt as its title; choosing
        // tv_wx ends in the success toast.
        dialog(screen, "分享到").findViewById(R.id.tv_wx).performClick();
        toast("分享成功");
    }
}
