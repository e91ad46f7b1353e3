/*
 * Binds AllRegion items to rows showing the name on tv_name with a select or unselect background
 * chosen by isSelect.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.AllRegion;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AllRegion, BaseViewHolder> {
    public ProvinceAdapter(@LayoutRes int layoutResId, @Nullable List<AllRegion> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllRegion item) {
        helper.setText(R.id.tv_name, item.name);
        // Setting the drawable in both branches keeps recycled rows in step with each item's own
        // flag.
        if (item.isSelect) {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_select);
        } else {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_unselect);
        }
    }
}
