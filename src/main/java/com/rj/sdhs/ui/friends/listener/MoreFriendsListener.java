/*
 * Callback with no arguments, fired when more friends of a user are requested.
 */
package com.rj.sdhs.ui.friends.listener;

public interface MoreFriendsListener {
    //查看用户的更多朋友
    void moreSeeFriendsClick();
}
