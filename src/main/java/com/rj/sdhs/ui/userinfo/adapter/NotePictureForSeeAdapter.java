/*
 * Shows read-only picture tiles: each item is loaded through GlideUtil with the delete icon
 * hidden, and a tap opens SeeBigPictureForListActivity with the whole list and the tapped
 * position.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.ui.common.activity.SeeBigPictureForListActivity;

import java.util.ArrayList;
import java.util.List;

public class NotePictureForSeeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NotePictureForSeeAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.show(mContext, item, (ImageView) helper.getView(R.id.iv_picture));
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        helper.getView(R.id.iv_picture).setOnClickListener(v -> {
            // Copies the list into an ArrayList when tapped, because putSerializable needs a
            // Serializable type; the copy is passed under "result" and the layout position under
            // "id".
            ArrayList<String> data = new ArrayList<>();
            data.addAll(mData);
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", data);
            bundle.putInt("id", helper.getLayoutPosition());
            IntentUtil.startActivityWithBundle(mContext, SeeBigPictureForListActivity.class, bundle, false);
        });

    }
}
