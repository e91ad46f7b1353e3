/*
 * Robolectric tests that drive the shared-resources screens end to end as a signed-in student.
 * They seed resources through the presenter, open the list and search screens, and apply filters
 * and paging. They act on one resource's detail (like, comment, accept, collect, add its author,
 * report) and publish a resource with a picture. The helpers read the data behind a screen's list,
 * tap filter rows, and confirm pickers. Waiting, opening screens and reading toasts come from
 * AppTest and ProblemTest statics. Every test depends on the @Before step having signed in and
 * stored the student flag.
 */
package com.rj.sdhs.friends;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.friends.activities.FindResourcesActivity;
import com.rj.sdhs.ui.friends.activities.FindResourcesActivityNew;
import com.rj.sdhs.ui.friends.activities.MyPublishActivity;
import com.rj.sdhs.ui.friends.activities.PublishResourcesActivity;
import com.rj.sdhs.ui.friends.activities.PublishResourcesEditActivity;
import com.rj.sdhs.ui.friends.activities.ReportResourceActivity;
import com.rj.sdhs.ui.friends.activities.ResourcesDetailActivity;
import com.rj.sdhs.ui.friends.activities.SearchHistoryForResourcesActivity;
import com.rj.sdhs.ui.friends.activities.VerifyApplyActivity;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.friends.presenter.impl.PublishResourcesPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.rj.sdhs.friends.ProblemTest.drawable;
import static com.rj.sdhs.friends.ProblemTest.idle;
import static com.rj.sdhs.friends.ProblemTest.inDialog;
import static com.rj.sdhs.friends.ProblemTest.next;
import static com.rj.sdhs.friends.ProblemTest.open;
import static com.rj.sdhs.friends.ProblemTest.row;
import static com.rj.sdhs.friends.ProblemTest.send;
import static com.rj.sdhs.friends.ProblemTest.text;
import static com.rj.sdhs.friends.ProblemTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared resources: the filtered list, the search list, one resource, publishing and reporting. */
public class ResourcesTest extends AppTest {

    /**
     * Runs before each test, so every screen opens with a signed-in user whose stored student flag
     * is "1".
     */
    @Before
    public void signInAsStudent() {
        signIn();
        ConstantsForUser.saveIsStudentFlag("1");
    }

    /**
     * Casts the screen's recyclerView adapter to ResourcesAdapter and returns its data. Callers
     * poll this inside await, so the list is read again on each try.
     */
    static List<PublishResources> rows(Activity list) {
        return ((com.rj.sdhs.ui.friends.adapter.ResourcesAdapter)
                ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** Taps a row of one of the filter lists. */
    static void pick(Activity screen, int id, int position) {
        // The row is looked up through ProblemTest.row on the list with the given id, then clicked
        // as a user tap would be.
        row(screen.findViewById(id), position).performClick();
    }

    /** Taps the field until its picker shows choices (they load with the screen), then confirms the first. */
    static void choose(Activity screen, int field) {
        await(() -> {
            screen.findViewById(field).performClick();
            idle();
            // Takes the newest dialog Robolectric recorded. Null means the click has shown nothing
            // yet, so this round returns false and await tries again.
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker == null) {
                return false;
            }
            String first = firstChoice(picker.getWindow().getDecorView());
            // Ready only when the picker is showing and its first wheel has a non-empty first
            // value. An empty wheel means the choices have not arrived.
            boolean ready = picker.isShowing() && first != null && !first.isEmpty();
            if (ready) {
                // Confirms the current selections through the view tagged btnSubmit.
                picker.getWindow().getDecorView().findViewWithTag("btnSubmit").performClick();
            } else {
                // A picker that is not ready is dismissed, so the next round's click opens a new
                // one.
                picker.dismiss();
            }
            return ready;
        });
    }

    /**
     * Depth-first search in child order: returns the first displayed value of the first
     * NumberPicker found, or null when the tree has none.
     */
    static String firstChoice(View view) {
        if (view instanceof NumberPicker) {
            return ((NumberPicker) view).getDisplayedValues()[0];
        }
        // The instanceof check in the loop condition lets a leaf view that is not a ViewGroup end
        // the loop at once and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String choice = firstChoice(((ViewGroup) view).getChildAt(i));
            if (choice != null) {
                return choice;
            }
        }
        return null;
    }

