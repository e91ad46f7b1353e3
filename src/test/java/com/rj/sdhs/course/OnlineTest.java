/*
 * Covers the online course screens: the paid-course list with paging, refresh and search; the
 * detail of an unbought paid course with its video list, masked player, order and share; and a
 * free course opened from a browsable link. Each test opens screens as their callers would, waits
 * for data with await and reads started intents with opens.
 */
package com.rj.sdhs.course;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rj.sdhs.R;
import com.rj.sdhs.ui.course.activity.OnlineCourseDetailActivity;
import com.rj.sdhs.ui.course.activity.OnlineListenerCourseListActivity;
import com.rj.sdhs.ui.course.activity.SearchCourseActivity;
import com.rj.sdhs.ui.course.model.VideoModel;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineTest extends CourseScreens {

    @Test
    public void paidCoursesPageAndRefreshThenSearchKeepsHistoryAndOpensTheDetail() {
        Bundle extras = new Bundle();
        extras.putString("name", "付费课程");
        // free_type 1 marks the paid list. It is passed on to the search screen, and from there to
        // the results list.
        extras.putInt("free_type", 1);
        OnlineListenerCourseListActivity paid = open(OnlineListenerCourseListActivity.class, extras);
        RecyclerView courses = paid.findViewById(R.id.recyclerView);
        assertEquals(2, rows(courses).getItemCount());
        SmartRefreshLayout refresh = paid.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadmore());
        // await keeps calling autoRefresh until the layout accepts it by returning true; the
        // load-more below works the same way.
        await(() -> refresh.autoRefresh());
        await(() -> refresh.autoLoadmore());
        // Two rows before and after mean a refresh must replace rather than append, and loading
        // more must add nothing here.
        assertEquals(2, courses.getAdapter().getItemCount());

        click(paid, R.id.base_iv_right);
        Intent searchIntent = opens(paid, SearchCourseActivity.class);
        assertEquals(1, searchIntent.getIntExtra("free_type", -1));
        // Robolectric only records started activities, so the search screen is built from the
        // captured intent.
        SearchCourseActivity search = Robolectric.buildActivity(SearchCourseActivity.class, searchIntent).setup().get();
        click(search, R.id.mTvSearch);
        // An empty query is refused with a toast and starts nothing.
        assertEquals("搜索内容不能为空！", toast());
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("门店");
        click(search, R.id.mTvSearch);
        // Searching starts a results list directly. Tapping the first history row then starts a
        // second one with the same keyword and free_type.
        opens(search, OnlineListenerCourseListActivity.class);
        tapRow(search.findViewById(R.id.mRecyclerView), 0);
        Intent found = opens(search, OnlineListenerCourseListActivity.class);
        assertEquals(1, found.getIntExtra("free_type", -1));
        assertEquals("门店", found.getStringExtra("keyword"));

        OnlineListenerCourseListActivity result = Robolectric.buildActivity(OnlineListenerCourseListActivity.class, found).setup().get();
        assertEquals("门店", text(result, R.id.base_tv_title));
        // A keyword result shows the keyword as its title and hides the search icon.
        assertEquals(View.GONE, result.findViewById(R.id.base_iv_right).getVisibility());
        tapRow(result.findViewById(R.id.recyclerView), 0);
        assertEquals("2", opens(result, OnlineCourseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void unboughtPaidCourseLeadsToTheOrderAndPlaysNoVideo() {
        signIn();
        OnlineCourseDetailActivity detail = open(OnlineCourseDetailActivity.class, "id", "2");
        // The pay button shows the price only once the detail has arrived, which makes it the wait
        // condition.
        await(() -> text(detail, R.id.tv_pay).equals("¥99/立即购买"));
        RecyclerView videos = detail.findViewById(R.id.recyclerView);
        assertEquals(3, rows(videos).getItemCount());
        JZVideoPlayerStandard player = detail.findViewById(R.id.videoplayer);
        assertEquals("第一讲 引流", player.titleTextView.getText().toString());
        // Tapping the second video marks it selected and moves the player's title to it.
        tapRow(videos, 1);
        assertTrue(((VideoModel) rows(videos).getItem(1)).selected);
        assertEquals("第二讲 转化", player.titleTextView.getText().toString());

        // While the course is unbought, the mask over the player stays, and tapping it only shows
        // the pay-first toast.
        click(detail, R.id.mask_view);
        assertEquals("该视频需要付费观看，请先购买", toast());
        click(detail, R.id.tv_pay);
        Intent order = opens(detail, PrepareOrderActivity.class);
        assertEquals("form_online_course", order.getStringExtra("key_from"));
        // Online course orders carry cat_id 4, where seminars carry 2 in SeminarTest.
        assertEquals("4", order.getStringExtra("cat_id"));
        assertEquals("2", order.getStringExtra("id"));

        click(detail, R.id.tv_share);
        // The share sheet is a dialog fragment tagged with its title, and tapping tv_wx in it
        // shows the success toast.
        click(dialog(detail, "分享到"), R.id.tv_wx);
        assertEquals("分享成功", toast());
    }

    @Test
    public void freeCourseOpensFromALinkWithNoPurchaseAndNoMask() {
        // The link must resolve through the manifest's intent filter to the detail screen. A
        // screen built from that link then shows course 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("schemesdhs://course?id=1")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(OnlineCourseDetailActivity.class.getName(), target.activityInfo.name);
        OnlineCourseDetailActivity detail = Robolectric.buildActivity(OnlineCourseDetailActivity.class, link).setup().get();
        await(() -> text(detail, R.id.tv_class).equals("十分钟读懂财报"));
        // A free course shows neither the pay button nor the mask.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mask_view).getVisibility());
    }
}
