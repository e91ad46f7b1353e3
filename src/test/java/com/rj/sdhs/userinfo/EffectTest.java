/*
 * Checks the influence screen and the list of people the user influenced. The first test opens a
 * member's page from the first row and the who-was-influenced screen from tv_my_effect. The second
 * compares rows with the adapter's data, then shows that tapping an avatar depends on the saved
 * student flag.
 */
package com.rj.sdhs.userinfo;

import android.support.v7.widget.RecyclerView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.userinfo.activities.EffectActivity;
import com.rj.sdhs.ui.userinfo.activities.EffectWhoActivity;
import com.rj.sdhs.ui.userinfo.adapter.MyEffectPersonAdapter;
import com.rj.sdhs.ui.userinfo.model.EffectWho;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EffectTest extends AppTest {

    @Test
    public void influenceShowsTheIndexAndThePeopleAndOpensWhoWasInfluenced() {
        signIn();
        EffectActivity screen = Robolectric.buildActivity(EffectActivity.class).setup().get();
        // Only the id's form is checked, a string of digits.
        row(screen.findViewById(R.id.recyclerView), 0).performClick();
        assertTrue(opened(screen, HomePageActivity.class).getStringExtra("id").matches("\\d+"));
        assertTrue(text(screen, R.id.tv_index).matches("影响力指数\n\\d+"));
        screen.findViewById(R.id.tv_my_effect).performClick();
        opened(screen, EffectWhoActivity.class);
    }

    @Test
    public void peopleInfluencedAreListedAndOnlyAStudentOpensTheirPage() {
        signIn();
        EffectWhoActivity screen = Robolectric.buildActivity(EffectWhoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows come from the server, so the test waits for at least one before reading the
        // adapter.
        await(() -> list.getAdapter().getItemCount() > 0);
        EffectWho first = ((MyEffectPersonAdapter) list.getAdapter()).getData().get(0);
        assertEquals(first.user_name, text(row(list, 0), R.id.tv_name));
        // the seeded student's friends, with their classes
        assertTrue(((MyEffectPersonAdapter) list.getAdapter()).getData().stream()
                .anyMatch(who -> who.userid.equals("2") && who.classname.equals("经营实战一班")));

        // With the flag at 0, the avatar tap only shows a toast and starts nothing; setting it to
        // 1 lets the same tap open the first person's home page with their userid.
        ConstantsForUser.saveIsStudentFlag("0");
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        toast("学员权限您暂未开通");
        assertNull(shadowOf(screen).getNextStartedActivity());
        ConstantsForUser.saveIsStudentFlag("1");
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        assertEquals(first.userid, opened(screen, HomePageActivity.class).getStringExtra("id"));
    }
}
