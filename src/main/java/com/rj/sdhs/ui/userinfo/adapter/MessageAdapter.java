/*
 * Binds MessageList.MessageBean items to swipeable rows that show the content, the formatted add
 * time, and a flag when status is 0. Taps on the swipe menu's delete button and on the content
 * area go to the OnDeleteListener passed to the constructor.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.home.model.MessageList;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageList.MessageBean, BaseViewHolder> {
    private OnDeleteListener mOnDeleteListener;

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<MessageList.MessageBean> data,OnDeleteListener onDeleteListener) {
        super(layoutResId, data);
        mOnDeleteListener=onDeleteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.MessageBean item) {
        View view=helper.getView(R.id.iv_flag);
        // Both branches are needed, because a recycled row would otherwise keep the previous
        // message's flag visibility.
        if(item.status==0){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_content,item.content)
                .setText(R.id.tv_time, ResponseUtils.stampToDate(item.add_time));
        ((SwipeMenuLayout)helper.getView(R.id.swipe)).setSwipeEnable(true);
        // The position is read from the holder when the button is tapped, not when the row is
        // bound. It therefore matches the row's current place even after earlier rows were
        // removed.
        helper.getView(R.id.tv_delete).setOnClickListener(v ->{
            mOnDeleteListener.onDelete(item.id,helper.getLayoutPosition());
 } );
       helper.getView(R.id.layout_content).setOnClickListener(v -> mOnDeleteListener.onItemClick(helper.getLayoutPosition()));
    }

    /**
     * Defines the two row callbacks. onDelete receives the message id and the row position, and
     * onItemClick receives the position only.
     */
    public interface OnDeleteListener{
        void onDelete(String id,int position);
        void onItemClick(int position);
    }
}
