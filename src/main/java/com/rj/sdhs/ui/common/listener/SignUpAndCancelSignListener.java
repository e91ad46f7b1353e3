/*
 * A callback pair that passes an item id together with the position of that item in its list.
 */
package com.rj.sdhs.ui.common.listener;

public interface SignUpAndCancelSignListener {
    void signUp(String id, int itemPosition);
    void cancelSign(String id, int itemPosition);
}
