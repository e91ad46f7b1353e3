/*
 * Declares a single no-argument callback for loading more items.
 */
package com.landavan.baserecyclerviewadapterlibrary.listener;

public interface OnLoadMoreListener {
    /**
     * 加载更多回调
     */
    void onLoadMore();
}
