/*
 * Lists Note items in a draggable adapter whose rows show a title, the content and a publish time.
 * Delete, open and share actions go to an ItemClickListener supplied at construction. The note's
 * isExpand flag puts each row in one of two modes: a swipe menu with the inline delete button
 * hidden, or a visible inline delete button with swiping turned off. Both delete buttons report
 * the same note id.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.ui.userinfo.model.Note;

import java.util.List;

public class NoteAdapter extends BaseItemDraggableAdapter<Note, BaseViewHolder> {
    private ItemClickListener mItemClickListener;

    public NoteAdapter(@LayoutRes int layoutResId, @Nullable List<Note> data, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        mItemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Note item) {
        // The time text comes from DateUtil.getPublishTime, given the note's add_time and the
        // shared BaseApp.mTime value.
        helper.setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
        SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe);
        // Swiping and the inline button are set in both branches, so a recycled row never keeps
        // the other mode's state.
        if (item.isExpand) {
            swipeLayout.setSwipeEnable(false);
            helper.getView(R.id.tv_delete1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete1).setOnClickListener(v -> {
                mItemClickListener.delete(item.id);
            });
        } else {
            swipeLayout.setSwipeEnable(true);
            helper.getView(R.id.tv_delete1).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            mItemClickListener.delete(item.id);
        });

        // Open and share pass the bound Note object itself rather than a position.
        helper.getView(R.id.layout_content).setOnClickListener(v -> mItemClickListener.onItemClick(item));

        helper.getView(R.id.iv_share).setOnClickListener(v -> mItemClickListener.share(item));
    }

    /**
     * Defines the callbacks the row buttons invoke. delete receives the note's id string, and
     * onItemClick and share receive the Note object.
     */
    public interface ItemClickListener {
        void delete(String ids);

        void onItemClick(Note note);

        void share(Note note);
    }
}
