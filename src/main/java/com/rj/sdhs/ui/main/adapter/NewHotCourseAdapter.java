/*
 * Binds hot course items to rows with a thumbnail, name, teacher, a date range and the number of
 * remaining seats.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.home.model.HotCourse;

import java.util.List;

public class NewHotCourseAdapter extends BaseQuickAdapter<HotCourse, BaseViewHolder> {

    public NewHotCourseAdapter(@LayoutRes int layoutResId, @Nullable List<HotCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCourse item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        // The date range is filled only when both start_time and end_time are non-empty; otherwise
        // tv_time is set to an empty string. Each timestamp is formatted as yyyy.MM.dd, and the
        // two are joined by a hyphen.
        String time = "";
        if (!TextUtils.isEmpty(item.start_time) && !TextUtils.isEmpty(item.end_time)) {
            time = "上课时间: " + ResponseUtils.stampToDate(item.start_time, "yyyy.MM.dd") + "-" + ResponseUtils.stampToDate(item.end_time, "yyyy.MM.dd");
        }
        // teacher and surplus are concatenated as they are, so a null value appears as the text
        // "null".
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_teacher, "授课老师: " + item.teacher)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_spare, "剩余" + item.surplus +"席");
    }
}
