/*
 * Binds picture URLs to tiles with the same listener contract as NotePictureAdapter, but chooses
 * the add-picture tile by position rather than by value. Below layout position 8, the last entry
 * of the data list becomes the add tile whatever its string is, and that string is never loaded.
 * Other items load through GlideUtil, show the delete icon, and report see and delete taps with
 * their layout position.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;

import java.util.List;

public class NotePictureAdapterNew extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemListener mOnItemListener;

    public NotePictureAdapterNew(@LayoutRes int layoutResId, @Nullable List<String> data,OnItemListener onItemListener) {
        super(layoutResId, data);
        mOnItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getLayoutPosition() < 8) {
            // Example: with four entries, size 4 equals position 3 plus 1, so position 3 is the
            // add tile and positions 0 to 2 show pictures; with nine entries the last sits at
            // position 8, fails the outer check and shows as a picture.
            if (getData().size() == helper.getLayoutPosition() + 1) {
                ((ImageView) helper.getView(R.id.iv_picture)).setImageResource(R.mipmap.mine_note_add_picture);
                helper.getView(R.id.iv_picture).setOnClickListener(v -> {
                    mOnItemListener.onAddClick();
                });
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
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
        } else {
            // Reached only from position 8 on, so no tile here ever becomes the add tile.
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
