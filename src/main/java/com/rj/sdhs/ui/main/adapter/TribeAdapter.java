/*
 * Binds tribe activity rows with a thumbnail, a title, a start time formatted as yyyy-MM-dd HH:mm,
 * and the attendee count placed into a string resource. A status tip shows the ended label when
 * overdue is 1. Otherwise it shows the closed-sign-up label once BaseApp.mTime has passed the
 * sign-up cutoff, and it is hidden in any other case.
 */
package com.rj.sdhs.ui.main.adapter;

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
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;

import java.util.List;

public class TribeAdapter extends BaseQuickAdapter<TribeActivityModel, BaseViewHolder> {
    public TribeAdapter(@LayoutRes int layoutResId, @Nullable List<TribeActivityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TribeActivityModel item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath( item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time,"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_sign_up_count, StringFormat.formatForRes(R.string.home_sign_up_count, item.attend + ""));
        TextView tvTip = helper.getView(R.id.tv_audited);
        // The overdue flag takes precedence, so the time check runs only for activities not
        // already marked ended.
        if (item.overdue == 1) {
            tvTip.setText("活动已结束");
            tvTip.setVisibility(View.VISIBLE);
        } else {
            // sign-up closes half a day before the start time
            if ((Long.parseLong(item.start_time) - 86400 / 2) < BaseApp.mTime) {
                tvTip.setText("报名已截止");
                tvTip.setVisibility(View.VISIBLE);
            } else {
                // The tip is hidden explicitly because a reused row could still show a tip from an
                // earlier item.
                tvTip.setVisibility(View.GONE);
            }
        }
    }
}
