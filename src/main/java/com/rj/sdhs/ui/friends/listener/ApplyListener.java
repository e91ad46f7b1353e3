/*
 * Callback with no arguments, fired when the apply control is tapped.
 */
package com.rj.sdhs.ui.friends.listener;

public interface ApplyListener {
    /**
     * 申请点击
     */
     void applyClick();

}
