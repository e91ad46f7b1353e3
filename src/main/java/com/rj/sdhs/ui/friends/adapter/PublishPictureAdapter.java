/*
 * Shows each image string as a thumbnail with a visible delete icon, and reports delete taps to
 * the OnItemListener given at construction.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;

import java.util.List;

public class PublishPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Called on each delete tap without a null check.
     */
    private OnItemListener mOnItemListener;


    public PublishPictureAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, OnItemListener onItemListener) {
        super(layoutResId, data);
        mOnItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.show(mContext,item, (ImageView) helper.getView(R.id.iv_picture));
        // The position is read when tapped, not when bound, so it stays correct after earlier
        // pictures are removed.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> mOnItemListener.onDeleteClick(helper.getLayoutPosition()));
        helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
    }

    /**
     * position is the tapped row's layout position.
     */
    public interface OnItemListener {
        void onDeleteClick(int position);
    }
}
