/*
 * Binds each of the user's own resource entries to a row showing its title and a publish time
 * worked out against the app-wide time BaseApp.mTime. Tapping the see button passes the entry id
 * to the listener.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.ui.main.listener.ToSeeListener;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import java.util.List;

public class InvitedAdapter extends BaseQuickAdapter<AlumnusIndex.ResourcesBean.MylistBean, BaseViewHolder> {
    private ToSeeListener mToSeeListener;

    public InvitedAdapter(ToSeeListener toSeeListener, @LayoutRes int layoutResId,
            @Nullable List<AlumnusIndex.ResourcesBean.MylistBean> data) {
        super(layoutResId, data);
        this.mToSeeListener = toSeeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumnusIndex.ResourcesBean.MylistBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, "发起时间:" + DateUtil.getPublishTime(item.add_time, BaseApp.mTime));

        // Each bind replaces the previous listener, so a recycled row always opens the entry it
        // currently shows.
        helper.getView(R.id.tv_see).setOnClickListener(v -> {
            mToSeeListener.toSee(item.id);
        });
    }

}
