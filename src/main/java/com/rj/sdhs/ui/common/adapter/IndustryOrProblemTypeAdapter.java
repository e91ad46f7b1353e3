/*
 * Binds Classify items to a label whose text is the item's name and whose colour comes from
 * resource da0023 when isSelect is true and g323232 otherwise.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

public class IndustryOrProblemTypeAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {
    public IndustryOrProblemTypeAdapter(@LayoutRes int layoutResId, @Nullable List<Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.name);
        // Both colours are applied explicitly because a recycled view would otherwise keep the
        // colour of the row it showed before.
        if (item.isSelect) {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
        } else {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
        }
    }
}
