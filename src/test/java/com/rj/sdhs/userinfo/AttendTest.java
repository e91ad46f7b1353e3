/*
 * Checks the attended-activities screen, which lists the user's sign-ups in two tabs, one per
 * c_type. One test signs up for an official activity and a tribe activity through TribePresenter.
 * On each tab it then cancels through the confirm dialog, signs up again and opens the detail
 * screen with the activity's id. The other test checks that a user with no sign-ups gets empty
 * lists and a toast for every load more. The screen field is shared by tab and
 * cancelSignUpAndOpen, so a test must set it before calling either.
 */
package com.rj.sdhs.userinfo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.rj.sdhs.ui.userinfo.activities.AttendActivity;
import com.rj.sdhs.ui.userinfo.fragment.AttendFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.userinfo.MineTabSteps.dialog;
import static com.rj.sdhs.userinfo.MineTabSteps.opened;
import static com.rj.sdhs.userinfo.MineTabSteps.row;
import static com.rj.sdhs.userinfo.MineTabSteps.text;
import static com.rj.sdhs.userinfo.MineTabSteps.toast;
import static org.junit.Assert.assertEquals;

public class AttendTest extends AppTest {

    private AttendActivity screen;

    /** The list of the tab at index: 0 platform activities (c_type 1), 1 tribe activities (c_type 2). */
    private RecyclerView tab(int index) {
        // Switching page first lets the pager create the fragment; the fragment is then found by
        // its c_type argument, not by its position.
        screen.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(index);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AttendFragment && f.getArguments().getInt("c_type") == index + 1) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // If no attached fragment has that c_type, the test fails with the index.
        throw new AssertionError(index);
    }

    /** Cancels the first row's sign-up through its confirm dialog, signs up again and opens the row. */
    private void cancelSignUpAndOpen(RecyclerView list, String title) {
        assertEquals(title, text(row(list, 0), R.id.tv_title));
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        dialog(screen, "是否确认取消报名").findViewById(R.id.btn_sure).performClick();
        toast("已取消报名");
        // After cancelling, the same button offers sign-up again; a second tap signs up without a
        // dialog, and the label returns to cancel.
        assertEquals("我要报名", text(row(list, 0), R.id.btn_cancel));
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        toast("报名成功");
        assertEquals("取消报名", text(row(list, 0), R.id.btn_cancel));
        row(list, 0).performClick();
    }

    @Test
    public void attendedActivitiesAreCancelledSignedUpAgainAndOpened() {
        MineTabSteps.signInAs("13712000005", true);
        PresenterView view = new PresenterView();
        TribePresenter presenter = new TribePresenter();
        presenter.attachView(view);
        // The ids signed up here, official 2 and tribe 1, are the ids the detail screens must
        // receive. Each view.next is read before the next call, so both sign-ups exist before the
        // screen loads.
        presenter.signUpForOfficial("2");
        view.next(8);
        presenter.signAdd("1");
        view.next(5);

        screen = Robolectric.buildActivity(AttendActivity.class).setup().get();
        cancelSignUpAndOpen(tab(0), "校友读书分享会");
        assertEquals(2, opened(screen, OfficialActivityDetailActivity.class).getIntExtra("id", 0));
        cancelSignUpAndOpen(tab(1), "周六球场约球");
        assertEquals(1, opened(screen, ActivityDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void userWithoutSignUpsIsToldThereIsNoMore() {
        MineTabSteps.signInAs("13712000006", true);
        screen = Robolectric.buildActivity(AttendActivity.class).setup().get();
        // both tabs answer
        await(() -> ShadowToast.shownToastCount() == 2);
        // The latest toast is the no-more message, and neither tab lists a row.
        assertEquals("没有更多了哟", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tab(0).getAdapter().getItemCount() + tab(1).getAdapter().getItemCount());
        // each pull for more is answered, not only the first
        for (int shown = 3; shown <= 4; shown++) {
            ((SmartRefreshLayout) tab(0).getParent()).autoLoadmore();
            // The loop variable changes, so a final copy is taken for the lambda; shown 3 and then
            // 4 means each load more adds exactly one toast.
            int toasts = shown;
            await(() -> ShadowToast.shownToastCount() == toasts);
        }
    }
}
