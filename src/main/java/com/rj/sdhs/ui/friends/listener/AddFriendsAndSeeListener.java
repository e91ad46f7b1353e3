/*
 * Callbacks for tapping add-friend on a user and for opening that user's home page.
 */
package com.rj.sdhs.ui.friends.listener;

public interface AddFriendsAndSeeListener {
    //添加好友
    void addClick(String applyToUserId);
    //点击进入用户首页
    void seeHomePage(String userid);
}
