/*
 * Lists each class by name beside its attendance figure, drawn as two colored spans in one
 * TextView through TextViewUtil.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.userinfo.model.Attendance;

import java.util.List;

public class StriveIndexAdapter extends BaseQuickAdapter<Attendance.MyclassBean, BaseViewHolder> {

    public StriveIndexAdapter(int layoutResId, @Nullable List<Attendance.MyclassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attendance.MyclassBean item) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        // Drops the last character of attendance and draws the rest at size 35, then appends "%"
        // at size 14; for "85%" this gives a large "85" followed by a small "%". attendance needs
        // at least one character, since substring with an end of -1 throws.
        TextViewUtil.ColorfulText text1 = TextViewUtil.getColorfulText(item.attendance.substring(0, item.attendance.length() - 1), R.color.D88B1C, 35);
        TextViewUtil.ColorfulText text2 = TextViewUtil.getColorfulText("%", R.color.D88B1C, 14);
        TextViewUtil.setColorfulTextView(tvIndex, text1, text2);
        helper.setText(R.id.tv_class, item.classname);
    }
}
