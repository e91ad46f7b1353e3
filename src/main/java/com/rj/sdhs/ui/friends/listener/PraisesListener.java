/*
 * Callbacks for adding or cancelling a like, each receiving the item id and its list position.
 */
package com.rj.sdhs.ui.friends.listener;

public interface PraisesListener {
    void onClickPraises(String id, int position);
    void onClickPraisesCancel(String id, int position);
}
