/*
 * Binds each seminar entry of the course main data to a label row with an image and a name.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.main.model.CourseMain;

import java.util.List;

public class OpenClassAdapter extends BaseQuickAdapter<CourseMain.SeminarBean, BaseViewHolder> {

    public OpenClassAdapter(@LayoutRes int layoutResId, @Nullable List<CourseMain.SeminarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMain.SeminarBean item) {
        // The stored image path is turned into a full URL by ResponseUtils before Glide loads it
        // into iv_label.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.image), (ImageView) helper.getView(R.id.iv_label));
        helper.setText(R.id.tv_label, item.name);
    }
}
