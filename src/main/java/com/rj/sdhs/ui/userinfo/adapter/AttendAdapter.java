/*
 * Fills each row of the user's sign-ups with a thumbnail, title, sign-up count and a publish time
 * relative to BaseApp.mTime. One button switches between sign-up and cancel depending on
 * item.isCancel, and clicks pass the item id and row position to CancelSignListener. A final check
 * after that branch turns the button into a disabled "expired" state once BaseApp.mTime is past
 * end_time.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.userinfo.listener.CancelSignListener;
import com.rj.sdhs.ui.userinfo.model.Attend;

import java.util.List;

public class AttendAdapter extends BaseQuickAdapter<Attend, BaseViewHolder> {

    private CancelSignListener mCancelSignListener;

    public AttendAdapter(@LayoutRes int layoutResId, @Nullable List<Attend> data, CancelSignListener cancelSignListener) {
        super(layoutResId, data);
        mCancelSignListener = cancelSignListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attend item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_sign_up_count, "目前报名人数: " + item.sign_num + "人")
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));

        TextView cancelView = helper.getView(R.id.btn_cancel);
        // When isCancel is true, the same button offers to sign up again and calls signUp instead
        // of cancelSign.
        if (item.isCancel) {
            cancelView.setText("我要报名");
            cancelView.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            cancelView.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            cancelView.setOnClickListener(v -> {
                // The position is read with getLayoutPosition when the click happens and is not
                // reduced by any header count.
                mCancelSignListener.signUp(item.id, helper.getLayoutPosition());
            });
            // Clickability is restored in both branches because a recycled view may have been
            // disabled by the expired check for an earlier item.
            cancelView.setClickable(true);
        } else {
            cancelView.setText("取消报名");
            cancelView.setTextColor(CompatUtil.getColor(mContext, R.color.g616161));
            cancelView.setBackgroundResource(R.drawable.drawable_attend_cancel);
            cancelView.setOnClickListener(v -> {
                mCancelSignListener.cancelSign(item.id, helper.getLayoutPosition());
            });
            cancelView.setClickable(true);
        }


        // This check must run after the listener is set, because setOnClickListener makes the view
        // clickable again; the setClickable(false) that follows is what blocks clicks on an
        // expired item.
        if (BaseApp.mTime > Long.parseLong(item.end_time)) {
            cancelView.setText("活动已过期");
            cancelView.setBackgroundResource(R.drawable.drawable_disable_click);
            cancelView.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            cancelView.setClickable(false);
        }

    }
}
