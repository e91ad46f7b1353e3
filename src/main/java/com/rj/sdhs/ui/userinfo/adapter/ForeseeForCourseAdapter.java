/*
 * Binds each ForeseeCourse to one list row showing its title, start time, thumbnail, teacher and a
 * price line chosen by the course's buy_type. Timestamps and image paths pass through
 * ResponseUtils before display.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.userinfo.model.ForeseeCourse;

import java.util.List;

public class ForeseeForCourseAdapter extends BaseQuickAdapter<ForeseeCourse, BaseViewHolder> {
    public ForeseeForCourseAdapter(@LayoutRes int layoutResId, @Nullable List<ForeseeCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForeseeCourse item) {
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time));
        // ResponseUtils.getImageUrlPath turns the thumb path into the URL that Glide loads into
        // iv_label.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_label));
        helper.setText(R.id.tv_teacher, "授课老师: " + item.teacher);
        TextView textView=helper.getView(R.id.tv_price);
        // Each handled case sets both the iv_free badge and the price text, because a recycled row
        // would otherwise keep the earlier item's state. Example: buy_type "1" with student_money
        // 99 and student_coin 10 shows "¥ 99/10学币", while buy_type "2" with 99 shows "¥99".
        switch (item.buy_type) {
            case "0"://免费
                helper.getView(R.id.iv_free).setVisibility(View.VISIBLE);
                textView.setText("免费");
                break;
            case "1"://学币
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                textView.setText("¥ " +item.student_money + "/" + item.student_coin + "学币");
                break;
            case "2"://现金
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                textView.setText("¥" +item.student_money);
                break;
        }

    }
}
