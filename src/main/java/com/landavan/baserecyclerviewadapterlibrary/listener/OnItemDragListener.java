/*
 * Callbacks for dragging a list item: at start and end with its position, and while moving with
 * the source and target holders and positions.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
