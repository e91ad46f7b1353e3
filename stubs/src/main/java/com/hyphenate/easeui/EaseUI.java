// Stand-in for the Hyphenate EaseUI kit: EaseUI, the UI kit's entry point and its user profile provider.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    private static EaseUI instance;

    private Context appContext;
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Returns false when it was already initialised.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return false;
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /**
     * Gives the chat UI the name and avatar of a user.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
