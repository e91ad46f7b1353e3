/*
 * Binds each Honor.MyclassBean to one list row, with the class name in tv_class and the
 * designation in tv_designation. The layout resource given to the constructor must therefore
 * contain both views.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.model.Honor;

import java.util.List;

public class HonorClassAdapter extends BaseQuickAdapter<Honor.MyclassBean, BaseViewHolder> {
    public HonorClassAdapter(int layoutResId, @Nullable List<Honor.MyclassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Honor.MyclassBean item) {
        helper.setText(R.id.tv_class, item.classname)
                .setText(R.id.tv_designation, item.designation);
    }
}
