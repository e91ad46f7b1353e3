/*
 * Binds CourseBean rows to a recycler list and shows only each bean's name in the row's tv_label
 * view; the caller supplies the layout and the list, which go straight to the base adapter.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.CourseBean;

import java.util.List;

/**
 * 课程分类下拉: one row per category name.
 */
public class SearchCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    public SearchCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.tv_label, item.name);
    }
}
