/*
 * Shows each video in the item_video row with its title and formatted duration, and colours the
 * title of an item whose selected flag is set.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.ui.course.model.VideoModel;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public String title = "";

    public VideoAdapter(@Nullable List<VideoModel> data) {
        super(R.layout.item_video, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_time, DateUtil.formatVideoTime(item.time));

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        // Both colours are set explicitly so a reused row loses its highlight when bound to an
        // unselected video; a change of selection appears only after the adapter is refreshed.
        if (item.selected) {
            tvName.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
        } else {
            tvName.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
        }
    }
}
