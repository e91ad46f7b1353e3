package com.rj.sdhs.friends;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.friends.activities.AddFriendsActivity;
import com.rj.sdhs.ui.friends.activities.MakeFriendsActivity;
import com.rj.sdhs.ui.friends.activities.MoreFriendsActivity;
import com.rj.sdhs.ui.friends.activities.NearByPersonActivity;
import com.rj.sdhs.ui.friends.activities.VerifyApplyActivity;
import com.rj.sdhs.ui.friends.model.AddFriends;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.rj.sdhs.friends.FriendsScreens.adapter;
import static com.rj.sdhs.friends.FriendsScreens.answer;
import static com.rj.sdhs.friends.FriendsScreens.filled;
import static com.rj.sdhs.friends.FriendsScreens.first;
import static com.rj.sdhs.friends.FriendsScreens.next;
import static com.rj.sdhs.friends.FriendsScreens.row;
import static com.rj.sdhs.friends.FriendsScreens.signInAs;
import static com.rj.sdhs.friends.FriendsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MakeFriendsTest extends AppTest {

    static MakeFriendsActivity makeFriends() {
        MakeFriendsActivity screen = Robolectric.buildActivity(MakeFriendsActivity.class).setup().get();
        filled(screen.findViewById(R.id.rv_expert));
        return screen;
    }

    @Test
    public void friendsTabOpensMakeFriendsWithItsListsBadgeAndMore() {
        signInAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_friends_make).performClick();
        assertEquals(MakeFriendsActivity.class.getName(), next(main).getComponent().getClassName());

        MakeFriendsActivity screen = makeFriends();
        View cover = screen.findViewById(R.id.rv_cover);
        View expert = screen.findViewById(R.id.rv_expert);
        assertNotNull(row(cover, "林晓梅【经营实战一班】"));
        assertNotNull(row(expert, "王建国【经营实战二班】"));
        assertEquals("申请成为行家", text(row(expert, "专家行家"), R.id.tv_apply));
        PresenterView view = new PresenterView();
        FindFriendsPresenter presenter = new FindFriendsPresenter();
        presenter.attachView(view);
        presenter.newFriends(1, 10);
        assertEquals(String.valueOf(((List<?>) view.next(8)).size()), text(screen, R.id.tv_new_friends_count));

        row(screen.findViewById(R.id.rv_recommend), "更多人脉推荐").findViewById(R.id.tv_more).performClick();
        Intent more = next(screen);
        assertEquals("form_recommend", more.getStringExtra("key_from"));
        MoreFriendsActivity list = Robolectric.buildActivity(MoreFriendsActivity.class, more).setup().get();
        presenter.recFriList(1, 10);
        int people = ((List<?>) view.next(7)).size();
        assertEquals(people, filled(list.findViewById(R.id.recyclerView)).getData().size());
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadmore();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(people, ((BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void applyingToBeAnExpertLeavesTheHeaderPendingAndNotTappable() {
        signInAs("13800000005");
        MakeFriendsActivity screen = makeFriends();
        View expert = screen.findViewById(R.id.rv_expert);
        row(expert, "申请成为行家").findViewById(R.id.tv_apply).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("sure") != null);
        assertEquals("行家申请待审核", text(row(expert, "专家行家"), R.id.tv_apply));

        View patched = row(expert, "专家行家").findViewById(R.id.tv_apply);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> row(expert, "专家行家").findViewById(R.id.tv_apply) != patched);
        assertEquals("行家申请待审核", text(row(expert, "专家行家"), R.id.tv_apply));
        ShadowToast.reset();
        row(expert, "专家行家").findViewById(R.id.tv_apply).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void peopleNearbyNeedTheLocationPermission() {
        signInAs("13800000001");
        MakeFriendsActivity screen = makeFriends();
        screen.findViewById(R.id.tv_nearby_person).performClick();
        answer(screen, false);
        assertEquals("查看附近的人需要定位权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Asked again on a new visit, the user allows it.
        MakeFriendsActivity again = makeFriends();
        again.findViewById(R.id.tv_nearby_person).performClick();
        answer(again, true);
        Intent nearby = next(again);
        assertEquals(NearByPersonActivity.class.getName(), nearby.getComponent().getClassName());

        NearByPersonActivity people = Robolectric.buildActivity(NearByPersonActivity.class, nearby).setup().get();
        View list = first(people.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        filled(list);
        assertNotNull(row(list, "当前位置: 广东省广州市越秀区"));
        row(list, "刘海涛").findViewById(R.id.iv_add_friends).performClick();
        Intent apply = next(people);
        assertEquals(VerifyApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("5", apply.getStringExtra("id"));
        assertEquals("广东省广州市越秀区", apply.getStringExtra("address"));
    }

    static List<String> names(View list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object user : adapter(list).getData()) {
            names.add(((AddFriends.UserBean) user).user_name);
        }
        return names;
    }

    static void pick(View list, String name) {
        row(list, name).performClick();
    }

    @Test
    public void findPeopleByKeywordIndustryAndRegionPageByPage() {
        signInAs("13800000001");
        AddFriendsActivity screen = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        View list = screen.findViewById(R.id.recyclerView);
        filled(screen.findViewById(R.id.rv_resource));
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(Arrays.asList("林晓梅", "王建国", "张丽华", "刘海涛", "黄思敏"), names(list));

        ((EditText) screen.findViewById(R.id.edt_search)).setText("思敏");
        screen.findViewById(R.id.tv_search).performClick();
        await(() -> "共找到1位校友".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("黄思敏"), names(list));

        ((EditText) screen.findViewById(R.id.edt_search)).setText("");
        screen.findViewById(R.id.tv_search).performClick();
        await(() -> "共找到5位校友".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.fl_resources).performClick();
        pick(screen.findViewById(R.id.rv_resource), "制造业");
        await(() -> "共找到2位校友".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("王建国", "黄思敏"), names(list));

        screen.findViewById(R.id.fl_region).performClick();
        pick(screen.findViewById(R.id.rv_province), "广东");
        pick(screen.findViewById(R.id.rv_city), "深圳");
        pick(screen.findViewById(R.id.rv_area), "福田区");
        await(() -> "共找到1位校友".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广东深圳福田区", text(screen, R.id.tv_region));
        assertEquals(Arrays.asList("黄思敏"), names(list));

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadmore();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("黄思敏"), names(list));
    }
}
