/*
 * Callback for a long press on a list item, given its view, data and position.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.view.View;

public interface OnItemLongClickListener<Dao> {
    void onItemLongClickListener(View view, Dao data, int position);
}
