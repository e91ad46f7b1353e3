/*
 * Shows each card option of an EdpInfo as a row with its name and money, and marks an option whose
 * selected flag is set with a coloured label and a check icon.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.course.model.EdpInfo;

import java.util.List;

public class EdpSelectAdapter extends BaseQuickAdapter<EdpInfo.CardsBean, BaseViewHolder> {
    public EdpSelectAdapter(int layoutResId, @Nullable List<EdpInfo.CardsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EdpInfo.CardsBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        // A tab separates the two values, so a card named A with money 100 gives the label A, then
        // a tab, then 100.
        tvLabel.setText(item.name + "\t" + item.money);
        // Colour and icon are set in both branches so a reused holder drops a highlight left over
        // from its previous item.
        if (item.selected) {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            tvLabel.setTextColor(CompatUtil.getColor(mContext, R.color.g333333));
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
