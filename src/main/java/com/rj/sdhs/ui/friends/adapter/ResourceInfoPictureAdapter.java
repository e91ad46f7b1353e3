/*
 * Binds each image entry of a ResourceInfo to a picture row. The stored image path is resolved
 * through ResponseUtils.getImageUrlPath and loaded into iv_picture with GlideUtil.show, not the
 * avatar loader. The adapter keeps no state beyond the base adapter's list, and it attaches no
 * click handling.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.friends.model.ResourceInfo;

import java.util.List;

public class ResourceInfoPictureAdapter extends BaseQuickAdapter<ResourceInfo.ImagesBean, BaseViewHolder> {
    public ResourceInfoPictureAdapter(@LayoutRes int layoutResId, @Nullable List<ResourceInfo.ImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceInfo.ImagesBean item) {
        // The path is resolved again on every bind, so a recycled row always loads the current
        // item's picture.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.image), ((ImageView) helper.getView(R.id.iv_picture)));
    }
}
