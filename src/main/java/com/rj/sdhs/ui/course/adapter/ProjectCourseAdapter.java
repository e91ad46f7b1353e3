/*
 * Shows each project course as a row with its thumbnail, name, a price prefixed with ¥, and a
 * sign-up label chosen from its sign_me value.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.course.model.ProjectCourse;

import java.util.List;

public class ProjectCourseAdapter extends BaseQuickAdapter<ProjectCourse, BaseViewHolder> {

    public ProjectCourseAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectCourse item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_label));
        // Money is appended after the ¥ sign unchanged, so a money value of 50 shows as ¥50 with
        // no rounding or decimals added.
        helper.setText(R.id.tv_class, item.name).setText(R.id.tv_price, "¥" + item.money);
        // The label text is set in both branches below, so a reused row always matches its current
        // item.
        TextView tvSignUp = helper.getView(R.id.sign_up);
        // A sign_me value of 1 shows the signed-up text; any other value the sign-up text.
        if(item.sign_me == 1){
            tvSignUp.setText("已报名");
        } else {
            tvSignUp.setText("我要报名");
        }
    }
}
