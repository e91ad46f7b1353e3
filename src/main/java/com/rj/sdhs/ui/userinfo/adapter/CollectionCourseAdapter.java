/*
 * Binds each collected course (CollectionCourse) to one list row: thumbnail, course name, teacher
 * line and the price from getPrice. Like the opportunity adapter, it reads the activity's isEdit
 * flag on every bind to show or hide a selection icon. Each item's isSelect flag holds the
 * selection, so it survives view recycling.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.model.CollectionCourse;

import java.util.List;

public class CollectionCourseAdapter extends BaseQuickAdapter<CollectionCourse, BaseViewHolder> {
    private CollectionActivity mActivity;

    public CollectionCourseAdapter(CollectionActivity collectionActivity, @LayoutRes int layoutResId, @Nullable List<CollectionCourse> data) {
        super(layoutResId, data);
        this.mActivity = collectionActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionCourse item) {
        // The thumb field is expanded to a full image URL before Glide loads it.
        GlideUtil.show(mContext, ResponseUtils.getImageUrlPath(item.thumb), (ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_class, item.name);
        helper.setText(R.id.tv_teacher, "授课老师: " + item.tname);
        helper.setText(R.id.tv_price, item.getPrice());
        ImageView selectView = helper.getView(R.id.iv_select);
        // The edit flag belongs to the activity, so toggling it changes the rows only after they
        // are rebound.
        if (mActivity.isEdit) {
            selectView.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                selectView.setImageResource(R.mipmap.mine_collection_del_select);
            } else {
                selectView.setImageResource(R.mipmap.mine_collection_del_unselect);
            }
            helper.getView(R.id.iv_select).setOnClickListener(v -> {
                // The item's isSelect flag is flipped, and the whole list is rebound so this row's
                // icon matches.
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
            });
        } else {
            selectView.setVisibility(View.GONE);
        }
    }
}
