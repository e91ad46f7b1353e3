/*
 * Shows each Edp item as a row with a thumbnail and a name; ResponseUtils turns the thumb value
 * into an image path before GlideUtil loads it into the picture view.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.course.model.Edp;

import java.util.List;

public class EdpAdapter extends BaseQuickAdapter<Edp, BaseViewHolder> {
    public EdpAdapter(@LayoutRes int layoutResId, @Nullable List<Edp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Edp item) {
        // The layout given to the constructor must hold iv_picture as an ImageView, or this cast
        // fails.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_name, item.name);
    }
}
