package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

/**
 * 分类选择: the name, and a tick plus red text on selected items.
 */
public class ClassifyAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {
    public ClassifyAdapter(@LayoutRes int layoutResId, @Nullable List<Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.name);
        // Both states are set, since a recycled row keeps the last item's look.
        tvLabel.setTextColor(CompatUtil.getColor(mContext, item.isSelect ? R.color.da0023 : R.color.g323232));
        helper.getView(R.id.iv_select).setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
    }
}
