/*
 * Checks a friend's home page and the chat it opens. The avatar and chat buttons start their
 * screens with the friend's ids and names, and text sent in the chat shows both in its view and in
 * the conversation. The support chat started through EaseUtil is checked the same way. homePage
 * waits for the name to load, and chat builds the chat screen from a captured intent and sends one
 * message.
 */
package com.rj.sdhs.friends;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.friends.activities.FriendsChatActivity;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.activities.SeeBigAvatarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ChatTest extends FriendsScreens {

    static HomePageActivity homePage(String id) {
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("id", id)).setup().get();
        await(() -> text(page, R.id.tv_name).length() > 0);
        return page;
    }

    /** Opens the chat as its caller does and sends text, which then shows in the conversation. */
    static void chat(Intent intent, String message) {
        // Built from the captured intent, the chat screen gets the same extras its caller set.
        View root = Robolectric.buildActivity(FriendsChatActivity.class, intent).setup().get().findViewById(R.id.layout_content);
        ((EditText) first(root, EditText.class, null)).setText(message);
        find(root, "发送").performClick();
        // The sent text must appear as a view in the same tree.
        assertNotNull(find(root, message));
    }

    @Test
    public void friendsPageAndSupportOpenTheChatWhereSentTextShows() {
        signInAs("13800000001");
        HomePageActivity page = homePage("2");
        assertEquals("【经营实战一班】", text(page, R.id.tv_class));
        assertEquals("聊天", text(page, R.id.tv_chat_or_add));

        page.findViewById(R.id.iv_avatar).performClick();
        Intent avatar = next(page);
        assertEquals(SeeBigAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        // Using endsWith leaves the server address out of the check.
        assertTrue(avatar.getStringExtra("result").endsWith("/uploads/seed/avatar2.png"));

        page.findViewById(R.id.tv_chat_or_add).performClick();
        Intent intent = next(page);
        assertEquals(FriendsChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat user id is the friend id with the sdhs prefix, so friend 2 becomes sdhs2.
        assertEquals("sdhs2", intent.getStringExtra("userId"));
        assertEquals("林晓梅", intent.getStringExtra("extra_friends_name"));
        assertEquals("【经营实战一班】", intent.getStringExtra("extra_class_name"));

        chat(intent, "林总，周末的课见");
        // The message must also be held in the conversation for sdhs2.
        assertTrue(EaseChatFragment.conversation("sdhs2").contains("林总，周末的课见"));

        // Support, as the course pages open it.
        EaseUtil.startChatForKeFu(page);
        Intent support = next(page);
        assertEquals("app_kefu", support.getStringExtra("userId"));
        // The support chat must show a sent message in the same way.
        chat(support, "课程怎么报名？");
    }
}
