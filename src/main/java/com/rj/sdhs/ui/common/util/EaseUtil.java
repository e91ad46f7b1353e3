/*
 * Wraps the Hyphenate chat client: it logs in with the stored chat credentials, and it opens the
 * chat screen with a fixed customer-service user id. Login is asynchronous, so callers learn of
 * success only through the listener.
 */
package com.rj.sdhs.ui.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.ui.friends.activities.FriendsChatActivity;

/***环信聊天工具类*/
public class EaseUtil {
    public static void loginEase(EaseLoginSuccessCallBackListener listener) {
        // Without both a stored name and a stored password, no login is attempted and the listener
        // is never called.
        if (TextUtils.isEmpty(ConstantsForUser.getEaseName()) || TextUtils.isEmpty(ConstantsForUser.getEasePwd())) {
            return;
        }
        EMClient.getInstance().login(ConstantsForUser.getEaseName(), ConstantsForUser.getEasePwd(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.d("easeLogin", "onSuccess");
                ConstantsForUser.saveEaseSuccessFlag();
                // The listener runs before local conversations and groups are loaded into memory,
                // so it should not rely on them being available yet.
                listener.easeLoginSuccessCallBack();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // On error the listener is not called, so callers waiting on it get no signal.
                Log.d("easeLogin", "onErrorcode" + code + "error" + message);
                ConstantsForUser.saveEaseSuccessFlag();
            }
        });
    }

    public interface EaseLoginSuccessCallBackListener {
        void easeLoginSuccessCallBack();
    }


    public static void startChatForKeFu(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", "app_kefu");
        IntentUtil.startActivityWithBundle(activity, FriendsChatActivity.class, bundle, false);
    }


}
