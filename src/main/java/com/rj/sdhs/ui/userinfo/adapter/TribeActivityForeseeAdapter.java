/*
 * Binds rows of upcoming tribe activities: a thumbnail, an attendee count, the title, the start
 * time formatted to the minute, and a status tip chosen by comparing the activity's stored
 * timestamps with BaseApp.mTime. The constructor stores a sign-up listener, but convert hides the
 * sign-up button on every row.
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
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;

import java.util.List;

public class TribeActivityForeseeAdapter extends BaseQuickAdapter<TribeActivityModel, BaseViewHolder> {

    private SignUpAndCancelSignListener mSignUpAndCancelSignListener;

    public TribeActivityForeseeAdapter(@LayoutRes int layoutResId, @Nullable List<TribeActivityModel> data,
                                       SignUpAndCancelSignListener signUpAndCancelSignListener) {
        super(layoutResId, data);
        mSignUpAndCancelSignListener = signUpAndCancelSignListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TribeActivityModel item) {



        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb),
                (ImageView) helper.getView(R.id.iv_picture));

        helper.setText(R.id.tv_sign_up_count, StringFormat
                .formatForRes(R.string.home_sign_up_count, item.attend))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time,
                        "yyyy-MM-dd HH:mm"));

        TextView tvSignUp = helper.getView(R.id.tv_sign_up);
        TextView tvTip = helper.getView(R.id.tv_audited);

        // Both timestamps are strings parsed to long on every bind, so a null or non-numeric value
        // throws here. The ended check runs first, so an activity past its end shows the ended tip
        // even though it is also past the sign-up cutoff.
        if(BaseApp.mTime > Long.parseLong(item.end_time)) {

            tvTip.setText("活动已结束");
            tvTip.setVisibility(View.VISIBLE);
        } else if(Long.parseLong(item.start_time) - 60 * 60 * 12 < BaseApp.mTime) {

            tvTip.setText("报名已截止");
            tvTip.setVisibility(View.VISIBLE);
        } else {

            // The tip must be hidden explicitly, because a recycled row may still show a tip set
            // for an earlier item.
            tvTip.setVisibility(View.GONE);
        }

        tvSignUp.setVisibility(View.GONE);

    }
}
