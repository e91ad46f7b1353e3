/*
 * Robolectric tests of the official and tribe activity detail screens. Signing up and cancelling
 * move the sign-up button text and the count shown in tv_sign_up_count. Sharing to WeChat reports
 * success. A signed-out user who shares or signs up is sent to LoginActivity. Activities with id 4
 * cannot be signed up for. Each screen is first awaited through loaded, and signUpAndCancel checks
 * a round trip against the count that signUps parses.
 */
package com.rj.sdhs.home;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.rj.sdhs.home.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActivitiesTest extends AppTest {

    @Test
    public void officialAndTribeActivitiesSignUpCancelAndShare() {
        // Starts from a new user account, and signUpAndCancel expects its buttons to read 我要报名 at
        // first.
        newUser("13960000601");
        // Opens both screens and clicks share and iv_right with no network. Nothing is asserted;
        // the screens must just not crash, and the later online screens must still load.
        offline(() -> {
            OfficialActivityDetailActivity early = open(OfficialActivityDetailActivity.class, id(2));
            click(early.findViewById(R.id.btn_share));
            click(early.findViewById(R.id.iv_right));
            click(open(ActivityDetailActivity.class, id(3)).findViewById(R.id.btn_share));
        });
        OfficialActivityDetailActivity official = loaded(open(OfficialActivityDetailActivity.class, id(2)));
        assertTrue(text(official, R.id.tv_info).startsWith("校友读书分享会"));
        signUpAndCancel(official);
        click(official.findViewById(R.id.btn_share));
        // Official activities use the 分享课程详情到 dialog with tv_wx, and tribe activities use 分享活动详情到
        // with tv_wx_p.
        click(dialog(official, "分享课程详情到").findViewById(R.id.tv_wx));
        awaitToast("分享成功");

        ActivityDetailActivity tribe = loaded(open(ActivityDetailActivity.class, id(3)));
        assertTrue(text(tribe, R.id.tv_info).contains("共读《原则》"));
        signUpAndCancel(tribe);
        click(tribe.findViewById(R.id.btn_share));
        click(dialog(tribe, "分享活动详情到").findViewById(R.id.tv_wx_p));
        awaitToast("分享成功");
    }

    @Test
    public void signedOutIsAskedToSignInAndStartedActivitiesAreClosed() {
        ConstantsForUser.logout();
        OfficialActivityDetailActivity official = loaded(open(OfficialActivityDetailActivity.class, id(2)));
        // Sharing while signed out opens the sign-in screen.
        click(official.findViewById(R.id.btn_share));
        opens(official, LoginActivity.class);
        click(official.findViewById(R.id.btn_sign_up));
        // Signing up while signed out first asks through a dialog tagged sure, and confirming it
        // opens the sign-in screen.
        click(dialog(official, "sure").findViewById(R.id.tv_sure));
        opens(official, LoginActivity.class);

        ActivityDetailActivity tribe = loaded(open(ActivityDetailActivity.class, id(3)));
        click(tribe.findViewById(R.id.btn_sign_up));
        click(dialog(tribe, "sure").findViewById(R.id.tv_sure));
        opens(tribe, LoginActivity.class);

        for (Activity started : new Activity[]{loaded(open(OfficialActivityDetailActivity.class, id(4))),
                loaded(open(ActivityDetailActivity.class, id(4)))}) {
            // The activity with id 4 of each kind has a sign-up button that cannot be clicked.
            assertFalse(started.findViewById(R.id.btn_sign_up).isClickable());
        }
    }

    private static <T extends Activity> T loaded(T activity) {
        // Waits until the count text contains 人报名, which shows the detail has loaded, and returns
        // the same screen for chaining.
        await(() -> text(activity, R.id.tv_sign_up_count).contains("人报名"));
        return activity;
    }

    private static int signUps(Activity activity) {
        // Parses N out of 已有N人报名. The test fails if the text does not match.
        Matcher m = Pattern.compile("已有(\\d+)人报名").matcher(text(activity, R.id.tv_sign_up_count));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** Signs up, then cancels through the confirm dialog; the button and the count follow. */
    private static void signUpAndCancel(FragmentActivity activity) {
        TextView button = activity.findViewById(R.id.btn_sign_up);
        int before = signUps(activity);
        assertEquals("我要报名", button.getText().toString());
        click(button);
        awaitToast("报名成功");
        assertEquals("取消报名", button.getText().toString());
        // A sign-up adds one to the count, and a cancel restores the earlier value.
        assertEquals(before + 1, signUps(activity));

        click(button);
        // Cancelling needs confirmation through the 是否确认取消报名 dialog.
        click(dialog(activity, "是否确认取消报名").findViewById(R.id.btn_sure));
        awaitToast("已取消报名");
        assertEquals("我要报名", button.getText().toString());
        assertEquals(before, signUps(activity));
    }
}
