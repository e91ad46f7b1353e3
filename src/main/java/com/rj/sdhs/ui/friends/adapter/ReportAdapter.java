/*
 * Binds report-category rows, each showing the category name and a check image chosen from the
 * item's isSelect flag. The adapter never changes isSelect, so a change to it appears only after
 * the row is bound again.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.friends.model.ReportCat;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportCat,BaseViewHolder> {

    public ReportAdapter(@LayoutRes int layoutResId, @Nullable List<ReportCat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportCat item) {

        helper.setText(R.id.tv_label,item.name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Both branches set an image so a recycled row never keeps the previous item's selection
        // mark.
        if(item.isSelect){
            ivSelect.setImageResource(R.mipmap.register_agree);
        }else{
            ivSelect.setImageResource(R.mipmap.register_disagree);
        }
    }


}
