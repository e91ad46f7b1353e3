/*
 * Callback that receives only the list position of the row whose SMS action was tapped.
 */
package com.rj.sdhs.ui.friends.listener;

public interface SendSMSListener {
    void sendSms(int position);
}
