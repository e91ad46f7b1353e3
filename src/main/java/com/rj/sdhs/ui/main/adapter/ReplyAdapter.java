/*
 * Binds each reply to a question into a list row and shows its content after a reply number that
 * starts at 1.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<AlumnusIndex.AsksBean.ReplyBean, BaseViewHolder> {
    public ReplyAdapter(@LayoutRes int layoutResId, @Nullable List<AlumnusIndex.AsksBean.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumnusIndex.AsksBean.ReplyBean item) {
        // getLayoutPosition is zero-based, so adding 1 makes the row at position 2 read "回复3: "
        // followed by the reply's content.
        helper.setText(R.id.tv_content,"回复"+(helper.getLayoutPosition()+1) +": "+item.content);
        if(helper.getLayoutPosition() == getData().size()){
            TextView view =helper.getView(R.id.tv_content);
        }
    }
}
