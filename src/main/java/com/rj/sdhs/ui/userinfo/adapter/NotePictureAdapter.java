/*
 * Binds a list of strings to picture tiles, each with a picture view and a delete icon, and
 * forwards taps to the OnItemListener given at construction. In each row bound below layout
 * position 17, an item equal to "first" gets the add-picture drawable, an add callback and a
 * hidden delete icon. Every other item is loaded through GlideUtil and gets see and delete
 * callbacks that carry its layout position. setData refills the adapter's own list and redraws the
 * whole grid.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;

import java.util.List;

/**
 * Grid of picture URLs for a note. While its position is below 17, the "first" entry shows as the
 * add-picture tile and its string is never loaded.
 */
public class NotePictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Every tile tap is routed here, and the click lambdas call it without a null check, so it
     * must be set before any tile is tapped.
     */
    private OnItemListener mOnItemListener;

    public NotePictureAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,OnItemListener onItemListener) {
        super(layoutResId, data);
        mOnItemListener = onItemListener;
    }

    /**
     * Clears and refills the adapter's existing list instead of swapping references, then notifies
     * a full redraw, since no per-item change is computed.
     */
    public  void setData(List<String> data){
        if (mData!=null){
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // From position 17 on, the else branch treats every item as a picture URL, including one
        // equal to "first".
        if (helper.getLayoutPosition() < 17) {
            if (TextUtils.equals(item, "first")) {
                ((ImageView) helper.getView(R.id.iv_picture)).setImageResource(R.mipmap.mine_note_add_picture);
                helper.getView(R.id.iv_picture).setOnClickListener(v -> {
                    mOnItemListener.onAddClick();
                });
                // Hidden here and shown in the other branches because a recycled holder keeps the
                // visibility from its previous bind.
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                GlideUtil.show(mContext, item, (ImageView) helper.getView(R.id.iv_picture));
                helper.getView(R.id.iv_picture).setOnClickListener(v -> {
                    // The position is read when the tile is tapped, not when it is bound, so it
                    // follows later inserts or removals that shift the tile.
                    mOnItemListener.onSeeClick(helper.getLayoutPosition());
                });
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    mOnItemListener.onDeleteClick(helper.getLayoutPosition());
                });
            }
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            GlideUtil.show(mContext, item, (ImageView) helper.getView(R.id.iv_picture));
            helper.getView(R.id.iv_picture).setOnClickListener(v -> {
                mOnItemListener.onSeeClick(helper.getLayoutPosition());
            });
            helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                mOnItemListener.onDeleteClick(helper.getLayoutPosition());
            });
        }
    }

    public interface OnItemListener{
        public void onAddClick();
        public void onSeeClick(int position);
        public void onDeleteClick(int position);
    }
}
