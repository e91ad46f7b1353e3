/*
 * Binds IndustryOrProblemType items to a tv_label that shows the name and marks selection through
 * both a rounded background and a text colour.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;

import java.util.List;

public class SelectAdapterBak extends BaseQuickAdapter<IndustryOrProblemType, BaseViewHolder> {
    public SelectAdapterBak(@LayoutRes int layoutResId, @Nullable List<IndustryOrProblemType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryOrProblemType item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.name);
        // A selected item gets drawable_select_r6 with colour da0023, and an unselected one gets
        // drawable_unselect_r6 with g646464; both are set each time because views are recycled.
        if (item.isSelect) {
            tvLabel.setBackgroundResource(R.drawable.drawable_select_r6);
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
        } else {
            tvLabel.setBackgroundResource(R.drawable.drawable_unselect_r6);
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.g646464));
        }
    }
}
