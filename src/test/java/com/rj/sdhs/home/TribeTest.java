/*
 * Covers tribes and their activities: the tribe list's refresh, load-more and first-row
 * navigation, a new user signing up for an activity in tribe 2 and then being allowed to launch
 * one, and the launch form. The form must refuse each missing or bad field with its own prompt
 * before it publishes. refused keeps pressing submit until the wanted prompt is the latest toast.
 * photo takes a picture through the picture dialog. nextYear moves the first wheel that firstWheel
 * finds on by one and confirms.
 */
package com.rj.sdhs.home;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.home.activity.LaunchEditActivity;
import com.rj.sdhs.ui.home.activity.TribeActivity;
import com.rj.sdhs.ui.home.activity.TribeDetailActivity;
import com.rj.sdhs.ui.home.fragment.ActivityListFragment;
import com.rj.sdhs.ui.home.model.TribeInfo;
import com.rj.sdhs.ui.home.model.TribeName;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.home.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TribeTest extends AppTest {

    @Test
    public void tribeListRefreshesLoadsMoreAndOpensATribe() {
        TribeActivity tribes = open(TribeActivity.class, new Bundle());
        RecyclerView list = tribes.findViewById(R.id.recyclerView);
        assertEquals(3, rows(list, 3).getData().size());
        SmartRefreshLayout refresh = tribes.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        settles(refresh);
        assertTrue(refresh.autoLoadmore());
        settles(refresh);
        click(row(list, 0));
        // The first row must open TribeDetailActivity with id 1; -1 only appears if the extra is
        // missing.
        assertEquals(1, opens(tribes, TribeDetailActivity.class).getIntExtra("id", -1));
    }

    @Test
    public void joiningATribeActivityLetsTheNewMemberLaunchOne() {
        newUser("13960000621");
        TribeDetailActivity tribe = open(TribeDetailActivity.class, id(2));
        // The label carries the activity count; waiting for it means the screen has its data
        // before the launch button is checked.
        await(() -> text(tribe, R.id.tv_list).equals("活动列表(1)"));
        // Before signing up, the launch button has no listener at all, so it cannot be tapped.
        assertFalse(tribe.findViewById(R.id.tv_launch).hasOnClickListeners());
        click(tribe.findViewById(R.id.tv_list));
        RecyclerView acts = fragment(tribe, ActivityListFragment.class).getView().findViewById(R.id.recyclerView);
        click(row(acts, 0).findViewById(R.id.tv_sign_up));
        awaitToast("报名成功");
        assertEquals("取消报名", ((TextView) row(acts, 0).findViewById(R.id.tv_sign_up)).getText().toString());

        // A second screen for the same tribe is built after the sign-up; the wait lasts until its
        // launch button has a listener.
        TribeDetailActivity member = open(TribeDetailActivity.class, id(2));
        await(() -> member.findViewById(R.id.tv_launch).hasOnClickListeners());
        click(member.findViewById(R.id.tv_launch));
        assertEquals("读书会", ((TribeName) opens(member, LaunchEditActivity.class).getSerializableExtra("bean")).name);
    }

    @Test
    public void launchRefusesEachMissingFieldThenPublishes() {
        // Granted up front so taking pictures does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn();
        PresenterView view = new PresenterView();
        TribePresenter presenter = new TribePresenter();
        presenter.attachView(view);
        presenter.getTribeName("1");
        Bundle bean = new Bundle();
        // The form is opened with the tribe's TribeName under "bean", the same extra the tribe
        // screen sends.
        bean.putSerializable("bean", (TribeName) view.next(3));
        LaunchEditActivity launch = open(LaunchEditActivity.class, bean);
        assertEquals("高尔夫部落", text(launch, R.id.tv_organization_title));

        // The prompts come in a fixed order: each field is filled only after its own prompt shows,
        // so reordering the form's checks makes a wait miss its prompt.
        refused(launch, "您还没有上传封面");
        photo(launch, R.id.iv_thumb);
        refused(launch, "请填写活动名称");
        type(launch, R.id.et_title, "周末球局");
        refused(launch, "请选择活动开始时间");
        nextYear(launch, R.id.tv_start_time);
        refused(launch, "请选择活动结束时间");
        nextYear(launch, R.id.tv_end_time);
        refused(launch, "请填写活动地点");
        type(launch, R.id.et_address, "示例球场");
        refused(launch, "请填写活动席位");
        type(launch, R.id.et_personNum, "0");
        refused(launch, "活动席位必须大于0");
        // 10000000000 is above Integer.MAX_VALUE (2147483647) and must get the same prompt as 0.
        type(launch, R.id.et_personNum, "10000000000");
        refused(launch, "活动席位必须大于0");
        type(launch, R.id.et_personNum, "8");
        refused(launch, "请填写活动内容");
        type(launch, R.id.et_content, "十八洞");
        refused(launch, "请上传活动详情图片");
        photo(launch, R.id.tv_camera);
        // Waits for the detail picture to appear in the list before the real submit.
        rows(launch.findViewById(R.id.recyclerView), 1);
        click(launch.findViewById(R.id.btn_submit));
        awaitToast("提交成功");
        assertTrue(launch.isFinishing());

        presenter.tribeInfo(1);
        // Reading tribe 1 back through the presenter shows the activity was stored under that
        // tribe.
        assertTrue(((TribeInfo) view.next(2)).act_list.stream().anyMatch(a -> a.title.equals("周末球局")));
    }

    /** Presses submit until it gives this toast (an upload may still be on its way). */
    private static void refused(LaunchEditActivity launch, String toast) {
        await(() -> {
            // Cleared before each press so an earlier toast with the same text cannot end the
            // wait.
            ShadowToast.reset();
            launch.findViewById(R.id.btn_submit).performClick();
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static void type(LaunchEditActivity launch, int field, String text) {
        ((EditText) launch.findViewById(field)).setText(text);
    }

    /** Takes a picture with the camera for this field. */
    private static void photo(LaunchEditActivity launch, int field) {
        click(launch.findViewById(field));
        click(dialog(launch, "拍照").findViewById(R.id.tv_value1));
    }

    /** Picks this time a year ahead in the time picker. */
    private static void nextYear(LaunchEditActivity launch, int field) {
        click(launch.findViewById(field));
        // The latest dialog is the picker the click just opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = firstWheel(picker);
        year.setValue(year.getValue() + 1);
        click(picker.findViewWithTag("btnSubmit"));
    }

    /**
     * Depth-first, children in order: the loop is skipped when view is itself a NumberPicker or
     * has no children, and the first wheel any child yields wins. For a root holding a TextView,
     * then wheels a and b, the TextView gives null and a is returned.
     */
    private static NumberPicker firstWheel(View view) {
        for (int i = 0; !(view instanceof NumberPicker) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof NumberPicker ? (NumberPicker) view : null;
    }
}
