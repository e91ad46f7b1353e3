/*
 * Fills each search-result row from a SearchResult.CurlistBean. ResponseUtils turns the thumb
 * field into an image URL that GlideUtil loads into the label image. The row then gets the course
 * name, a blank teacher field, and a price label and free badge chosen by buy_type.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.main.model.SearchResult;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResult.CurlistBean, BaseViewHolder> {

    public SearchResultAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResult.CurlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult.CurlistBean item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath( item.thumb), (ImageView) helper.getView(R.id.iv_label));
        helper.setText(R.id.tv_class, item.name)
                .setText(R.id.tv_teacher, " ");
        TextView tvPrice = helper.getView(R.id.tv_price);
        // 0=免费,1=金额/学币,2=金额
        switch (item.buy_type) {
            case 0:
                // The badge visibility is set in each branch because rows are reused, and a badge
                // left visible from a free item would stay on a paid one.
                helper.getView(R.id.iv_free).setVisibility(View.VISIBLE);
                tvPrice.setText("免费");
                break;
            case 1:
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                // Type 1 shows both prices; for example, student_money 99 and student_coin 50 give
                // "¥ 99/50学币".
                tvPrice.setText("¥ " + item.student_money + "/" + item.student_coin + "学币");
                break;
            case 2:
                helper.getView(R.id.iv_free).setVisibility(View.GONE);
                tvPrice.setText("¥" + item.student_money);
                break;
        }
    }
}
