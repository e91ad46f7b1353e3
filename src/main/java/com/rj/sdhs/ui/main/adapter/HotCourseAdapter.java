/*
 * Binds each hot course to a card showing its thumbnail, its name wrapped in curly quotation
 * marks, and its add time formatted by ResponseUtils.stampToDate.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.home.model.HotCourse;

import java.util.List;

public class HotCourseAdapter extends BaseQuickAdapter<HotCourse, BaseViewHolder> {

    public HotCourseAdapter(@LayoutRes int layoutResId, @Nullable List<HotCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCourse item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb),
                helper.getView(R.id.iv_picture));

        // The name is concatenated as is, so a null name appears as the text null between the
        // quotes.
        helper.setText(R.id.tv_summary, "“" + item.name + "”")
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.add_time));
    }

}
