package com.rj.sdhs.ui.friends.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.HxHelper;
import com.rj.sdhs.R;

/**
 * 聊天: the conversation with the chat account of the "userId" extra ("app_kefu" for support),
 * shown by the chat kit's EaseChatFragment, which takes the same extras as its arguments.
 */
public class FriendsChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_content);
        setContentView(container);

        String userId = getIntent().getStringExtra("userId");
        // The other side's name and avatar, which the chat rows take from HxHelper.
        EaseUser friend = HxHelper.getInstance().getUser(userId);
        String name = getIntent().getStringExtra("extra_friends_name");
        if (!TextUtils.isEmpty(name)) {
            String className = getIntent().getStringExtra("extra_class_name");
            friend.setNickname(className == null ? name : name + className);
            friend.setAvatar(getIntent().getStringExtra("extra_friends_cover"));
        } else if (TextUtils.equals(userId, "app_kefu")) {
            friend.setNickname("在线客服");
        }

        if (savedInstanceState == null) {
            EaseChatFragment chatFragment = new EaseChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, chatFragment).commit();
        }
    }
}
