/*
 * Covers friend requests and the friends list against the stub server. A request with a message is
 * sent from a user's home page, refused when repeated, then accepted by the other user on
 * NewFriendsActivity. A signed-out sender is sent to login instead. MyFriendsActivity shows
 * classmates grouped by class on one tab and other friends on another, where a friendship can be
 * ended. ask() fills and sends VerifyApplyActivity; fragmentList() digs the RecyclerView out of
 * the attached fragment of a given type. The last test sets up a friendship through
 * FindFriendsPresenter and a PresenterView, switching the signed-in user between the apply and the
 * accept.
 */
package com.rj.sdhs.friends;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.activities.MyFriendsActivity;
import com.rj.sdhs.ui.friends.activities.NewFriendsActivity;
import com.rj.sdhs.ui.friends.activities.VerifyApplyActivity;
import com.rj.sdhs.ui.friends.fragment.MyFriendsFragment;
import com.rj.sdhs.ui.friends.fragment.OtherFriendsFragment;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyFriendsTest extends FriendsScreens {

    /** The request screen as the people lists and pages open it: the other user's id only. */
    static VerifyApplyActivity ask(Intent intent, String message) {
        // The intent carries only the other user's id; the message field may be left empty, as in
        // the repeat and signed-out cases.
        VerifyApplyActivity apply = Robolectric.buildActivity(VerifyApplyActivity.class, intent).setup().get();
        ((EditText) apply.findViewById(R.id.et_content)).setText(message);
        tap(apply, "发送");
        return apply;
    }

    static View fragmentList(MyFriendsActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // A missing fragment fails the test with its class name, instead of returning a null list
        // to the caller.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void askingFromAPageWithAMessageThenAcceptingMakesFriends() {
        signInAs("13800000006");
        // User 3 is not yet a friend of the signed-in user, so the break-up button must be hidden.
        HomePageActivity page = ChatTest.homePage("3");
        assertEquals(View.GONE, page.findViewById(R.id.tv_break_up).getVisibility());
        tap(page, "添加好友");
        Intent asked = next(page);
        assertEquals("3", asked.getStringExtra("id"));
        VerifyApplyActivity apply = ask(asked, "王总您好，想请教设备采购");
        toast("发送成功");
        // A successful send closes the screen; the refused repeat below must not.
        assertTrue(apply.isFinishing());
        // Asked twice, the server refuses and the screen stays.
        VerifyApplyActivity again = ask(asked, "");
        toast("已发送过申请，请等待对方验证");
        assertFalse(again.isFinishing());

        // Signing in as the recipient shows the pending request from the first part, with the
        // message prefixed by 邀约信息:.
        signInAs("13800000003");
        NewFriendsActivity requests = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        View list = requests.findViewById(R.id.recyclerView);
        filled(list);
        assertEquals("邀约信息:王总您好，想请教设备采购", text(row(list, "黄思敏"), R.id.tv_message));
        row(list, "黄思敏").findViewById(R.id.tv_pass).performClick();
        toast("已添加为好友");
        // After the request is accepted, the pass button reads 已添加 and the refuse button is
        // hidden.
        assertEquals("已添加", text(row(list, "黄思敏"), R.id.tv_pass));
        assertEquals(View.GONE, row(list, "黄思敏").findViewById(R.id.tv_refuse).getVisibility());
        // The sender's home page, seen by the recipient, now offers chat instead of add.
        assertEquals("聊天", text(ChatTest.homePage("6"), R.id.tv_chat_or_add));
    }

    @Test
    public void signedOutSenderIsAskedToSignIn() {
        ConstantsForUser.logout();
        VerifyApplyActivity apply = ask(new Intent().putExtra("id", "3"), "");
        // Sending while signed out shows a confirm dialog tagged sure; confirming starts
        // LoginActivity, and the request screen stays open.
        tapInDialog(apply, "sure", R.id.tv_sure);
        assertEquals(LoginActivity.class.getName(), next(apply).getComponent().getClassName());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void myFriendsShowClassmatesByClassAndOthersWithTheirClassWhoCanBeLetGo() {
        // 4 (class 经营实战二班) and 5 become friends first.
        PresenterView view = new PresenterView();
        FindFriendsPresenter presenter = new FindFriendsPresenter();
        presenter.attachView(view);
        signInAs("13800000004");
        // The apply is sent as user 4 and accepted as user 5, with view.next consumed after each
        // call, so each presenter step completes before the account changes.
        presenter.applyToFriend("5", "", null);
        view.next(10);
        signInAs("13800000005");
        presenter.adoptApply("4", 2);
        view.next(9);

        MyFriendsActivity screen = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        ViewGroup classes = screen.findViewById(R.id.flexBoxLayout);
        // Exactly one class chip is expected.
        await(() -> classes.getChildCount() == 1);
        assertEquals("经营实战一班", ((TextView) classes.getChildAt(0)).getText().toString());
        View mates = fragmentList(screen, MyFriendsFragment.class);
        assertTrue(row(mates, "陈志远") != null && row(mates, "林晓梅") != null);

        ((TabLayout) screen.findViewById(R.id.layout_tab)).getTabAt(1).select();
        View others = fragmentList(screen, OtherFriendsFragment.class);
        filled(others);
        // The break-up tap needs confirmation through the dialog tagged 是否确定解除好友 before the row is
        // removed.
        row(others, "张丽华【经营实战二班】").findViewById(R.id.tv_break_up).performClick();
        tapInDialog(screen, "是否确定解除好友", R.id.btn_sure);
        toast("已解除好友关系");
        assertNull(row(others, "张丽华"));
        // Asking the server directly confirms that the friendship is gone there, not just from the
        // shown list.
        presenter.otherFriList();
        assertTrue(((List<?>) view.next(16)).isEmpty());
    }
}
