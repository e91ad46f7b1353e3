/*
 * Binds each resource entry to a row showing its title, start time and an invite button. A click
 * on an entry not yet accepted goes to the listener with the entry id and row position.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.main.listener.InviteListener;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import java.util.List;

public class ChanceAdapter extends BaseQuickAdapter<AlumnusIndex.ResourcesBean.ListBean, BaseViewHolder> {
    private InviteListener mInviteListener;

    public ChanceAdapter(InviteListener inviteListener, @LayoutRes int layoutResId,
            @Nullable List<AlumnusIndex.ResourcesBean.ListBean> data) {
        super(layoutResId, data);
        this.mInviteListener = inviteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumnusIndex.ResourcesBean.ListBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, "发起时间:" + ResponseUtils.stampToDate(item.add_time));

        final TextView tvInvited = helper.getView(R.id.tv_invited);
        // Only the exact strings 0 and 1 are handled. Any other value, including null, leaves the
        // button as the previous binding of this recycled view set it.
        if (TextUtils.equals("0", item.is_invited)) { // 0是未诚邀 1是已诚邀
            tvInvited.setText("应邀");
            tvInvited.setClickable(true);
            tvInvited.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            tvInvited.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvInvited.setOnClickListener(v -> {
                // The layout position is passed as is, without subtracting header rows.
                mInviteListener.onClickInvite(item.id, helper.getLayoutPosition());
            });
        } else if (TextUtils.equals("1", item.is_invited)) {
            tvInvited.setText("已应邀");
            // No listener is set in this branch. Turning clickable off keeps a listener left over
            // from an earlier binding from firing.
            tvInvited.setClickable(false);
            tvInvited.setBackgroundResource(R.drawable.drawable_disable_click);
            tvInvited.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
        }
    }

}
