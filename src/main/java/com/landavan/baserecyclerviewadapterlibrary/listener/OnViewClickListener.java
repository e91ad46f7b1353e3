/*
 * Callback for a click on a view, passing the related data and position.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.view.View;

public interface OnViewClickListener<Dao> {
    void onViewClick(View view, Dao data, int position);
}
