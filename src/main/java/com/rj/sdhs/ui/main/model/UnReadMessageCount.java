/*
 * Holds a single unread-message count.
 */
package com.rj.sdhs.ui.main.model;

public class UnReadMessageCount {

    /**
     * count : 88
     */

    public int count;

}
