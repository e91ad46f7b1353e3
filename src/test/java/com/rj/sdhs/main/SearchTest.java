package com.rj.sdhs.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.main.activities.SearchActivity;
import com.rj.sdhs.ui.main.model.SearchResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rj.sdhs.login.LoginScreensTest.click;
import static com.rj.sdhs.login.LoginScreensTest.next;
import static com.rj.sdhs.login.LoginScreensTest.open;
import static com.rj.sdhs.login.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    /** The row view at adapter position pos, laid out if the list has not been yet. */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<?> data(SearchActivity search, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(id)).getAdapter()).getData();
    }

    static List<String> names(SearchActivity search) {
        List<String> names = new java.util.ArrayList<>();
        for (Object o : data(search, R.id.recyclerView)) {
            names.add(((SearchResult.CurlistBean) o).name);
        }
        return names;
    }

    /** SearchHistoryActivity as the home and course tabs open it. */
    static SearchHistoryActivity fromTab() {
        return open(SearchHistoryActivity.class, new Intent().putExtra("key_from", "form_course_search"));
    }

    @Test
    public void searchFromATabShowsResultsThatOpenTheirCourse() {
        SearchHistoryActivity history = fromTab();
        type(history, R.id.et_search_key_word, "品牌");
        click(history, R.id.tv_search);
        Intent found = next(history, SearchActivity.class);
        assertEquals("品牌", found.getStringExtra("result"));
        assertTrue(history.isFinishing());

        SearchActivity search = open(SearchActivity.class, found);
        await(() -> names(search).size() == 2);
        assertEquals("[品牌营销总裁班, 品牌故事怎么讲]", names(search).toString());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        Intent project = next(search, ProjectDetailActivity.class);
        row(list, 1).performClick();
        Intent seminar = next(search, SeminarCourseDetailActivity.class);
        assertEquals(((SearchResult.CurlistBean) data(search, R.id.recyclerView).get(1)).id, seminar.getStringExtra("id"));
        assertEquals(((SearchResult.CurlistBean) data(search, R.id.recyclerView).get(0)).id, project.getStringExtra("id"));
    }

    @Test
    public void theKeywordBoxGoesThroughHistoryAndSearchesAgain() {
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("result", "品牌"));
        await(() -> names(search).size() == 2);
        click(search, R.id.tv_search_key_word);
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1108, asked.requestCode);
        next(search, SearchHistoryActivity.class);

        SearchHistoryActivity history = open(SearchHistoryActivity.class, asked.intent);
        shadowOf(history).setCallingActivity(search.getComponentName());
        type(history, R.id.et_search_key_word, "报表");
        click(history, R.id.tv_search);
        assertTrue(history.isFinishing());
        assertEquals(1108, shadowOf(history).getResultCode());
        shadowOf(search).receiveResult(asked.intent, 1108, shadowOf(history).getResultIntent());
        assertEquals("报表", ((TextView) search.findViewById(R.id.tv_search_key_word)).getText().toString());
        await(() -> names(search).toString().equals("[老板必懂的三张报表]"));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void resultsArePagedAndFilteredByCategory() {
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("result", ""));
        await(() -> names(search).size() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadmore();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, names(search).size());

        click(search, R.id.tv_all_course);
        RecyclerView categories = search.findViewById(R.id.rv_all_course);
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals("全部课程", ((com.rj.sdhs.ui.common.model.CourseBean) data(search, R.id.rv_all_course).get(0)).name);
        row(categories, 2).performClick();
        assertEquals("营销研讨", ((TextView) search.findViewById(R.id.tv_all_course)).getText().toString());
        await(() -> names(search).toString().equals("[从零搭建私域流量, 品牌故事怎么讲]"));
    }

    @Test
    public void historyIsKeptNewestFirstAndCleared() {
        for (String key : new String[]{"股权", "绩效", "股权"}) {
            SearchHistoryActivity history = fromTab();
            type(history, R.id.et_search_key_word, key);
            click(history, R.id.tv_search);
            next(history, SearchActivity.class);
        }
        assertEquals("[\"绩效\",\"股权\"]", SharedPre.getString("course_history", ""));

        SearchHistoryActivity history = fromTab();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        row(list, 1).performClick();
        assertEquals("股权", next(history, SearchActivity.class).getStringExtra("result"));
        assertEquals("[\"股权\",\"绩效\"]", SharedPre.getString("course_history", ""));

        click(history, R.id.iv_delete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                history.getSupportFragmentManager().findFragmentByTag("是否清除历史记录");
        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("[]", SharedPre.getString("course_history", ""));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete).getVisibility());
    }
}
