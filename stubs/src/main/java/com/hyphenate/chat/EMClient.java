// Stand-in for the Hyphenate chat SDK: EMClient, the chat client; no network, the session is kept in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** error codes the SDK reports */
    private static final int ERROR_INVALID_USER_NAME = 101;
    private static final int ERROR_INVALID_PASSWORD = 102;
    private static final int ERROR_USER_ALREADY_LOGIN = 200;
    private static final int ERROR_NOT_INITIALIZED = 1;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.options = options == null ? new EMOptions() : options;
        // nothing is kept between runs of the app, so each start begins signed out
        currentUser = null;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Any non-empty name and password succeed with no server check, and the callback runs at once
     * on the calling thread. The SDK instead checks the account with its server and calls back
     * from another thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        int code = 0;
        String error = null;
        synchronized (this) {
            if (context == null) {
                code = ERROR_NOT_INITIALIZED;
                error = "SDK is not initialized";
            } else if (TextUtils.isEmpty(username)) {
                code = ERROR_INVALID_USER_NAME;
                error = "username is empty";
            } else if (TextUtils.isEmpty(password)) {
                code = ERROR_INVALID_PASSWORD;
                error = "password is empty";
            } else if (currentUser != null) {
                code = ERROR_USER_ALREADY_LOGIN;
                error = "User is already login";
            } else {
                currentUser = username;
            }
        }
        log("login " + username + (error == null ? " ok" : " failed: " + error));
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    /**
     * unbindToken is ignored, and onSuccess is called at once on the calling thread.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        log("logout");
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    private void log(String message) {
        if (debugMode) {
            Log.d("EMClient", message);
        }
    }
}
