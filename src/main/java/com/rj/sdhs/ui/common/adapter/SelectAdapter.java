/*
 * Binds IndustryOrProblemType items to rows that show only the item's name on tv_content.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<IndustryOrProblemType, BaseViewHolder> {
    public SelectAdapter(@LayoutRes int layoutResId, @Nullable List<IndustryOrProblemType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryOrProblemType item) {
        // isSelect is not read here, so selected and unselected items look the same in this list.
        helper.setText(R.id.tv_content, item.name);
    }
}
