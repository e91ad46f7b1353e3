/*
 * Binds reading items to rows with a thumbnail, the title, a formatted read count and a relative
 * publish time.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.ui.home.model.Read;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<Read, BaseViewHolder> {

    public ReadAdapter(@LayoutRes int layoutResId, @Nullable List<Read> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Read item) {
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        // The times count fills the home_read string resource. The time text comes from add_time
        // with BaseApp.mTime as the reference passed to DateUtil.
        helper.setText(R.id.tv_summary, item.title)
                .setText(R.id.tv_read, StringFormat.formatForRes(R.string.home_read, item.times))
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
    }
}
