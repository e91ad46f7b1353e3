/*
 * Caches chat-user profiles by chat username in a lazily created, process-wide singleton.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天里其他用户的资料，按环信用户名缓存
 */
public class HxHelper {

    private static HxHelper instance;

    private final Map<String, EaseUser> users = new HashMap<>();

    private HxHelper() {
    }

    public static synchronized HxHelper getInstance() {
        if (instance == null) {
            instance = new HxHelper();
        }
        return instance;
    }

    /**
     * On a miss, creates a bare EaseUser for that name and stores it, so later lookups of the same
     * name return that same object.
     */
    public synchronized EaseUser getUser(String username) {
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
