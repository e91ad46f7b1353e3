/*
 * Binds each official activity in a list to a card showing its thumbnail, sign-up count, title and
 * start time. It also sets up a sign-up button whose label, style and click action depend on
 * whether the current user has signed up, plus a tip that marks the activity as ended or as closed
 * for sign-up. Button clicks go to the listener given at construction, with the activity id and
 * the item's index in the data list.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.home.model.OfficialActivity;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<OfficialActivity, BaseViewHolder> {
    private SignUpAndCancelSignListener mSignUpAndCancelSignListener;

    public ActivityAdapter(@LayoutRes int layoutResId, @Nullable List<OfficialActivity> data,
            SignUpAndCancelSignListener listener) {
        super(layoutResId, data);
        this.mSignUpAndCancelSignListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialActivity item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb),
                helper.getView(R.id.iv_picture));

        // A missing sign-up count is shown as 0.
        helper.setText(R.id.tv_sign_up_count, StringFormat.formatForRes(R.string.home_sign_up_count,
                item.sign_num == null ? "0" : item.sign_num
        )).setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time, "yyyy-MM-dd HH:mm"));

        final TextView tvSignUp = helper.getView(R.id.tv_sign_up);
        // Each branch sets the listener, text, background and colour, so a recycled row never
        // keeps the previous item's button state.
        if (item.sign_me == 1) {
            tvSignUp.setOnClickListener(v -> {
                // Subtracting the header count turns the row position into a data-list index; with
                // one header, row 3 becomes index 2.
                mSignUpAndCancelSignListener.cancelSign(item.id, helper.getLayoutPosition() -
                        getHeaderLayoutCount());
            });

            tvSignUp.setText("取消报名");
            tvSignUp.setBackgroundResource(R.drawable.drawable_disable_click);
            tvSignUp.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
        } else {
            tvSignUp.setOnClickListener(v -> {
                mSignUpAndCancelSignListener.signUp(item.id, helper.getLayoutPosition() -
                        getHeaderLayoutCount());
            });

            tvSignUp.setText("我要报名");
            tvSignUp.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            tvSignUp.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
        }

        final TextView tvTip = helper.getView(R.id.tv_audited);
        // This check runs before the deadline rule, so a finished activity reads as ended rather
        // than closed. Long.parseLong throws on a null or non-numeric time.
        if (BaseApp.mTime > Long.parseLong(item.end_time)) {
            tvTip.setText("活动已结束");
            tvTip.setVisibility(View.VISIBLE);
        } else if (Long.parseLong(item.start_time) - (24 * 60 * 60 / 2) < BaseApp.mTime) { // 活动开始前12小时截止报名
            tvTip.setText("报名已截止");
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

}
