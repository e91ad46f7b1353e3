/*
 * Edits a fresh user's profile through UserInfoActivity and its sub-screens. Each result is
 * checked on the server, through serverProfile, and on a newly opened profile screen. Name and
 * company are edited in ModifyUserInfoActivity, while sex uses a choice dialog and birthday,
 * education and job use wheel pickers confirmed at their first positions. The other tests cover
 * the camera avatar upload and the refusal of a blank name.
 */
package com.rj.sdhs.userinfo;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.activities.ModifyUserInfoActivity;
import com.rj.sdhs.ui.userinfo.activities.UserInfoActivity;
import com.rj.sdhs.ui.userinfo.model.UserInfo;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProfileTest extends AppTest {

    private static UserInfo serverProfile() {
        PresenterView view = new PresenterView();
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.attachView(view);
        presenter.getUserInfo();
        // Reads the profile as the server holds it, independent of any screen.
        return (UserInfo) view.next(1);
    }

    @Test
    public void nameCompanySexBirthdayEducationAndJobAreSavedAndShownAgain() {
        String phone = newUser();
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = c.get();
        // A new user's default name is 用户 followed by the last four digits of its eleven-digit
        // phone, so 13701234567 gives 用户4567.
        await(() -> text(info, R.id.tv_name).equals("用户" + phone.substring(7)));
        int[] rows = {R.id.rl_name, R.id.rl_company};
        int[] shown = {R.id.tv_name, R.id.tv_company};
        String[] values = {"张三", "三和贸易有限公司"};
        for (int i = 0; i < 2; i++) {
            click(info, rows[i]);
            Intent edit = next(info);
            // The profile screen is paused while the editor is in front and resumed after the
            // save, and its new values are awaited only then.
            c.pause();
            ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, edit);
            type(modify, R.id.et_content, values[i]);
            toolbarRight(modify);
            // The editor finishes itself after a successful save, so the toast is read only after
            // that.
            await(modify::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            c.resume();
            int row = i;
            // the reload on resume is done before the next change
            await(() -> text(info, shown[row]).equals(values[row]));
        }
        // Picks tv_value2 in the dialog tagged 男, and the sex is shown later as 女.
        click(info, R.id.rl_sex);
        dialog(info, "男", R.id.tv_value2);
        click(info, R.id.rl_birthday);
        // The birthday picker is confirmed at its first position, which the final check expects to
        // be today's date.
        submitPicker("btnSubmit");
        click(info, R.id.rl_education);
        // The education picker's confirm button carries the tag submit instead of btnSubmit.
        submitPicker("submit");
        // The education dialog is kept so the job picker can be awaited as a newer dialog.
        // Otherwise submitPicker could confirm the education dialog a second time.
        Dialog education = ShadowDialog.getLatestDialog();
        click(info, R.id.rl_job);
        await(() -> ShadowDialog.getLatestDialog() != education);
        submitPicker("btnSubmit");
        // Both choices are awaited on the server before a new screen is opened.
        await(() -> serverProfile().job.equals("董事长") && serverProfile().education.equals("高中"));

        // A second screen is opened so the values are checked as loaded again, not as left on the
        // first screen.
        UserInfoActivity again = open(UserInfoActivity.class, null);
        await(() -> text(again, R.id.tv_job).equals("董事长"));
        assertEquals("张三", text(again, R.id.tv_name));
        assertEquals("三和贸易有限公司", text(again, R.id.tv_company));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(again, R.id.tv_birthday));
        assertEquals("高中", text(again, R.id.tv_education));
    }

    @Test
    public void avatarTakenWithTheCameraIsUploadedAndSet() {
        newUser();
        UserInfoActivity info = open(UserInfoActivity.class, null);
        click(info, R.id.rl_avatar);
        dialog(info, "拍照", R.id.tv_value1);
        grant(info);
        // The upload is confirmed through the server profile, whose head path must start with
        // /uploads/2.
        await(() -> serverProfile().head.startsWith("/uploads/2"));
    }

    @Test
    public void emptyNameIsRefused() {
        newUser();
        ModifyUserInfoActivity name = open(ModifyUserInfoActivity.class, new Intent().putExtra("key_from", "from_modify_name"));
        // Two spaces count as an empty name, and the screen must stay open.
        type(name, R.id.et_content, "  ");
        toolbarRight(name);
        assertEquals("输入的名字为空!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }
}
