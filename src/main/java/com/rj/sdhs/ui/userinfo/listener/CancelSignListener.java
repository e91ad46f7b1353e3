/*
 * Callback pair for signing up to a course or cancelling that sign-up, each call given a course id
 * and a position.
 */
package com.rj.sdhs.ui.userinfo.listener;

/**
 * 取消报名、点击报名
 */

public interface CancelSignListener {
    void signUp(String currId,int position);
    void cancelSign(String currId,int position);

}
