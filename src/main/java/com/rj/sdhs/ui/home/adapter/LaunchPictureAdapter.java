/*
 * Shows one image per row by passing each string, a local path, to GlideUtil together with the
 * row's iv_picture view; the caller supplies the row layout and the list.
 */
package com.rj.sdhs.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;

import java.util.List;

/**
 * 发起活动的详情图片: one picture per row, from its local path.
 */
public class LaunchPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LaunchPictureAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.show(mContext, item, (ImageView) helper.getView(R.id.iv_picture));
    }
}
