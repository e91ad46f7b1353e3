/*
 * Binds each tribe to a row showing its logo and name. The logo path is turned into a full URL by
 * ResponseUtils and loaded through GlideUtil's avatar style.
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
import com.rj.sdhs.ui.home.model.Tribe;

import java.util.List;

public class TribeLabelAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {

    public TribeLabelAdapter(@LayoutRes int layoutResId, @Nullable List<Tribe> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tribe item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.logo), (ImageView) helper.getView(R.id.iv_label));
        helper.setText(R.id.tv_label, item.name);
    }
}
