/*
 * Binds ContactVo rows to a RecyclerView through BaseQuickAdapter, showing each contact's name, a
 * circular avatar from its bitmap and an invite button. The button's text, colors, background and
 * click handling follow isInvited. A tap on an uninvited row hands its current position to the
 * SendSMSListener given at construction, and seData swaps the whole list and redraws.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.ui.friends.listener.SendSMSListener;
import com.rj.sdhs.ui.friends.model.ContactVo;

import java.util.List;

/**
 * 联系人adapter
 */

public class ContactAdapter extends BaseQuickAdapter<ContactVo, BaseViewHolder> {

    private SendSMSListener mSendSMSListener;

    public ContactAdapter(@LayoutRes int layoutResId, @Nullable List<ContactVo> data, SendSMSListener sendSMSListener) {
        super(layoutResId, data);
        mSendSMSListener = sendSMSListener;
    }

    /**
     * Clears the backing list, then copies the new items in, so passing the adapter's own data
     * list would leave it empty, and a null list throws at addAll.
     */
    public void seData(List<ContactVo> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactVo item) {
        helper.setText(R.id.tv_name, item.name);
        GlideUtil.showBitmapCircle(mContext, item.bitmap, (ImageView) helper.getView(R.id.iv_avatar));
        TextView textView = helper.getView(R.id.tv_invited);
        if (item.isInvited) {
            // Rows are recycled, so the listener left by an earlier uninvited contact must be
            // cleared, or this disabled button would still send.
            textView.setOnClickListener(null);
            textView.setText("已邀请");
            textView.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            textView.setBackgroundResource(R.drawable.drawable_disable_click);
        } else {
            // The position is read when the button is clicked, not when the row is bound, so it
            // stays correct after items move.
            textView.setOnClickListener(v -> mSendSMSListener.sendSms(helper.getLayoutPosition()));
            textView.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            textView.setText("邀请");
            textView.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
        }
    }
}
