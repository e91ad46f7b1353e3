/*
 * Adapter for an activity's image list. Each row only loads the item's image, resolved to a full
 * URL by ResponseUtils, into its picture view through GlideUtil.
 */
package com.rj.sdhs.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.home.model.ActivityDetail;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<ActivityDetail.ImagesBean, BaseViewHolder> {

    public PictureAdapter(@LayoutRes int layoutResId, @Nullable List<ActivityDetail.ImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetail.ImagesBean item) {
        // Rows keep no other state, so rebinding a recycled row simply replaces the loaded image.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.image), (ImageView) helper.getView(R.id.iv_picture));
    }
}