    @Test
    public void filtersByRegionCategoryAndIndustryHoldWhileTheListPages() {
        // Eleven resources are seeded, one more than the first page of ten awaited below, so the
        // second page should hold exactly one row.
        PresenterView view = new PresenterView();
        PublishResourcesPresenter presenter = new PublishResourcesPresenter();
        presenter.attachView(view);
        for (int i = 0; i < 11; i++) {
            // Every seeded row shares the same arguments apart from the numbered title, so the
            // filters chosen below are expected to keep all eleven.
            presenter.resAdd("楼盘渠道" + i, "4", "", "详情", "", "7", "1,11,111", "", "", "");
            view.next(2);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
        idle();
        main.findViewById(R.id.tv_friends_search_resources).performClick();
        FindResourcesActivity find = open(FindResourcesActivity.class, next(main));
        View list = find.findViewById(R.id.recyclerView);
        // First page: ten of the eleven rows.
        await(() -> rows(find).size() == 10);

        find.findViewById(R.id.fl_district).performClick();
        // Row 1 of the province, city and area lists in turn; the assert below shows these resolve
        // to 广东广州天河区.
        pick(find, R.id.rv_province, 1);
        pick(find, R.id.rv_city, 1);
        pick(find, R.id.rv_area, 1);
        // The test treats the list's alpha returning to 1f as the sign that the filtered reload
        // finished.
        await(() -> list.getAlpha() == 1f);
        assertEquals("广东广州天河区", text(find, R.id.tv_district));
        find.findViewById(R.id.fl_resources_category).performClick();
        pick(find, R.id.rv_resource, 4);
        await(() -> list.getAlpha() == 1f);
        find.findViewById(R.id.fl_industry).performClick();
        pick(find, R.id.rv_industry, 7);
        await(() -> list.getAlpha() == 1f);
        // With region, category and industry all set, the first page is still full.
        assertEquals(10, rows(find).size());

        // A page that fails (the session ran out) is asked for again on the next pull.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = find.findViewById(R.id.refreshLayout);
        // Clearing the token makes the next page request fail. The token is put back before the
        // second pull, so only that pull can succeed.
        String token = ConstantsForUser.getToken();
        ConstantsForUser.saveToken("");
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        ConstantsForUser.saveToken(token);
        refresh.autoLoadmore();
        // After the retry only the eleventh row is added. Idling first ensures no further loads
        // bring the count past 11.
        await(() -> rows(find).size() > 10);
        idle();
        assertEquals(11, rows(find).size());
        // Every row is one of the seeded ones, so the filters kept out any other data.
        for (PublishResources row : rows(find)) {
            assertTrue(row.title, row.title.startsWith("楼盘渠道"));
        }
    }

    @Test
    public void searchListShowsWhatItsDetailChanges() throws InterruptedException {
        FindResourcesActivity find = open(FindResourcesActivity.class, new Intent());
        await(() -> !rows(find).isEmpty());
        find.findViewById(R.id.tv_find).performClick();
        SearchHistoryForResourcesActivity search = open(SearchHistoryForResourcesActivity.class, next(find));
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("关键字为空", toast());
        ((EditText) search.findViewById(R.id.et_search_key_word)).setText("区域代理");
        search.findViewById(R.id.tv_search).performClick();
        // Built through a controller so the test can pause and resume it later, which simulates
        // coming back from 我的发布.
        ActivityController<FindResourcesActivityNew> results = Robolectric.buildActivity(FindResourcesActivityNew.class, next(search)).setup();
        FindResourcesActivityNew found = results.get();
        // The keyword 区域代理 matches exactly one resource.
        await(() -> rows(found).size() == 1);
        // back from 我的发布 the list is loaded again in place of the rows shown
        found.findViewById(R.id.base_iv_right).performClick();
        inDialog(found, "resources", R.id.tv_my_publish_resources).performClick();
        assertEquals(MyPublishActivity.class.getName(), next(found).getComponent().getClassName());
        results.pause().resume();
        idle();
        settle();
        // Still one row after the reload, so the reload replaced the rows rather than appending to
        // them.
        assertEquals(1, rows(found).size());
        // item comes from the search list, and other from the first list; the state of other is
        // kept as a string to prove later that it did not change.
        PublishResources item = rows(found).get(0);
        PublishResources other = rows(find).get(0);
        int likes = item.praises_num;
        int comments = Integer.parseInt(item.comment_num);
        String otherState = other.praises_me + "/" + other.praises_num + "/" + other.comment_num + "/" + other.is_invited;

        row(found.findViewById(R.id.recyclerView), 0).performClick();
        Intent opened = next(found);
        // Rows opened from the search list pass isShow as true.
        assertTrue(opened.getBooleanExtra("isShow", false));
        ResourcesDetailActivity detail = open(ResourcesDetailActivity.class, opened);
        TextView like = detail.findViewById(R.id.tv_like_count);
        await(() -> !text(detail, R.id.tv_identity).isEmpty());
        like.performClick();
        // Liking on the detail screen is read back through the row object held by the search list.
        await(() -> item.praises_me == 1);
        assertEquals(likes + 1, item.praises_num);

        send(detail.findViewById(R.id.et_comment), "加盟费是多少？");
        // comment_num is held as a String, so the expected count is turned into text before
        // comparing; for example, 3 comments become "4".
        await(() -> String.valueOf(comments + 1).equals(item.comment_num));
        assertEquals(1, item.praises_me);
        assertEquals(likes + 1, item.praises_num);
        // The counter label takes the form 评论(n), for example 评论(4).
        assertEquals("评论(" + (comments + 1) + ")", text(detail, R.id.tv_comment_count));

        detail.findViewById(R.id.tv_invited).performClick();
        await(() -> "1".equals(item.is_invited));
        assertEquals("已应邀", text(detail, R.id.tv_invited));
        // Liking, commenting and accepting on one resource leave the first list's first row as it
        // was.
        assertEquals(otherState, other.praises_me + "/" + other.praises_num + "/" + other.comment_num + "/" + other.is_invited);
    }

    @Test
    public void detailShowsPicturesCollectsAddsItsAuthorAndReports() {
        // The resource with id "4" is opened directly, with isShow set to true.
        ResourcesDetailActivity detail = open(ResourcesDetailActivity.class,
                new Intent().putExtra("id", "4").putExtra("isShow", true));
        ImageView heart = detail.findViewById(R.id.tv_love);
        await(() -> ((TextView) detail.findViewById(R.id.tv_like_count)).getText().length() > 0);
        RecyclerView pictures = detail.findViewById(R.id.rv_picture);
        await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
        // This resource has exactly one picture.
        assertEquals(1, pictures.getAdapter().getItemCount());
        // Sending an empty comment is refused with a toast.
        send(detail.findViewById(R.id.et_comment), "");
        assertEquals("评论内容为空", toast());

        // Each tap toggles the heart between the loved and unloved mipmaps.
        heart.performClick();
        await(() -> drawable(heart) == R.mipmap.resource_love);
        heart.performClick();
        await(() -> drawable(heart) == R.mipmap.resource_unlove);

        detail.findViewById(R.id.tv_add_friends).performClick();
        Intent apply = next(detail);
        assertEquals(VerifyApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The add-friend request carries "5", not the resource id "4".
        assertEquals("5", apply.getStringExtra("id"));

        detail.findViewById(R.id.tv_right).performClick();
        ReportResourceActivity report = open(ReportResourceActivity.class, next(detail));
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        await(() -> reasons.getAdapter().getItemCount() > 0);
        // Submitting before choosing a reason is refused.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报类型", toast());
        row(reasons, 0).performClick();
        ((EditText) report.findViewById(R.id.et_content)).setText("联系不上");
        report.findViewById(R.id.btn_submit).performClick();
        // A successful report closes the screen and then shows its toast.
        await(report::isFinishing);
        assertEquals("举报已提交，我们会尽快处理", toast());
    }

    @Test
    public void publishWithAPictureThenSeeItInMyPublish() throws Exception {
        FindResourcesActivity find = open(FindResourcesActivity.class, new Intent());
        find.findViewById(R.id.base_iv_right).performClick();
        inDialog(find, "resources", R.id.tv_publish_resources).performClick();
        PublishResourcesEditActivity edit = open(PublishResourcesEditActivity.class, next(find));
        View send = edit.findViewById(R.id.base_tv_right);
        // Publishing with an empty title is refused.
        send.performClick();
        assertEquals("请填写标题", toast());

        ((EditText) edit.findViewById(R.id.et_title)).setText("仓储场地出租");
        ((EditText) edit.findViewById(R.id.et_content)).setText("白云区三千平米仓库");
        ((EditText) edit.findViewById(R.id.et_flash)).setText("近高速口");
        // choose confirms the first entries, which give 广东,广州,天河区 for the seat and 供应合作 for the
        // resource type.
        choose(edit, R.id.tv_seat);
        assertEquals("广东,广州,天河区", text(edit, R.id.tv_seat));
        choose(edit, R.id.tv_resources);
        assertEquals("供应合作", text(edit, R.id.tv_resources));
        edit.findViewById(R.id.tv_industry).performClick();
        IndustryOrProblemType industry = new IndustryOrProblemType();
        industry.id = "3";
        industry.name = "商贸零售";
        ArrayList<IndustryOrProblemType> picked = new ArrayList<>();
        picked.add(industry);
        // The industry picker is not driven. Its result is delivered to the intent the edit screen
        // started, under the extra MUTINY_INDUSTRY, with one industry.
        shadowOf(edit).receiveResult(next(edit), Activity.RESULT_OK, new Intent().putExtra("MUTINY_INDUSTRY", picked));

        // With camera permission granted, the photo action goes straight on instead of asking.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Opens the picture menu and taps its 拍照 option (tv_value1).
        Runnable takePicture = () -> {
            edit.findViewById(R.id.iv_picture).performClick();
            inDialog(edit, "拍照", R.id.tv_value1).performClick();
        };
        // Only the upload's own reply (success type 10000000) adds to the screen's uploaded URLs.
        Field uploaded = PublishResourcesEditActivity.class.getDeclaredField("mImageUrlList");
        uploaded.setAccessible(true);
        // The list is read once through reflection. Later checks see its changes as long as the
        // screen keeps the same list object in the field.
        List<?> urls = (List<?>) uploaded.get(edit);
        // A picture whose upload failed is not shown, so deleting the one shown takes its own URL.
        offline(takePicture);
        // Lets the failed offline upload finish before the online attempt.
        settle();
        takePicture.run();
        await(() -> !urls.isEmpty());
        RecyclerView pictures = edit.findViewById(R.id.rv_picture);
        // Only the successful upload is shown.
        assertEquals(1, pictures.getAdapter().getItemCount());
        // Deleting the one shown picture empties the URL list.
        edit.onDeleteClick(0);
        assertTrue(urls.isEmpty());
        takePicture.run();
        await(() -> !urls.isEmpty());
        // The second upload leaves one URL, and publishing with it finishes the edit screen.
        send.performClick();
        await(edit::isFinishing);
        assertEquals("发布成功", toast());

        find.findViewById(R.id.base_iv_right).performClick();
        inDialog(find, "resources", R.id.tv_my_publish_resources).performClick();
        MyPublishActivity mine = open(MyPublishActivity.class, next(find));
        List<PublishResources> list = ((com.rj.sdhs.ui.main.adapter.MyResourcesAdapter)
                ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter()).getData();
        await(() -> !list.isEmpty());
        // The new resource comes first in 我的发布, with its one image.
        assertEquals("仓储场地出租", list.get(0).title);
        assertEquals(1, list.get(0).images.size());
    }

    @Test
    public void publishScreenLetsAStudentGoOnToTheForm() {
        PublishResourcesActivity publish = open(PublishResourcesActivity.class, new Intent());
        View button = publish.findViewById(R.id.btn_publish);
        // The publish button starts disabled, and the test waits until the screen enables it for
        // the student set in @Before.
        await(button::isEnabled);
        button.performClick();
        assertEquals(PublishResourcesEditActivity.class.getName(), next(publish).getComponent().getClassName());
    }
}
