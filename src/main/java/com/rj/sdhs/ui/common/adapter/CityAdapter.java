/*
 * Binds AllRegion.City items to rows that show the city name on tv_name and swap the background
 * drawable by isSelect.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.AllRegion;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AllRegion.City, BaseViewHolder> {
    public CityAdapter(@LayoutRes int layoutResId, @Nullable List<AllRegion.City> data) {
        super(layoutResId, data);
    }

    /**
     * Reuses the same backing list: clears it, appends all of cityList, then refreshes all rows so
     * stale entries disappear.
     */
    public void setData(List<AllRegion.City> cityList) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(cityList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRegion.City item) {
        helper.setText(R.id.tv_name, item.name);
        // The background is set in both branches so a recycled row never keeps another city's
        // selected look.
        if (item.isSelect) {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_select);
        } else {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.drawable_for_region_unselect);
        }
    }
}
