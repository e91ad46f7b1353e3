/*
 * Callbacks across a swipe of a list item: when it starts, when the swipe completes, when the view
 * is cleared, and on each move with a canvas, the dX and dY offsets, and whether the touch is
 * still active.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder,
                           float dX, float dY, boolean isCurrentlyActive);
}
