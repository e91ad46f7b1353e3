/*
 * Binds incoming friend requests to rows with the requester's name, the verification message, an
 * optional address, a relative request time and a fixed action button.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.ui.friends.listener.PassVerifyListener;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import java.util.List;

public class RemindFriendsAdapter extends BaseQuickAdapter<AlumnusIndex.NewFriendsBean, BaseViewHolder> {

    private PassVerifyListener mPassVerifyListener;
    public RemindFriendsAdapter(PassVerifyListener passVerifyListener, @LayoutRes int layoutResId, @Nullable List<AlumnusIndex.NewFriendsBean> data) {
        super(layoutResId, data);
        mPassVerifyListener = passVerifyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumnusIndex.NewFriendsBean item) {
        // An empty or null content is replaced by a fixed placeholder word, so the message line
        // never ends blank.
        helper.setText(R.id.tv_person, "\u201c"+item.uname+ "\u201d想加你好友")
                .setText(R.id.tv_message, "验证消息: " + (TextUtils.isEmpty(item.content) ? "无" : item.content))
                .setText(R.id.tv_address, item.addr)
                .setText(R.id.tv_time, "发起时间:" + DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        TextView textView = helper.getView(R.id.tv_pass);
        // The address row is hidden when addr is empty. The else branch is needed because a
        // recycled view may still be hidden from an earlier item.
        if (TextUtils.isEmpty(item.addr)) {
            helper.getView(R.id.tv_address).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        }
        // The action button gets the same label, red text colour and outlined background for every
        // item, whatever the request holds.
        textView.setText("查看");
        textView.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
        textView.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
    }
}
