/*
 * Exercises the article screen and its comment list. The first test loads article 4 and checks
 * that the web view loaded a page from the sdhs.host property. It then posts, likes and deletes a
 * comment and calls the page's image bridge to reach ShowWebImageActivity. The second test seeds
 * eleven comments on article 5 through HomePresenter and checks paging of ten, then one. It also
 * checks the refusal of an empty comment and that a row on article 1 hides its delete button. send
 * fills the input and fires the editor's send action.
 */
package com.rj.sdhs.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.home.activity.ReadDetailActivity;
import com.rj.sdhs.ui.home.activity.ShowWebImageActivity;
import com.rj.sdhs.ui.home.model.ReadComment;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import static com.rj.sdhs.home.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadTest extends AppTest {

    @Test
    public void articleTakesCommentsLikesAndOpensItsPictures() {
        newUser("13960000611");
        offline(() -> click(open(ReadDetailActivity.class, id(4)).findViewById(R.id.base_iv_right)));
        ReadDetailActivity read = open(ReadDetailActivity.class, id(4));
        await(() -> text(read, R.id.tv_summary).equals("老板的时间应该花在哪里"));
        WebView web = read.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(System.getProperty("sdhs.host")));

        send(read, "受教了");
        awaitToast("评论成功");
        RecyclerView list = read.findViewById(R.id.recyclerView);
        // The adapter's data list; the like and delete checks below read these same bean objects.
        List<ReadComment> comments = Ui.<ReadComment>rows(list, 1).getData();
        assertEquals("受教了", comments.get(0).contents);
        assertEquals("", text(read, R.id.et_content));

        click(row(list, 0).findViewById(R.id.tv_like_count));
        // Both the own-like flag and the like count on the same bean must become "1".
        await(() -> "1".equals(comments.get(0).praise_me) && "1".equals(comments.get(0).praise_num));
        click(row(list, 0).findViewById(R.id.iv_delete));
        awaitToast("删除成功");
        assertTrue(comments.isEmpty());

        ((ReadDetailActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner")).openImage("http://127.0.0.1/a.png");
        assertEquals("http://127.0.0.1/a.png", enter(read, ShowWebImageActivity.class).getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void commentsComeTenAPageOnlyOwnAreDeletableAndEmptyIsRefused() {
        newUser("13960000612");
        PresenterView view = new PresenterView();
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view);
        // Eleven is one more than the first page holds, so load-more has exactly one comment to
        // bring.
        for (int i = 0; i < 11; i++) {
            presenter.readCommentAdd(5, "第" + i + "条");
            view.next(9100);
        }
        ReadDetailActivity read = open(ReadDetailActivity.class, id(5));
        RecyclerView list = read.findViewById(R.id.recyclerView);
        List<ReadComment> comments = Ui.<ReadComment>rows(list, 10).getData();
        assertEquals(10, comments.size());
        assertTrue(((SmartRefreshLayout) read.findViewById(R.id.refreshLayout)).autoLoadmore());
        await(() -> comments.size() == 11);

        send(read, "");
        awaitToast("请输入评论内容");

        ReadDetailActivity others = open(ReadDetailActivity.class, id(1));
        RecyclerView otherList = others.findViewById(R.id.recyclerView);
        rows(otherList, 2);
        // assertNotEquals lets the hidden button be either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, row(otherList, 0).findViewById(R.id.iv_delete).getVisibility());
    }

    /** Types the comment and presses the keyboard's send. */
    private static void send(ReadDetailActivity read, String comment) {
        EditText input = read.findViewById(R.id.et_content);
        input.setText(comment);
        input.requestFocus();
        shadowOf(read).setCurrentFocus(input);
        // 4 is EditorInfo.IME_ACTION_SEND, the action the keyboard's send key reports.
        input.onEditorAction(4);
    }
}
