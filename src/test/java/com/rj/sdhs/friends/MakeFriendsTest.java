/*
 * Exercises the make-friends screens against the stub server. The tests cover
 * MakeFriendsActivity's expert header, recommendation list and new-request badge, and the
 * more-people page with its load-more. They also cover the expert application, a failing refresh,
 * and the location-gated people-nearby list. Finally they check the keyword, industry and region
 * filters on AddFriendsActivity, and the history-search path into AddFriendsActivityNew.
 * makeFriends() builds the screen and waits for the expert list, names() reads users from any
 * list's adapter, and every test signs in as a seeded user first, because lists, badges and
 * application state depend on the account.
 */
package com.rj.sdhs.friends;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.friends.activities.AddFriendsActivity;
import com.rj.sdhs.ui.friends.activities.AddFriendsActivityNew;
import com.rj.sdhs.ui.friends.activities.MakeFriendsActivity;
import com.rj.sdhs.ui.friends.activities.MoreFriendsActivity;
import com.rj.sdhs.ui.friends.activities.NearByPersonActivity;
import com.rj.sdhs.ui.friends.activities.SearchHistoryForFriendActivity;
import com.rj.sdhs.ui.friends.activities.VerifyApplyActivity;
import com.rj.sdhs.ui.friends.model.AddFriends;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MakeFriendsTest extends FriendsScreens {

    /**
     * Loading is asynchronous, so the screen is only handed back once rv_expert has at least one
     * row; the other lists on the screen may still be loading.
     */
    static MakeFriendsActivity makeFriends() {
        MakeFriendsActivity screen = Robolectric.buildActivity(MakeFriendsActivity.class).setup().get();
        filled(screen.findViewById(R.id.rv_expert));
        return screen;
    }

    /**
     * Reads the adapter data, not the laid-out rows; every item must be an AddFriends.UserBean.
     */
    static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object user : adapter(list).getData()) {
            names.add(((AddFriends.UserBean) user).user_name);
        }
        return names;
    }

    @Test
    public void friendsTabOpensMakeFriendsWithItsListsBadgeAndMore() {
        signInAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_friends_make).performClick();
        assertEquals(MakeFriendsActivity.class.getName(), next(main).getComponent().getClassName());

        MakeFriendsActivity screen = makeFriends();
        View expert = screen.findViewById(R.id.rv_expert);
        assertNotNull(row(expert, "王建国【经营实战二班】"));
        // The header row labelled 专家行家 offers 申请成为行家 to a user who has not applied.
        assertEquals("申请成为行家", text(row(expert, "专家行家"), R.id.tv_apply));
        // Three recommended people are expected from the seeded data.
        assertEquals(3, adapter(screen.findViewById(R.id.rv_recommend)).getData().size());
        // The seeded requests of 张丽华 and 黄思敏.
        assertEquals("2", text(screen, R.id.tv_new_friends_count));

        // The 更多人脉推荐 row's tv_more starts MoreFriendsActivity; its intent is built into a real
        // activity here, because Robolectric only records the start.
        row(screen.findViewById(R.id.rv_recommend), "更多人脉推荐").findViewById(R.id.tv_more).performClick();
        MoreFriendsActivity more = Robolectric.buildActivity(MoreFriendsActivity.class, next(screen)).setup().get();
        View list = more.findViewById(R.id.recyclerView);
        assertEquals(3, filled(list).getData().size());
        ((SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoLoadmore();
        toast("没有更多了");
        assertEquals(3, adapter(list).getData().size());
    }

    @Test
    public void applyingToBeAnExpertLeavesTheHeaderPendingAndNotTappable() throws InterruptedException {
        // A separate account is used because this test changes that user's expert application
        // state on the server.
        signInAs("13800000005");
        MakeFriendsActivity screen = makeFriends();
        View expert = screen.findViewById(R.id.rv_expert);
        View apply = row(expert, "专家行家").findViewById(R.id.tv_apply);
        apply.performClick();
        tapInDialog(screen, "sure", R.id.tv_sure);
        assertEquals("行家申请待审核", text(row(expert, "专家行家"), R.id.tv_apply));
        // Clearing the toast record means a null afterwards proves that the second tap on the
        // pending label did nothing, rather than repeating an earlier message.
        ShadowToast.reset();
        apply.performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh rebinds the header; waiting for a different tv_apply instance shows the row
        // was rebuilt from fresh data, and the label must still read pending and stay inert.
        await(() -> row(expert, "专家行家").findViewById(R.id.tv_apply) != apply);
        assertEquals("行家申请待审核", text(row(expert, "专家行家"), R.id.tv_apply));
        ShadowToast.reset();
        row(expert, "专家行家").findViewById(R.id.tv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshThatFailsStopsItsSpinner() {
        signInAs("13800000001");
        MakeFriendsActivity screen = makeFriends();
        // The saved token is replaced only after the screen has loaded, so only the refresh runs
        // with it; the test then only requires the refresh spinner to stop.
        ConstantsForUser.saveToken("");
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
    }

    @Test
    public void peopleNearbyNeedTheLocationPermission() {
        signInAs("13800000001");
        MakeFriendsActivity screen = makeFriends();
        screen.findViewById(R.id.tv_nearby_person).performClick();
        // A denied location request shows the toast, and no activity is started.
        answer(screen, false);
        assertEquals("查看附近的人需要定位权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A fresh screen is built, so its permission request is the last one recorded when
        // answer() reads it.
        MakeFriendsActivity again = makeFriends();
        again.findViewById(R.id.tv_nearby_person).performClick();
        answer(again, true);
        Intent nearby = next(again);
        assertEquals(NearByPersonActivity.class.getName(), nearby.getComponent().getClassName());

        NearByPersonActivity people = Robolectric.buildActivity(NearByPersonActivity.class, nearby).setup().get();
        // The first RecyclerView under the decor view is used, because the list is not looked up
        // by id on this screen.
        View list = first(people.getWindow().getDecorView(), RecyclerView.class, null);
        filled(list);
        assertNotNull(row(list, "当前位置: 广东省广州市越秀区"));
        // The add button on a person's row opens VerifyApplyActivity with that person's id, 5, and
        // the location from the header row as extras.
        row(list, "刘海涛").findViewById(R.id.iv_add_friends).performClick();
        Intent apply = next(people);
        assertEquals(VerifyApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("5", apply.getStringExtra("id"));
        assertEquals("广东省广州市越秀区", apply.getStringExtra("address"));
    }

    @Test
    public void findPeopleByKeywordIndustryAndRegionPageByPage() {
        signInAs("13800000001");
        AddFriendsActivity screen = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        View list = screen.findViewById(R.id.recyclerView);
        filled(screen.findViewById(R.id.rv_resource));
        // A fixed one-second wall-clock pause, rather than a condition, lets the people list's
        // loads finish before its order is compared.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(Arrays.asList("林晓梅", "王建国", "张丽华", "刘海涛", "黄思敏"), names(list));

        // search() types the keyword and taps tv_search; each search's count appears as a toast,
        // and an empty keyword gives back all five.
        search(screen, "思敏");
        toast("共找到1位校友");
        assertEquals(Arrays.asList("黄思敏"), names(list));
        search(screen, "");
        toast("共找到5位校友");

        // Opening the industry panel and choosing 制造业 narrows the list to two people.
        screen.findViewById(R.id.fl_resources).performClick();
        row(screen.findViewById(R.id.rv_resource), "制造业").performClick();
        toast("共找到2位校友");
        assertEquals(Arrays.asList("王建国", "黄思敏"), names(list));

        // The region is chosen by a cascade of province, city and area, each picked from a list
        // filled by the step before; the label joins the three names without separators.
        screen.findViewById(R.id.fl_region).performClick();
        row(screen.findViewById(R.id.rv_province), "广东").performClick();
        row(screen.findViewById(R.id.rv_city), "深圳").performClick();
        row(screen.findViewById(R.id.rv_area), "福田区").performClick();
        toast("共找到1位校友");
        assertEquals("广东深圳福田区", text(screen, R.id.tv_region));
        assertEquals(Arrays.asList("黄思敏"), names(list));

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadmore();
        toast("没有更多了");
        assertEquals(Arrays.asList("黄思敏"), names(list));

        // Closing the open region panel drops the region; the next page starts again from page 1.
        screen.findViewById(R.id.fl_region).performClick();
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadmore();
        toast("共找到2位校友");
        assertEquals(Arrays.asList("王建国", "黄思敏"), names(list));
    }

    @Test
    public void searchFromMakeFriendsGoesThroughTheHistoryToTheMatchesAlone() throws InterruptedException {
        signInAs("13800000001");
        MakeFriendsActivity screen = makeFriends();
        screen.findViewById(R.id.tv_find).performClick();
        Intent searching = next(screen);
        // The history screen is told it was opened from add-friends through this extra value.
        assertEquals("form_add_friends", searching.getStringExtra("key_from"));
        SearchHistoryForFriendActivity history = Robolectric.buildActivity(SearchHistoryForFriendActivity.class, searching).setup().get();
        EditText box = history.findViewById(R.id.et_search_key_word);
        box.setText("思敏");
        // A keyboard's Done key, with no key event, leaves the box to its own handling.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The tv_search tap starts AddFriendsActivityNew carrying the keyword; that intent is
        // built into a real activity.
        history.findViewById(R.id.tv_search).performClick();
        AddFriendsActivityNew found = Robolectric.buildActivity(AddFriendsActivityNew.class, next(history)).setup().get();
        View list = found.findViewById(R.id.recyclerView);
        filled(list);
        // settle() runs after the list has rows, so any update arriving later is applied before
        // the names are compared.
        settle();
        assertEquals(Arrays.asList("黄思敏"), names(list));
    }

    static void search(AddFriendsActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(keyword);
        screen.findViewById(R.id.tv_search).performClick();
    }
}
