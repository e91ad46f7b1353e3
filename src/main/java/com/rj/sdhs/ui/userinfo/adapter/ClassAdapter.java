/*
 * Shows each Schedule's class_name and styles it as selected or unselected according to
 * item.isSelect. The selection state lives on the model items and is read again on every bind.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.userinfo.model.Schedule;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<Schedule, BaseViewHolder> {

    public ClassAdapter(@LayoutRes int layoutResId, @Nullable List<Schedule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Schedule item) {
        TextView view = helper.getView(R.id.tv_content);
        view.setText(item.class_name);
        // Both branches set the text colour and background so that a recycled view never keeps the
        // previous item's style.
        if (item.isSelect) {
           view.setTextColor(CompatUtil.getColor(mContext, R.color.e70000));
           view.setBackgroundResource(R.drawable.drawable_class_select);
        } else {
            view.setTextColor(CompatUtil.getColor(mContext, R.color.g666666));
            view.setBackgroundResource(R.drawable.drawable_class_unselect);
        }

    }
}
