/*
 * Shows each class entry as a row with its name, and marks an entry whose selected flag is set
 * with a coloured label and a visible check icon. The flag lives on the ClassesBean items, so code
 * that toggles it must refresh the adapter.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.common.model.ClassesBean;

import java.util.List;

public class CenterSelectClassNameAdapter extends BaseQuickAdapter<ClassesBean, BaseViewHolder> {

    public CenterSelectClassNameAdapter(int layoutResId, @Nullable List<ClassesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.name);
        // Both branches set colour and icon visibility because row holders are reused, and a
        // holder last bound to a selected item would otherwise keep its highlight.
        if (item.selected) {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.g333333));
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
