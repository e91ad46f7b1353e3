/*
 * Touch callback on a view with the motion event, the position and the data, in that order.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.view.MotionEvent;
import android.view.View;

public interface OnViewTouchListener<Dao> {
    void onViewTouch(View view, MotionEvent motionEvent, int position, Dao data);
}
