/*
 * Fills each row with the same fixed texts for identity, content, likes and comments, plus a price
 * text built from the friends_coin string resource.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.StringFormat;

import java.util.List;

public class PublishProblemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishProblemAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // formatForRes turns the friends_coin resource into the price text; both counts are the
        // literal "(999)".
        helper.setText(R.id.tv_identity,"草拟吗")
                .setText(R.id.tv_content,"我就是我，不一样的烟火!!!!!")
                .setText(R.id.tv_price, StringFormat.formatForRes(R.string.friends_coin))
                .setText(R.id.tv_like_count,"(999)")
                .setText(R.id.tv_comment_count,"(999)");
    }
}
