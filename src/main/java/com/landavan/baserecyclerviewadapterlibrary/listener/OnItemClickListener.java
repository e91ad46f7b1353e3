/*
 * Callback for a click on a list item, given its view, data and position.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.view.View;

public interface OnItemClickListener<Dao> {
    void onItemClickListener(View view, Dao data, int position);
}
