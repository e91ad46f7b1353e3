/*
 * Callback for an invite click, carrying the resource id and the item's position.
 */
package com.rj.sdhs.ui.main.listener;

public interface InviteListener {
    void onClickInvite(String resourcesId, int position);
}
