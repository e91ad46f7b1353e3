/*
 * Robolectric tests of the home tab and the screens it opens. They cover its section lists,
 * banners (including an H5 banner loaded in a web view), the more lists with paging and refresh,
 * and QR-scan sign-in. The system property sdhs.scan sets the code a new scan screen reads.
 * scanRefused opens a scan screen and returns its toast. project locates the project course, and
 * key builds the extras for the more screen.
 */
package com.rj.sdhs.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.common.activity.QrScanActivity;
import com.rj.sdhs.ui.common.activity.ScanSignSuccessActivity;
import com.rj.sdhs.ui.common.util.BannerUtil;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.home.activity.BannerDetailActivity;
import com.rj.sdhs.ui.home.activity.HomeMoreActivity;
import com.rj.sdhs.ui.home.activity.ReadDetailActivity;
import com.rj.sdhs.ui.home.activity.TribeActivity;
import com.rj.sdhs.ui.home.model.HotCourse;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.HomeFragment;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rj.sdhs.home.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void homeTabShowsItsSectionsAndOpensEachOne() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView read = home.findViewById(R.id.rv_read), hot = home.findViewById(R.id.rv_course);
        // Waits for the read section's three rows and the four hot courses.
        assertEquals(3, rows(read, 4).getData().size());
        List<HotCourse> courses = Ui.<HotCourse>rows(hot, 5).getData();
        assertEquals(4, courses.size());
        assertTrue(rows(home.findViewById(R.id.rv_activity), 2).getData().size() > 0);
        assertTrue(rows(home.findViewById(R.id.rv_tribe), 2).getData().size() > 0);
        TextView badge = home.findViewById(R.id.tv_message_tip);
        await(() -> badge.getVisibility() == View.VISIBLE);
        // The message badge shows a positive integer with no leading zero.
        assertTrue(badge.getText().toString().matches("[1-9]\\d*"));

        click(row(read, 1));
        assertTrue(opens(main, ReadDetailActivity.class).getIntExtra("id", -1) > 0);
        // In the home list, row 0 comes before the first course, so the course index is shifted by
        // one. The more list uses the index as it is.
        click(row(hot, 1 + project(courses)));
        assertEquals("2", opens(main, ProjectDetailActivity.class).getStringExtra("id"));
        // The more link sits in row 0 of the read list and opens the more screen keyed form_read.
        click(row(read, 0).findViewById(R.id.tv_more));
        assertEquals("form_read", opens(main, HomeMoreActivity.class).getStringExtra("key_from"));
        ViewGroup sections = home.findViewById(R.id.coordinatorLayout);
        // The last section of the coordinator layout opens the tribe screen.
        click(sections.getChildAt(sections.getChildCount() - 1));
        opens(main, TribeActivity.class);
        // The banner's first child is its ViewPager, and its first page opens project "1".
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals("1", opens(main, ProjectDetailActivity.class).getStringExtra("id"));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh. The read section still holds three
        // rows afterwards, so a refresh replaces rather than appends.
        assertTrue(refresh.autoRefresh());
        settles(refresh);
        assertEquals(3, rows(read, 4).getData().size());
    }

    @Test
    public void anH5BannerOpensItsPage() {
        PresenterView view = new PresenterView();
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view);
        presenter.getAds("2");
        @SuppressWarnings("unchecked")
        HomeBanner h5 = ((List<HomeBanner>) view.next(1000)).stream().filter(b -> "0".equals(b.link_type)).findFirst().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BannerUtil.HandleBannerSkip(h5, main);

        BannerDetailActivity page = enter(main, BannerDetailActivity.class);
        assertEquals(h5.link, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The web view loads the banner link unchanged, and the link points at the host set in
        // sdhs.host.
        assertTrue(h5.link.startsWith(System.getProperty("sdhs.host")));
    }

    @Test
    public void moreListsPageRefreshAndOpenTheirRows() {
        HomeMoreActivity more = open(HomeMoreActivity.class, key("form_hot_course"));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        List<HotCourse> courses = Ui.<HotCourse>rows(list, 5).getData();
        click(row(list, project(courses)));
        assertEquals("2", opens(more, ProjectDetailActivity.class).getStringExtra("id"));

        more = open(HomeMoreActivity.class, key("form_read"));
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        RecyclerView reads = more.findViewById(R.id.recyclerView);
        // The read list's first page holds five rows. Loading more shows 没有更多了, and a further
        // autoLoadmore then returns false.
        assertEquals(5, rows(reads, 5).getData().size());
        assertTrue(refresh.autoLoadmore());
        awaitToast("没有更多了");
        assertFalse(refresh.autoLoadmore());
        // A refresh with no network must still settle.
        offline(() -> {
            assertTrue(refresh.autoRefresh());
            settles(refresh);
        });
        // An online refresh restores the five rows, and loading more can start again.
        assertTrue(refresh.autoRefresh());
        settles(refresh);
        assertEquals(5, rows(reads, 5).getData().size());
        assertTrue(refresh.autoLoadmore());
        settles(refresh);
    }

    @Test
    public void scanFromTheHomeTabSignsInAtTheLessonOnce() {
        signIn();
        // The scan screen is to read code "2", which the test expects to sign in once.
        System.setProperty("sdhs.scan", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_scan));
        QrScanActivity scan = enter(main, QrScanActivity.class);
        await(() -> shadowOf(scan).getLastRequestedPermission() != null);
        // Feeds the camera grant back for the request the scan screen made.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // A successful scan opens the success screen and closes the scan screen.
        ScanSignSuccessActivity done = enter(scan, ScanSignSuccessActivity.class);
        assertTrue(scan.isFinishing());
        click(done.findViewById(R.id.tv_back_home));
        assertTrue(done.isFinishing());
        // With the camera granted up front, a new scan of the same code gives 您已签到.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("您已签到", scanRefused());
    }

    @Test
    public void scanRefusesAWrongCodeOutOfTimeAndTheSignedOut() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn();
        System.setProperty("sdhs.scan", "3");
        // Code "3" is out of its sign-in time and code "99" is invalid.
        assertEquals("不在签到时间内", scanRefused());
        System.setProperty("sdhs.scan", "99");
        assertEquals("二维码无效", scanRefused());

        ConstantsForUser.logout();
        QrScanActivity scan = open(QrScanActivity.class, new Bundle());
        // A signed-out scan asks through a dialog tagged sure, and confirming it opens the sign-in
        // screen.
        click(dialog(scan, "sure").findViewById(R.id.tv_sure));
        opens(scan, LoginActivity.class);
    }

    /** Scans the code of sdhs.scan on a new scan screen; gives the refusal's toast. */
    private static String scanRefused() {
        // Clears old toasts, so the wait below only sees this scan's toast.
        ShadowToast.reset();
        QrScanActivity scan = open(QrScanActivity.class, new Bundle());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A refused scan leaves its screen open.
        assertFalse(scan.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Index of the (one) project course among the hot courses. */
    private static int project(List<HotCourse> courses) {
        // Returns the index of the first course whose catid is "1". get throws if no course
        // matches, which fails the test.
        return courses.indexOf(courses.stream().filter(c -> "1".equals(c.catid)).findFirst().get());
    }

    /**
     * Builds the key_from extra that chooses which list the more screen shows.
     */
    private static Bundle key(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("key_from", from);
        return bundle;
    }
}
