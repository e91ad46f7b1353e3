/*
 * Binds chat history rows: the sender name joined directly to the class name, the time, the
 * message rendered with emoji spans, the avatar and an unread badge. setData replaces the whole
 * list and redraws every row.
 */
package com.rj.sdhs.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.ui.home.model.ChatHistoryBean;

import java.util.List;

public class ChatHistoryAdapter extends BaseQuickAdapter<ChatHistoryBean, BaseViewHolder> {

    public ChatHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<ChatHistoryBean> data) {
        super(layoutResId, data);
    }

    public void setData(List<ChatHistoryBean> data) {
        // Empties the adapter's own backing list in place instead of swapping the reference, so
        // the adapter keeps the same list object.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHistoryBean item) {
        helper.setText(R.id.tv_identity, item.userName + item.className)
                .setText(R.id.tv_time, item.time);
        TextView tvMessage = (TextView) helper.getView(R.id.tv_message);
        Spannable span = EaseSmileUtils.getSmiledText(mContext, item.message);
        tvMessage.setText(span);
        GlideUtil.showAvatar(mContext, item.headUrl, (ImageView) helper.getView(R.id.iv_avatar));
        TextView tvUnread = (TextView) helper.getView(R.id.tv_unread);
        // Counts of 100 and up show as 99+, so 150 gives 99+ while 42 gives 42.
        if (item.unRead >= 100) {
            tvUnread.setText("99+");
        } else {
            tvUnread.setText("" + item.unRead);
        }
        // Visibility is set in both branches because rows are recycled; a zero count hides the
        // text that was set just above.
        if (item.unRead == 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
        }
    }
}
