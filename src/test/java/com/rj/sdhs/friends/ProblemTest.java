/*
 * Tests the question feature against the stub server as a signed-in student. Coverage is the list
 * reached from the friends tab and its category filter, publishing a question with field checks,
 * likes on a question and on an answer, answers, replies and deletes with the shown count, and
 * collecting and sharing. The class has its own helpers: next() accepts any started intent, row()
 * lays the list out to its content height and returns a row by adapter position, and send() types
 * text and presses the keyboard's send action. Several tests first call FindProblemPresenter
 * through a PresenterView, so that the screen's later actions meet that server state.
 */
package com.rj.sdhs.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.friends.activities.AskActivity;
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.friends.activities.PublishAskActivity;
import com.rj.sdhs.ui.friends.adapter.CommentAdapter;
import com.rj.sdhs.ui.friends.adapter.FindProblemAdapter;
import com.rj.sdhs.ui.friends.adapter.MyAskProblemAdapter;
import com.rj.sdhs.ui.friends.model.MyAskProblem;
import com.rj.sdhs.ui.friends.model.ProblemComment;
import com.rj.sdhs.ui.friends.model.ProblemList;
import com.rj.sdhs.ui.friends.presenter.impl.FindProblemPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questions: the list from the friends tab, asking, and one question's answers, likes and collection. */
public class ProblemTest extends AppTest {

    /**
     * Runs before each test, so every test starts signed in with the student flag set to 1.
     */
    @Before
    public void signInAsStudent() {
        signIn();
        ConstantsForUser.saveIsStudentFlag("1");
    }

    // ---- helpers shared with ResourcesTest ----

