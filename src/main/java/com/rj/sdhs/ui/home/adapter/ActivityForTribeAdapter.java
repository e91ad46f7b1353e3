/*
 * Binds each activity of a tribe into a list row: picture, title, sign-up count, formatted start
 * time, a sign-up button whose state comes from join_me, and a tip derived from the activity times
 * and, when canSee is 1, from the audit state. Button clicks go to the listener given to the
 * constructor, along with the item id and row position, so the owner makes the request and updates
 * that row.
 */
package com.rj.sdhs.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.rj.sdhs.ui.home.model.TribeInfo;

import java.util.List;

public class ActivityForTribeAdapter extends BaseQuickAdapter<TribeInfo.ActListBean, BaseViewHolder> {
    private SignUpAndCancelSignListener mSignUpAndCancelSignListener;

    /**
     * Defaults to 0, so every row skips the audit check until setCanSee(1) is called. Setting it
     * does not refresh rows, so the change shows only when rows are bound again.
     */
    private int canSee = 0;

    public ActivityForTribeAdapter(SignUpAndCancelSignListener signUpAndCancelSignListener, @LayoutRes int layoutResId, @Nullable List<TribeInfo.ActListBean> data) {
        super(layoutResId, data);
        mSignUpAndCancelSignListener = signUpAndCancelSignListener;
    }

    public void setCanSee(int canSee) {
        this.canSee = canSee;
    }

    @Override
    protected void convert(BaseViewHolder helper, TribeInfo.ActListBean item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_sign_up_count, StringFormat.formatForRes(R.string.home_sign_up_count, item.join_num))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.start_time, "yyyy-MM-dd HH:mm"));
        TextView tvSignUp = (TextView) helper.getView(R.id.tv_sign_up);
        // A value of 0 offers sign-up and 1 offers cancellation. Any other value shows a closed
        // label and clears the click listener, so a recycled row does not keep an earlier item's
        // action.
        if (item.join_me == 0) {
            tvSignUp.setText("我要报名");
            tvSignUp.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvSignUp.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            tvSignUp.setOnClickListener(v -> mSignUpAndCancelSignListener.signUp(item.id, helper.getLayoutPosition()));
        } else if (item.join_me == 1) {
            tvSignUp.setText("取消报名");
            tvSignUp.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            tvSignUp.setBackgroundResource(R.drawable.drawable_disable_click);
            tvSignUp.setOnClickListener(v -> mSignUpAndCancelSignListener.cancelSign(item.id, helper.getLayoutPosition()));
        } else {
            tvSignUp.setText("报名截止");
            tvSignUp.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            tvSignUp.setBackgroundResource(R.drawable.drawable_disable_click);
            tvSignUp.setOnClickListener(null);
        }

        TextView tvTip = (TextView) helper.getView(R.id.tv_audited);
        // When canSee is 1, an unaudited item shows only the under-review tip and skips the time
        // checks. Audited items fall through to the same time checks as the else branch.
        if (canSee == 1) {
            if (item.audited == 0) {
                helper.setText(R.id.tv_audited, "审核中");
                helper.getView(R.id.tv_audited).setVisibility(View.VISIBLE);
            } else {
                // The times are parsed as numbers, so a null or non-numeric end_time or start_time
                // throws NumberFormatException. The ended check comes first, so a finished
                // activity never shows the closed tip.
                if (BaseApp.mTime > Long.parseLong(item.end_time)) {
                    tvTip.setText("活动已结束");
                    tvTip.setVisibility(View.VISIBLE);
                } else if (Long.parseLong(item.start_time) - 12 * 60 * 60 < BaseApp.mTime) {
                    tvTip.setText("报名已截止");
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }
            }
        } else {
            if (BaseApp.mTime > Long.parseLong(item.end_time)) {
                tvTip.setText("活动已结束");
                tvTip.setVisibility(View.VISIBLE);
            } else if (Long.parseLong(item.start_time) - 12 * 60 * 60 < BaseApp.mTime) {
                tvTip.setText("报名已截止");
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
            }
        }
    }
}
