/*
 * Callback that receives an item id and its list position when pass is tapped.
 */
package com.rj.sdhs.ui.friends.listener;

public interface PassVerifyListener {
    void onClickPass(String id, int position);
}
