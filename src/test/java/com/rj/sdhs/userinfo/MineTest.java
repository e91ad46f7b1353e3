/*
 * Signs in the seeded user, switches MainActivity to its fourth bottom tab and checks that
 * MineFragment shows the user's name and class. It then checks that the same profile is cached in
 * ConstantsForUser and that four entries each start their own screen. Finally it checks that
 * signing twice gives a success toast first and an already-signed toast second.
 */
package com.rj.sdhs.userinfo;

import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.MineFragment;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.activities.NotesActivity;
import com.rj.sdhs.ui.userinfo.activities.SettingsActivity;
import com.rj.sdhs.ui.userinfo.activities.UserInfoActivity;

import org.junit.Test;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTest {

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(3).performClick();
        // Lets the tab click commit the fragment before the fragment manager is searched.
        idle();
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        // The name arrives from a server call, so the test waits for it before checking the other
        // fields.
        await(() -> text(mine, R.id.tv_name).equals("陈志远"));
        assertTrue(text(mine, R.id.tv_class).contains("经营实战一班"));
        assertEquals("陈志远", ConstantsForUser.getUserName());
        assertTrue(ConstantsForUser.getClassName().contains("经营实战一班"));
        assertTrue(ConstantsForUser.getAvatarUrl().endsWith("/uploads/seed/avatar1.png"));

        int[] entries = {R.id.iv_setting, R.id.rl_summary, R.id.tv_mine_notes, R.id.tv_mine_collection};
        Class<?>[] screens = {SettingsActivity.class, UserInfoActivity.class, NotesActivity.class, CollectionActivity.class};
        // entries and screens are paired by index. next removes each started intent, so every
        // click is checked against its own screen only.
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), screen(next(main)));
        }
        mine.findViewById(R.id.tv_sign).performClick();
        toast("签到成功");
        // A second sign on the same day is refused with a different toast.
        mine.findViewById(R.id.tv_sign).performClick();
        toast("今日已签到");
    }
}
