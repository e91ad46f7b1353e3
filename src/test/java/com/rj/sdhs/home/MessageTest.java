/*
 * Walks a newly registered user from the home fragment's message icon into MessageActivity and
 * checks its tabs. The first tab has a single row and shows its badge after a refresh. In another
 * tab, the first row opens MessageDetailActivity with that row's bean, the badge then reads one
 * less than the row count, and the second row can be deleted. The Ui helpers do the waiting,
 * tapping and layout, and refresh runs a refresh and then a load-more.
 */
package com.rj.sdhs.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.home.activity.MessageActivity;
import com.rj.sdhs.ui.home.activity.MessageDetailActivity;
import com.rj.sdhs.ui.home.fragment.MessageFragment;
import com.rj.sdhs.ui.home.model.MessageList;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.rj.sdhs.home.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTest {

    @Test
    public void messagesShowPerTypeWithUnreadCountsOpenAndDelete() {
        newUser("13960000631");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_message));
        MessageActivity messages = enter(main, MessageActivity.class);
        await(() -> text(messages, R.id.tv_1).equals("课程消息"));
        View course = fragment(messages, MessageFragment.class).getView();
        assertEquals(1, rows(course.findViewById(R.id.recyclerView), 1).getItemCount());
        refresh(course);
        assertEquals("1", text(messages, R.id.iv_flag1));

        click(messages.findViewById(R.id.tv_5));
        View all = fragment(messages, MessageFragment.class).getView();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // count is read before any row is opened or deleted; both the badge and the final size are
        // checked against it.
        List<MessageList.MessageBean> rows = Ui.<MessageList.MessageBean>rows(list, 3).getData();
        int count = rows.size();
        click(row(list, 0).findViewById(R.id.layout_content));
        MessageDetailActivity detail = enter(messages, MessageDetailActivity.class);
        assertEquals(rows.get(0).id, ((MessageList.MessageBean) detail.getIntent().getSerializableExtra("message")).id);
        refresh(all);
        // With three rows, opening one must leave the badge at "2".
        assertEquals(String.valueOf(count - 1), text(messages, R.id.iv_flag5));

        click(row(list, 1).findViewById(R.id.tv_delete));
        awaitToast("删除成功");
        assertEquals(count - 1, rows.size());
    }

    /** Pulls to refresh, then asks for the next page; each reply stops its spinner. */
    private static void refresh(View fragment) {
        SmartRefreshLayout layout = fragment.findViewById(R.id.refreshLayout);
        // autoRefresh and autoLoadmore report whether the layout started; asserting them keeps
        // settles from passing on a layout that never moved.
        assertTrue(layout.autoRefresh());
        settles(layout);
        assertTrue(layout.autoLoadmore());
        settles(layout);
    }
}
