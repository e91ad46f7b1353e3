/*
 * Fills each row of a list of official activities with a thumbnail, the sign-up count, the title
 * and the start time. It then compares BaseApp.mTime with the activity's end and start times to
 * show a single status tip. The sign-up button is hidden on every row, so the row offers no action
 * of its own.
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
import com.rj.sdhs.ui.home.model.OfficialActivity;

import java.util.List;

/**
 * 预览Adapter
 * <p>
 * 1. 判断活动结束  判断活动报名截止  只有一个按钮
 */

public class ActivityForeseeAdapter extends BaseQuickAdapter<OfficialActivity, BaseViewHolder> {

    private SignUpAndCancelSignListener mSignUpAndCancelSignListener;

    public ActivityForeseeAdapter(@LayoutRes int layoutResId, @Nullable List<OfficialActivity> data, SignUpAndCancelSignListener signUpAndCancelSignListener) {
        super(layoutResId, data);
        mSignUpAndCancelSignListener = signUpAndCancelSignListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialActivity item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        // A null sign_num is shown as "0" rather than being passed into the format string.
        helper.setText(R.id.tv_sign_up_count, StringFormat.formatForRes(R.string.home_sign_up_count, item.sign_num == null ? "0" : item.sign_num))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time, "yyyy-MM-dd HH:mm"));

        TextView signUpView = helper.getView(R.id.tv_sign_up);
        TextView signTipView = helper.getView(R.id.tv_audited);

        // end_time and start_time are numeric strings, and Long.parseLong throws on null or
        // non-numeric text. The ended check comes first, so a finished activity shows "ended"
        // rather than "closed"; with start_time 1000000 the cut-off is 956800, so a BaseApp.mTime
        // of 960000 shows the deadline tip.
        if (BaseApp.mTime > Long.parseLong(item.end_time)) {
            signTipView.setText("活动已结束");
            signTipView.setVisibility(View.VISIBLE);
        } else if (Long.parseLong(item.start_time) - 43200 < BaseApp.mTime) {
            // 报名在活动开始前12小时截止
            signTipView.setText("报名已截止");
            signTipView.setVisibility(View.VISIBLE);
        } else {
            // The tip must be hidden explicitly because rows are recycled and may still show a
            // previous item's tip.
            signTipView.setVisibility(View.GONE);
        }

        signUpView.setVisibility(View.GONE);

    }
}
