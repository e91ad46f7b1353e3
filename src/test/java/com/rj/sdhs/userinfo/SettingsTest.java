/*
 * Robolectric tests of the settings area: the update check, the about page, feedback, the student
 * guide and signing out. Each test opens one screen through the MineSteps helpers and acts on its
 * views. It then checks a dialog fragment, a toast, a view's state, the next started screen or the
 * login state. The feedback and sign-out tests call signIn before opening their screen.
 */
package com.rj.sdhs.userinfo;

import android.view.View;
import android.widget.ImageView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.userinfo.activities.AboutWeActivity;
import com.rj.sdhs.ui.userinfo.activities.AdviceBackActivity;
import com.rj.sdhs.ui.userinfo.activities.SettingsActivity;
import com.rj.sdhs.ui.userinfo.activities.StudentGuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTest {

    @Test
    public void updateCheckFindsThisVersionCurrent() {
        SettingsActivity settings = open(SettingsActivity.class, null);
        click(settings, R.id.tv_check_update);
        // Polls until a fragment tagged "check" has been added, since the assertion below reads
        // that fragment's view.
        await(() -> settings.getSupportFragmentManager().findFragmentByTag("check") != null);
        idle();
        // the "up to date" dialog, without an update button
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("check").getView().findViewById(R.id.tv_update));
    }

    @Test
    public void aboutPageShowsThePictureFromTheServer() {
        AboutWeActivity about = open(AboutWeActivity.class, null);
        // The await is the whole check: no assertion follows, and the test ends once iv_picture
        // holds a drawable.
        await(() -> ((ImageView) about.findViewById(R.id.iv_picture)).getDrawable() != null);
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() {
        signIn();
        AdviceBackActivity advice = open(AdviceBackActivity.class, null);
        // Submitting with the content field untouched must be refused with the empty-content
        // toast, and the screen must stay open.
        click(advice, R.id.btn_submit);
        assertEquals("反馈内容为空!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        type(advice, R.id.et_content, "希望增加课程回放");
        click(advice, R.id.btn_submit);
        toast("提交成功!!!");
        assertTrue(advice.isFinishing());
    }

    @Test
    public void studentGuideComesFromTheServerAndOpensAnAnswer() {
        StudentGuideActivity guide = open(StudentGuideActivity.class, null);
        View first = row(list(guide), 0);
        assertEquals("如何报名项目课程？", text(first, R.id.tv_title));
        assertEquals(View.GONE, first.findViewById(R.id.tv_content).getVisibility());
        first.findViewById(R.id.tv_title).performClick();
        // The row is looked up again after the click instead of reusing first, so the check reads
        // the view the list shows now.
        assertEquals(View.VISIBLE, row(list(guide), 0).findViewById(R.id.tv_content).getVisibility());
    }

    @Test
    public void signOutClearsTheSessionAndOpensSignIn() {
        signIn();
        SettingsActivity settings = open(SettingsActivity.class, null);
        click(settings, R.id.btn_logout);
        dialog(settings, "是否退出登录?", R.id.btn_sure);
        // Confirming the dialog must start LoginActivity, leave ConstantsForUser reporting no
        // login and finish the settings screen.
        assertEquals(LoginActivity.class.getName(), screen(next(settings)));
        assertFalse(ConstantsForUser.checkLogin());
        assertTrue(settings.isFinishing());
    }
}
