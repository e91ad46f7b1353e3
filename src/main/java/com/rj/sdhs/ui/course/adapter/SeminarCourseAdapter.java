/*
 * Shows each seminar entry as a row with a thumbnail, a name, a teacher line and a price label
 * whose form depends on buy_type.
 */
package com.rj.sdhs.ui.course.adapter;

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
import com.rj.sdhs.ui.course.model.SeminarCourse;

import java.util.List;

public class SeminarCourseAdapter extends BaseQuickAdapter<SeminarCourse.SemlistBean, BaseViewHolder> {

    public SeminarCourseAdapter(@LayoutRes int layoutResId, @Nullable List<SeminarCourse.SemlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeminarCourse.SemlistBean item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_label));
        helper.setText(R.id.tv_class, item.name).setText(R.id.tv_teacher, "授课老师: " + item.teacher);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // buy_type is compared as a string: "0" shows the free icon and free text, "1" shows money
        // and coin, and "2" shows money alone. Any other value leaves the icon and price as a
        // reused holder last set them.
        switch (item.buy_type) {
            case "0":
                helper.getView(R.id.iv_free).setVisibility(View.VISIBLE);
                tvPrice.setText("免费");
                break;
            case "1":
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                // With student_money 99 and student_coin 10 this reads ¥ 99/10 and then the coin
                // suffix; there is a space after ¥ here but none in case "2".
                tvPrice.setText("¥ " + item.student_money + "/" + item.student_coin + "学币");
                break;
            case "2":
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                tvPrice.setText("¥" + item.student_money);
                break;
        }
    }
}
