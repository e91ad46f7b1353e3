/*
 * Binds AllRegion.City.DataBean items to rows showing the item's name on tv_name, with a selected
 * or unselected background drawable picked from isSelect.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.AllRegion;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AllRegion.City.DataBean, BaseViewHolder> {
    public AreaAdapter(@LayoutRes int layoutResId, @Nullable List<AllRegion.City.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Empties the existing backing list and copies the new items into it, then redraws every row;
     * passing the adapter's own list would clear it first.
     */
    public void setData(List<AllRegion.City.DataBean> data) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRegion.City.DataBean item) {
        helper.setText(R.id.tv_name, item.name);
        // Both branches set a background because recycled rows would otherwise keep the previous
        // item's drawable.
        if (item.isSelect) {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_select);
        } else {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_unselect);
        }
    }
}
