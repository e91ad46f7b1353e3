/*
 * Shows one avatar per person from an Effect result, turning each person's head value into an
 * image URL with ResponseUtils.getImageUrlPath and loading it through GlideUtil.showAvatar; no
 * click handling is bound.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.userinfo.model.Effect;

import java.util.List;

public class ShowAvatarAdapter extends BaseQuickAdapter<Effect.PersonsBean, BaseViewHolder> {


    public ShowAvatarAdapter(int layoutResId, @Nullable List<Effect.PersonsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Effect.PersonsBean item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
    }

}