    static void idle() {
        // Runs everything queued on the main looper, such as fragment transactions and posted UI
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that activity started next. */
    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        // Unlike the FriendsScreens version, a started intent without a component also counts.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out and gives the view of one row. */
    static View row(RecyclerView list, int position) {
        // AT_MOST lets the list measure to its content, up to 20000 px. Laying it out at that
        // measured height creates holders for every row. findViewHolderForAdapterPosition gives
        // null for a position not laid out, which fails here with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into field and presses the keyboard's send key. */
    static void send(EditText field, String text) {
        // Focus is set only when the field belongs to an Activity, since a field inside a dialog
        // may carry another context.
        if (field.getContext() instanceof Activity) {
            shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        }
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** A view of the dialog fragment shown under tag. */
    static View inDialog(FragmentActivity activity, String tag, int id) {
        // Idling first commits a pending dialog transaction, so findFragmentByTag can see the
        // dialog.
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView().findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int drawable(ImageView view) {
        // Gives the resource id the drawable was created from, so icon swaps can be compared with
        // R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // ---- jobs ----

    @Test
    public void friendsTabOpensQuestionsThatFilterByCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
        idle();
        main.findViewById(R.id.tv_friends_search_problem).performClick();
        AskActivity ask = open(AskActivity.class, next(main));

        // The first fragment is taken as the question-list tab.
        View tab = ask.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        List<ProblemList.ListBean> rows = ((FindProblemAdapter) list.getAdapter()).getData();
        // rows is the adapter's own list, so these waits see new data only while the adapter keeps
        // updating that same list.
        await(() -> rows.size() >= 4);
        tab.findViewById(R.id.tv_filter).performClick();
        // The filter option tagged 1 selects category 1; the existing comment below lists the ids
        // that category may hold.
        tab.findViewWithTag("1").performClick();
        await(() -> !rows.isEmpty());
        // category 1: seeded question 2 and those asked in these tests
        for (ProblemList.ListBean row : rows) {
            assertTrue(row.title, "2".equals(row.id) || Integer.parseInt(row.id) > 4);
        }

        // Tapping the first row opens ProblemDetailActivity with that question's id as the id
        // extra.
        row(list, 0).performClick();
        Intent detail = next(ask);
        assertEquals(ProblemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.get(0).id, detail.getStringExtra("id"));
    }

    @Test
    public void askingRefusesEmptyFieldsAndSendsAnonymousAsOne() {
        // The controller is kept so the screen can be paused and resumed after publishing, which
        // triggers the reload checked below.
        ActivityController<AskActivity> controller = Robolectric.buildActivity(AskActivity.class).setup();
        AskActivity ask = controller.get();
        List<Fragment> tabs = ask.getSupportFragmentManager().getFragments();
        View problems = tabs.get(0).getView();
        List<ProblemList.ListBean> all = ((FindProblemAdapter) ((RecyclerView) problems.findViewById(R.id.recyclerView)).getAdapter()).getData();
        await(() -> !all.isEmpty());
        problems.findViewById(R.id.tv_filter).performClick();
        problems.findViewWithTag("1").performClick();
        await(() -> !all.isEmpty());
        ((SmartRefreshLayout) problems.findViewById(R.id.refreshLayout)).autoLoadmore();
        idle();
        ask.findViewById(R.id.base_iv_right).performClick();
        PublishAskActivity publish = open(PublishAskActivity.class, next(ask));
        View send = publish.findViewById(R.id.base_tv_right);

        // The publish screen checks its fields in a fixed order: type, then title, then content,
        // with one toast per missing field.
        send.performClick();
        assertEquals("请选择提问类型", toast());
        publish.findViewById(R.id.tv_type).performClick();
        // The type picker's answer is delivered by hand as RESULT_OK with a name and an id.
        shadowOf(publish).receiveResult(next(publish), Activity.RESULT_OK,
                new Intent().putExtra("name", "企业管理").putExtra("id", "1"));
        send.performClick();
        assertEquals("请填写提问标题", toast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("匿名提问：团队怎么带");
        ((EditText) publish.findViewById(R.id.et_price)).setText("0");
        send.performClick();
        assertEquals("请输入提问内容", toast());
        ((EditText) publish.findViewById(R.id.et_content)).setText("新团队磨合期怎么过？");
        // This toggle marks the question anonymous; the server then stores anonymous as 1, as
        // checked on the second tab.
        publish.findViewById(R.id.tv_is_anonymous).performClick();
        send.performClick();
        await(publish::isFinishing);
        assertEquals("发布成功", toast());

        // back on both tabs, even after a load-more, the new question heads the reloaded list, still of the chosen type
        controller.pause().resume();
        // The second tab's list holds the user's own questions; it must also lead with the new
        // question after the resume.
        List<?> mine = ((MyAskProblemAdapter) ((RecyclerView) tabs.get(1).getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
        await(() -> !all.isEmpty() && all.get(0).title.equals("匿名提问：团队怎么带"));
        for (ProblemList.ListBean row : all) {
            assertTrue(row.title, "2".equals(row.id) || Integer.parseInt(row.id) > 4);
        }
        await(() -> !mine.isEmpty() && ((MyAskProblem) mine.get(0)).title.equals("匿名提问：团队怎么带"));
        assertEquals("1", ((MyAskProblem) mine.get(0)).anonymous);
        // After the reload, the screen's isRefresh flag must be cleared.
        assertFalse(ask.isRefresh);
    }

    @Test
    public void likeThenUnlikeTheQuestionAndAnAnswerShowTheCounts() {
        ProblemDetailActivity detail = open(ProblemDetailActivity.class, new Intent().putExtra("id", "4"));
        TextView likes = detail.findViewById(R.id.tv_like_count);
        await(() -> likes.getText().length() > 0);
        // The count is shown as "(n)"; stripping every non-digit turns, say, "(7)" into 7, so the
        // waits below expect "(8)" and then "(7)" again.
        int before = Integer.parseInt(likes.getText().toString().replaceAll("\\D", ""));
        likes.performClick();
        await(() -> likes.getText().toString().equals("(" + (before + 1) + ")"));
        likes.performClick();
        await(() -> likes.getText().toString().equals("(" + before + ")"));

        detail = open(ProblemDetailActivity.class, new Intent().putExtra("id", "2"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        List<ProblemComment> answers = ((CommentAdapter) list.getAdapter()).getData();
        await(() -> !answers.isEmpty());
        ProblemComment answer = answers.get(0);
        // praises_num is a string; a like must raise it by one and set praises_me to 1, and an
        // unlike must undo both.
        int count = Integer.parseInt(answer.praises_num);
        row(list, 0).findViewById(R.id.tv_like_count).performClick();
        await(() -> "1".equals(answer.praises_me));
        assertEquals(String.valueOf(count + 1), answer.praises_num);
        row(list, 0).findViewById(R.id.tv_like_count).performClick();
        await(() -> "0".equals(answer.praises_me));
        assertEquals(String.valueOf(count), answer.praises_num);
    }

    @Test
    public void answerReplyAndDeleteEachChangeTheShownCount() {
        ProblemDetailActivity detail = open(ProblemDetailActivity.class, new Intent().putExtra("id", "3"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        List<ProblemComment> answers = ((CommentAdapter) list.getAdapter()).getData();
        await(() -> !answers.isEmpty());
        int count = Integer.parseInt(text(detail, R.id.tv_comment_count).replaceAll("\\D", ""));

        // Sending an answer raises the shown count by one and puts the new answer at the head of
        // the list.
        send(detail.findViewById(R.id.et_content), "先算清两种身份的税负");
        await(() -> text(detail, R.id.tv_comment_count).equals("(" + (count + 1) + ")")
                && answers.get(0).content.equals("先算清两种身份的税负"));
        // Tapping an answer opens a dialog tagged edit for a reply; the reply also counts, and it
        // becomes the first item.
        row(list, 0).performClick();
        send((EditText) inDialog(detail, "edit", R.id.et_content), "补充：看进项票");
        await(() -> text(detail, R.id.tv_comment_count).equals("(" + (count + 2) + ")")
                && answers.get(0).content.equals("补充：看进项票"));

        int shown = answers.size();
        // Deleting the first item, the reply, drops the list by one and the count from count + 2
        // back to count + 1, leaving the first answer on top.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        await(() -> answers.size() == shown - 1);
        assertEquals("(" + (count + 1) + ")", text(detail, R.id.tv_comment_count));
        assertEquals("先算清两种身份的税负", answers.get(0).content);
    }

    @Test
    public void collectUncollectShareAndOnlyAFailedCollectHidesTheButton() {
        // The question is collected and answered through the presenter first. The detail screen
        // therefore opens already collected, showing the love icon, and with the user's own answer
        // in its list.
        PresenterView view = new PresenterView();
        FindProblemPresenter presenter = new FindProblemPresenter();
        presenter.attachView(view);
        presenter.problemCollectAdd("1");
        view.next(14);
        presenter.answerPro("1", "我的回答");
        view.next(9);

        ProblemDetailActivity detail = open(ProblemDetailActivity.class, new Intent().putExtra("id", "1"));
        ImageView heart = detail.findViewById(R.id.iv_right1);
        View share = detail.findViewById(R.id.iv_right);
        View button = detail.findViewById(R.id.btn_collection);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        List<ProblemComment> answers = ((CommentAdapter) list.getAdapter()).getData();
        await(() -> share.getVisibility() == View.VISIBLE && !answers.isEmpty());
        assertEquals(R.mipmap.resource_love, drawable(heart));
        share.performClick();
        // Sharing goes through the dialog tagged 分享详情到.
        inDialog(detail, "分享详情到", R.id.tv_wx).performClick();
        assertEquals("分享成功", toast());

        // an uncollect or a delete that fails leaves the collect button alone
        presenter.problemCollectCancel("1");
        view.next(17);
        // The presenter has already cancelled the collect, so this heart tap is a second cancel,
        // which the server answers with 您还未收藏.
        heart.performClick();
        await(() -> "您还未收藏".equals(toast()));
        // The answer is deleted through the presenter first, so the row's delete tap meets 回答不存在;
        // the collect button must stay visible after both failures.
        presenter.delComment(answers.get(0).id);
        view.next(19);
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        await(() -> "回答不存在".equals(toast()));
        assertEquals(View.VISIBLE, button.getVisibility());

        // a collect that fails hides it
        presenter.problemCollectAdd("1");
        view.next(14);
        button.performClick();
        await(() -> button.getVisibility() == View.GONE);
        assertEquals("您已收藏", toast());

        // The heart still toggles afterwards: unlove, love, unlove on three taps.
        heart.performClick();
        await(() -> drawable(heart) == R.mipmap.resource_unlove);
        heart.performClick();
        await(() -> drawable(heart) == R.mipmap.resource_love);
        heart.performClick();
        await(() -> drawable(heart) == R.mipmap.resource_unlove);
    }
}
