/*
 * Shows each Classify entry as a teacher row with a flag icon shown when isSelect is true, and
 * lets callers replace the whole list through setData.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

public class SelectTeacherAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public SelectTeacherAdapter(int layoutResId, @Nullable List<Classify> data) {
        super(layoutResId, data);
    }

    /**
     * Refills the list the base adapter already holds instead of swapping the reference, then
     * redraws every row.
     */
    public void setData(List<Classify> data) {
        mData.clear();

        mData.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        helper.setText(R.id.tv_teacher, item.name);

        if (item.isSelect) {
            helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_flag).setVisibility(View.GONE);
        }
    }
}
