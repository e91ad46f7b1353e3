/*
 * Robolectric tests for screens shared across the app: picking industries, paging through big
 * pictures, the sign-in explanation and success screens, and two web-view fragments fed HTML
 * through a Bundle. Each test opens its screen with the shared open helper or a bare
 * FragmentActivity host. It then drives the screen by clicks on views found by id and checks
 * whether the screen finishes, the result it sends back, or what its views show. List rows are
 * reached through SearchTest.row, which lays the list out first so a view holder exists for the
 * position.
 */
package com.rj.sdhs.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.activity.ScanSignSuccessActivity;
import com.rj.sdhs.ui.common.activity.SeeBigPictureForListActivity;
import com.rj.sdhs.ui.common.activity.SelectIndustryActivityNew;
import com.rj.sdhs.ui.common.fragment.WebViewForCourseFragment;
import com.rj.sdhs.ui.common.fragment.WebViewFragment;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.main.activities.ContentShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rj.sdhs.login.LoginScreensTest.click;
import static com.rj.sdhs.login.LoginScreensTest.open;
import static com.rj.sdhs.main.SearchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonScreensTest extends AppTest {

    @Test
    public void industriesArePickedAndSentBackUpToThree() {
        SelectIndustryActivityNew select = open(SelectIndustryActivityNew.class, new Intent().putExtra("key_from", "form_resources"));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The row taps below need bound holders, so the test first waits until the adapter holds
        // eight industries.
        await(() -> list.getAdapter().getItemCount() == 8);
        // Four picks are made, one past the limit, so the first save is refused.
        for (int i = 0; i < 4; i++) {
            row(list, i).performClick();
        }
        assertEquals(android.view.View.VISIBLE, row(list, 0).findViewById(R.id.iv_select).getVisibility());
        TextView save = select.getToolbar().getRightTextView();
        save.performClick();
        // On a refused save the limit toast shows and the screen stays open, so nothing has been
        // returned yet.
        assertEquals("行业最多只能选3个", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        // A second tap on row 3 leaves three picks, as the three names in the result below show,
        // and the save then finishes the screen.
        row(list, 3).performClick();
        save.performClick();
        assertTrue(select.isFinishing());
        assertEquals(1108, shadowOf(select).getResultCode());
        List<String> names = new ArrayList<>();
        // The extra holds a list of IndustryOrProblemType. The names are collected in order so the
        // whole selection is checked as one string.
        for (Object o : (List<?>) shadowOf(select).getResultIntent().getSerializableExtra("MUTINY_INDUSTRY")) {
            names.add(((IndustryOrProblemType) o).name);
        }
        assertEquals("[互联网, 制造业, 商贸零售]", names.toString());
    }

    @Test
    public void bigPicturesOpenAtTheTappedOneAndCloseOnATap() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("/uploads/seed/a.png", "/uploads/seed/b.png", "/uploads/seed/c.png"));
        SeeBigPictureForListActivity pictures = open(SeeBigPictureForListActivity.class,
                new Intent().putExtra("result", urls).putExtra("id", 1));
        ViewPager pager = pictures.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A tap on a shown page is enough to finish the screen.
        pager.getChildAt(1).performClick();
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void signInExplanationAndSuccessScreens() {
        // An empty Intent is enough here, and the opening words of the explanation are awaited
        // rather than read at once.
        ContentShowActivity explain = open(ContentShowActivity.class, new Intent());
        TextView content = explain.findViewById(R.id.tv_content);
        await(() -> content.getText().toString().startsWith("上课时扫描讲台上的签到二维码"));

        ScanSignSuccessActivity done = open(ScanSignSuccessActivity.class, new Intent());
        click(done, R.id.tv_back_home);
        assertTrue(done.isFinishing());
    }

    @Test
    public void webViewFragmentsShowTheirContent() {
        // A plain FragmentActivity hosts both fragments, so each is checked without the app's own
        // screens around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("content", "<p>部落简介</p>");
        for (Fragment f : new Fragment[]{WebViewFragment.newInstance(bundle), WebViewForCourseFragment.newInstance(bundle)}) {
            // commitNow runs the replace at once, so the fragment's view exists on the next line.
            // Each fragment replaces the previous one in the same container.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
            WebView web = f.getView().findViewById(R.id.web_view);
            // The shadow records the last loadDataWithBaseURL call, so the check passes only if
            // the Bundle's HTML reached the WebView that way.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>部落简介</p>"));
        }
    }
}
