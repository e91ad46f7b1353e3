package com.rj.sdhs.friends;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.friends.activities.FriendsChatActivity;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.activities.SeeBigAvatarActivity;
import com.rj.sdhs.ui.friends.activities.VerifyApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rj.sdhs.friends.FriendsScreens.find;
import static com.rj.sdhs.friends.FriendsScreens.first;
import static com.rj.sdhs.friends.FriendsScreens.next;
import static com.rj.sdhs.friends.FriendsScreens.signInAs;
import static com.rj.sdhs.friends.FriendsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTest {

    static HomePageActivity homePage(String id) {
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("id", id)).setup().get();
        await(() -> text(page, R.id.tv_name).length() > 0);
        return page;
    }

    /** Opens the chat as its caller does, sends text and gives the screen. */
    static Activity chat(Intent intent, String message) {
        Activity chat = Robolectric.buildActivity(FriendsChatActivity.class, intent).setup().get();
        View root = chat.findViewById(R.id.layout_content);
        ((EditText) first(root, EditText.class)).setText(message);
        find(root, "发送").performClick();
        return chat;
    }

    @Test
    public void friendsPageOpensTheChatAndTheTextStaysInTheConversation() {
        signInAs("13800000001");
        HomePageActivity page = homePage("2");
        assertEquals("【经营实战一班】", text(page, R.id.tv_class));
        assertEquals("聊天", text(page, R.id.tv_chat_or_add));

        page.findViewById(R.id.iv_avatar).performClick();
        Intent avatar = next(page);
        assertEquals(SeeBigAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertTrue(avatar.getStringExtra("result").endsWith("/uploads/seed/avatar2.png"));

        page.findViewById(R.id.tv_chat_or_add).performClick();
        Intent intent = next(page);
        assertEquals(FriendsChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sdhs2", intent.getStringExtra("userId"));
        assertEquals("林晓梅", intent.getStringExtra("extra_friends_name"));
        assertEquals("【经营实战一班】", intent.getStringExtra("extra_class_name"));

        chat(intent, "林总，周末的课见");
        assertTrue(EaseChatFragment.conversation("sdhs2").contains("林总，周末的课见"));
        // Opened again, the conversation shows what was sent.
        Activity again = Robolectric.buildActivity(FriendsChatActivity.class, intent).setup().get();
        assertNotNull(find(again.findViewById(R.id.layout_content), "林总，周末的课见"));
    }

    @Test
    public void supportChatOpensWithTheSupportAccount() {
        signInAs("13800000001");
        HomePageActivity page = homePage("2");
        EaseUtil.startChatForKeFu(page);
        Intent intent = next(page);
        assertEquals("app_kefu", intent.getStringExtra("userId"));
        chat(intent, "课程怎么报名？");
        assertEquals("课程怎么报名？", EaseChatFragment.conversation("app_kefu").get(0));
    }

    @Test
    public void strangersPageOffersAddingInsteadOfChat() {
        signInAs("13800000001");
        HomePageActivity page = homePage("4");
        TextView button = page.findViewById(R.id.tv_chat_or_add);
        assertEquals("添加好友", button.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_break_up).getVisibility());
        button.performClick();
        Intent apply = next(page);
        assertEquals(VerifyApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("4", apply.getStringExtra("id"));
    }
}
