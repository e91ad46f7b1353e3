/*
 * Callback that receives a user id, fired to open that user's home page.
 */
package com.rj.sdhs.ui.friends.listener;

public interface OnSeeHomePageListener {
    //点击进入用户首页
    void onSeeHomePage(String userid);
}
