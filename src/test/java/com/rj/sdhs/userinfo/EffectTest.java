package com.rj.sdhs.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EffectTest extends AppTest {

    private static String opened(android.app.Activity screen, String expected) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected, next.getComponent().getClassName());
        return next.getStringExtra("id");
    }

    @Test
    public void influenceShowsTheIndexAndThePeopleAndShares() {
        signIn();
        EffectActivity screen = Robolectric.buildActivity(EffectActivity.class).setup().get();
        RecyclerView people = screen.findViewById(R.id.recyclerView);
        row(people, 0).performClick();
        assertTrue(opened(screen, HomePageActivity.class.getName()).matches("\\d+"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_index)).getText().toString().matches("影响力指数\n\\d+"));

        screen.findViewById(R.id.tv_my_effect).performClick();
        opened(screen, EffectWhoActivity.class.getName());
        screen.findViewById(R.id.tv_share_effect).performClick();
        dialog(screen, "分享到").findViewById(R.id.tv_wx).performClick();
        toast("分享成功");
    }

    @Test
    public void peopleInfluencedAreListedAndOnlyAStudentOpensTheirPage() {
        signIn();
        EffectWhoActivity screen = Robolectric.buildActivity(EffectWhoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView avatarName = row(list, 0).findViewById(R.id.tv_name);
        MyEffectPersonAdapter adapter = (MyEffectPersonAdapter) list.getAdapter();
        EffectWho first = adapter.getData().get(0);
        // the seeded student's friends, with their classes
        assertTrue(first.userid.equals("2") || first.userid.equals("3"));
        assertEquals(first.user_name, avatarName.getText().toString());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_class)).getText().toString().startsWith("【经营实战"));

        ConstantsForUser.saveIsStudentFlag("0");
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        toast("学员权限您暂未开通");
        assertNull(shadowOf(screen).getNextStartedActivity());
        ConstantsForUser.saveIsStudentFlag("1");
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        assertEquals(first.userid, opened(screen, HomePageActivity.class.getName()));
    }
}
