/*
 * Shows each online course in the item_online_course row with its formatted duration, name and
 * thumbnail. It shows the divider on every row except one whose layout position equals the data
 * size.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.course.model.OnlineCourse;

import java.util.List;

public class OnlineCourseAdapter extends BaseQuickAdapter<OnlineCourse, BaseViewHolder> {

    public OnlineCourseAdapter(@Nullable List<OnlineCourse> data) {
        // The layout is fixed here, so callers pass only the data list.
        super(R.layout.item_online_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCourse item) {
        helper.setText(R.id.tv_time, DateUtil.formatVideoTime(item.time))
                .setText(R.id.tv_name, item.name);

        GlideUtil.showForCourse(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));

        // Both branches set visibility so a reused holder does not keep a divider state from its
        // previous row.
        if (helper.getLayoutPosition() == mData.size()) {
            helper.getView(R.id.divide).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.divide).setVisibility(View.VISIBLE);
        }
    }
}
