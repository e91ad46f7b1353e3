/*
 * Binds PublishResources.ImageBean items to picture rows in the same way
 * ResourceInfoPictureAdapter binds ResourceInfo images. Each item's image path is resolved through
 * ResponseUtils.getImageUrlPath and loaded into iv_picture with GlideUtil.show.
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
import com.rj.sdhs.ui.friends.model.PublishResources;

import java.util.List;

public class ResourcePictureAdapter extends BaseQuickAdapter<PublishResources.ImageBean, BaseViewHolder> {
    public ResourcePictureAdapter(@LayoutRes int layoutResId, @Nullable List<PublishResources.ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishResources.ImageBean item) {
        // Only iv_picture is touched, so the row layout must contain that id; no click handling is
        // attached here.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.image), ((ImageView) helper.getView(R.id.iv_picture)));
    }
}
