/*
 * Fills each purchased-course row with the course name, purchase time and a thumbnail, plus a
 * notes button showing the note count. The button reports the course id, its category, its list
 * index and whether the category is "2" to OnClickNoteListener.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.userinfo.model.BuyCourse;

import java.util.List;

public class BuyCourseAdapter extends BaseQuickAdapter<BuyCourse, BaseViewHolder> {

    private OnClickNoteListener mOnClickNoteListener;

    public BuyCourseAdapter(@LayoutRes int layoutResId, @Nullable List<BuyCourse> data, OnClickNoteListener l) {
        super(layoutResId, data);
        mOnClickNoteListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCourse item) {
        helper.setText(R.id.tv_title, item.cname)
                .setText(R.id.tv_time, "购买时间: " + ResponseUtils.stampToDate(item.add_time));
        String url;
        // For category "4" the thumb is used as a complete URL; for every other category it is
        // first passed through getImageUrlPath.
        if (TextUtils.equals("4", item.catid)) {
            url = item.thumb;
        } else {
            url = ResponseUtils.getImageUrlPath(item.thumb);
        }
        GlideUtil.show(mContext, url, (ImageView) helper.getView(R.id.iv_picture));

        // Subtracting the header count turns the layout position into an index in the data list.
        // It is captured at bind time, so it goes stale if items shift without a rebind.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.getView(R.id.tv_notes).setOnClickListener(v->{
            // TextUtils.equals accepts null, so a missing catid simply gives isCatTwo false.
            if (TextUtils.equals(item.catid, "2")) {
                mOnClickNoteListener.onClick(item.curriulumid, item.catid, position, true);
            } else {
                mOnClickNoteListener.onClick(item.curriulumid, item.catid, position, false);
            }
        });
        helper.setText(R.id.tv_notes, "我的笔记(" + item.note_count + ")");

    }

    public interface OnClickNoteListener {
        /**
         * noteId receives the item's curriulumid, not a note id.
         */
        void onClick(String noteId, String catId, int position, boolean isCatTwo);
    }
}
