/*
 * Watches a RecyclerView's scrolling: it pauses Glide image requests for the stored context while
 * the list is dragged or settling and resumes them when it comes to rest. On each scroll step it
 * also reports the first and last visible adapter positions to an optional callback.
 */
package com.rj.sdhs.common.widget.recycleviewattr;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView的滚动监听
 */

public class AutoLoadScrollListener extends RecyclerView.OnScrollListener {
    private Context mContext;
    /**
     * Null when built with the one-argument constructor, and then no positions are reported until
     * setScrollToFirstListener is called.
     */
    private ScrollToFirstListener listener;
    public AutoLoadScrollListener(Context context) {
        mContext = context;
    }


    public AutoLoadScrollListener(Context context,ScrollToFirstListener listener) {
        mContext = context;
        this.listener=listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, offer these
        // lookups; any other layout manager gets no callback.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
            if (this.listener != null) {
                    this.listener.get(firstVisibleItem,lastVisibleItem);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling both pause loading, so images load only once scrolling stops.
        switch (newState) {
            //闲置状态
            case RecyclerView.SCROLL_STATE_IDLE:
                Glide.with(mContext).resumeRequests();
                break;
            //拖动状态
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Glide.with(mContext).pauseRequests();
                break;
            //惯性滚动
            case RecyclerView.SCROLL_STATE_SETTLING:
                Glide.with(mContext).pauseRequests();
                break;
        }
    }

    public void setScrollToFirstListener(ScrollToFirstListener listener){
        this.listener=listener;
    }

    public interface ScrollToFirstListener {
        void get(int firstVisibleItem, int lastVisibleItem);
    }
}
