/*
 * Robolectric tests for course search: searching from a tab through the history screen, changing
 * the keyword on the results screen through the history screen started for a result, paging and
 * category filtering, and the stored keyword history. Results are read from the BaseQuickAdapter
 * behind the results list. names joins their names into one string, and awaited conditions compare
 * that string whole. row lays a RecyclerView out before fetching a holder, and other test classes
 * use it too. The history is checked both on screen and as the JSON string SharedPre keeps under
 * course_history.
 */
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.rj.sdhs.login.LoginScreensTest.click;
import static com.rj.sdhs.login.LoginScreensTest.dialog;
import static com.rj.sdhs.login.LoginScreensTest.next;
import static com.rj.sdhs.login.LoginScreensTest.open;
import static com.rj.sdhs.login.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    /** The row at adapter position pos, the list laid out first. */
    public static View row(RecyclerView list, int pos) {
        // Width is fixed at 1080 and height is UNSPECIFIED, so the list grows to fit its rows and
        // any position gets a holder. Without this layout pass, findViewHolderForAdapterPosition
        // would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @SuppressWarnings("unchecked")
    static List<SearchResult.CurlistBean> results(SearchActivity search) {
        // getData returns the adapter's live list, so each awaited check sees the latest load.
        return ((BaseQuickAdapter<SearchResult.CurlistBean, ?>) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    static String names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        for (SearchResult.CurlistBean c : results(search)) {
            names.add(c.name);
        }
        // List.toString gives the form [a, b] that the tests compare against.
        return names.toString();
    }

    /** SearchHistoryActivity as the home and course tabs open it, a keyword searched. */
    static SearchHistoryActivity searchFromTab(String key) {
        // The history screen is started with a plain Intent, not for a result, so a search on it
        // starts SearchActivity instead of returning a result.
        SearchHistoryActivity history = open(SearchHistoryActivity.class, new Intent().putExtra("key_from", "form_course_search"));
        type(history, R.id.et_search_key_word, key);
        click(history, R.id.tv_search);
        return history;
    }

    @Test
    public void searchFromATabShowsResultsThatOpenTheirCourse() {
        SearchHistoryActivity history = searchFromTab("品牌");
        // The keyword travels in the result extra, and the history screen closes behind the new
        // screen.
        Intent found = next(history, SearchActivity.class);
        assertEquals("品牌", found.getStringExtra("result"));
        assertTrue(history.isFinishing());

        // The captured intent is reused, so SearchActivity starts with exactly what the history
        // screen sent.
        SearchActivity search = open(SearchActivity.class, found);
        await(() -> names(search).equals("[品牌营销总裁班, 品牌故事怎么讲]"));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The two results open different detail screens, and each screen gets the id of its own
        // result.
        row(list, 0).performClick();
        assertEquals(results(search).get(0).id, next(search, ProjectDetailActivity.class).getStringExtra("id"));
        row(list, 1).performClick();
        assertEquals(results(search).get(1).id, next(search, SeminarCourseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void theKeywordBoxGoesThroughHistoryAndSearchesAgain() {
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("result", "品牌"));
        click(search, R.id.tv_search_key_word);
        // Tapping the keyword box starts the history screen for a result with request code 1108.
        // next, below, also checks the class of the started screen.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1108, asked.requestCode);
        next(search, SearchHistoryActivity.class);

        SearchHistoryActivity history = open(SearchHistoryActivity.class, asked.intent);
        // With a calling activity set, the search finishes the history screen with a result and
        // starts nothing, unlike searchFromTab.
        shadowOf(history).setCallingActivity(search.getComponentName());
        type(history, R.id.et_search_key_word, "报表");
        click(history, R.id.tv_search);
        assertTrue(history.isFinishing());
        assertNull(shadowOf(history).getNextStartedActivity());
        // The result is handed back to the search screen by hand, with the history screen's result
        // code and data.
        shadowOf(search).receiveResult(asked.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("报表", ((TextView) search.findViewById(R.id.tv_search_key_word)).getText().toString());
        await(() -> names(search).equals("[老板必懂的三张报表]"));
    }

    @Test
    public void resultsArePagedAndFilteredByCategory() {
        // With an empty keyword, the first page is awaited at ten results.
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("result", ""));
        await(() -> results(search).size() == 10);
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadmore();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, results(search).size());

        click(search, R.id.tv_all_course);
        RecyclerView categories = search.findViewById(R.id.rv_all_course);
        assertEquals(View.VISIBLE, categories.getVisibility());
        // The category panel lists four categories. Row 2 picks one, whose name replaces the
        // button text and narrows the results to two courses.
        assertEquals(4, categories.getAdapter().getItemCount());
        row(categories, 2).performClick();
        assertEquals("营销研讨", ((TextView) search.findViewById(R.id.tv_all_course)).getText().toString());
        await(() -> names(search).equals("[从零搭建私域流量, 品牌故事怎么讲]"));
    }

    @Test
    public void historyIsKeptNewestFirstAndCleared() {
        // Trace: after the first two searches the stored list is [second, first]. Repeating the
        // first keyword leaves it unchanged, so typing a keyword again does not move it to the
        // front.
        for (String key : new String[]{"股权", "绩效", "股权"}) {
            next(searchFromTab(key), SearchActivity.class);
        }
        assertEquals("[\"绩效\",\"股权\"]", SharedPre.getString("course_history", ""));

        SearchHistoryActivity history = open(SearchHistoryActivity.class, new Intent().putExtra("key_from", "form_course_search"));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Tapping a history row searches with that keyword and does move it to the front. Row 1
        // held the repeated keyword, and it now leads the stored list.
        row(list, 1).performClick();
        assertEquals("股权", next(history, SearchActivity.class).getStringExtra("result"));
        assertEquals("[\"股权\",\"绩效\"]", SharedPre.getString("course_history", ""));

        click(history, R.id.iv_delete);
        // The clear dialog is found by its text tag. Confirming it empties both the stored list,
        // which becomes the JSON text [], and the adapter, and hides the delete button.
        dialog(history, "是否清除历史记录").findViewById(R.id.btn_sure).performClick();
        assertEquals("[]", SharedPre.getString("course_history", ""));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete).getVisibility());
    }
}
