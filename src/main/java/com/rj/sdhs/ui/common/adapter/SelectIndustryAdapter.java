/*
 * Binds IndustryOrProblemType items to rows with the name on tv_label and a check icon, iv_select,
 * that is visible only for selected items.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;

import java.util.List;

public class SelectIndustryAdapter extends BaseQuickAdapter<IndustryOrProblemType, BaseViewHolder> {
    public SelectIndustryAdapter(@LayoutRes int layoutResId, @Nullable List<IndustryOrProblemType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryOrProblemType item) {
        helper.setText(R.id.tv_label, item.name);
        // GONE removes the icon from layout rather than just hiding it, and the else branch clears
        // icons left on recycled rows.
        if (item.isSelect) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
