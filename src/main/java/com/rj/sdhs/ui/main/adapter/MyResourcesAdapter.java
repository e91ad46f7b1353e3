/*
 * Binds each published resource entry to a list row showing the poster's avatar and name with an
 * optional class tag, a relative publish time, the title, like, comment and invite counts, a
 * collapsible delete button and a three-column picture grid. The like control routes to
 * PraisesListener as either a cancel or a new like, depending on praises_me, and passes the item
 * id with the row's current position. The delete button's visibility follows the per-item isExpand
 * flag, which the expand icon toggles before the whole list is redrawn. Tapping a picture opens a
 * full-screen viewer with every picture URL of that entry and the tapped index.
 */
package com.rj.sdhs.ui.main.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.common.activity.SeeBigPictureForListActivity;
import com.rj.sdhs.ui.friends.adapter.ResourcePictureAdapter;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.main.listener.DeleteListener;

import java.util.ArrayList;
import java.util.List;

public class MyResourcesAdapter extends BaseQuickAdapter<PublishResources, BaseViewHolder>{

    /**
     * Receives the id of the entry whose delete button was tapped.
     */
    private DeleteListener mDeleteListener;
    /**
     * Receives the entry id and the row's layout position, so the caller can update the matching
     * row after a like or cancel.
     */
    private PraisesListener mPraisesListener;

    public MyResourcesAdapter(@LayoutRes int layoutResId, @Nullable List<PublishResources> data, DeleteListener deleteListener, PraisesListener praisesListener) {
        super(layoutResId, data);
        mDeleteListener = deleteListener;
        mPraisesListener = praisesListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishResources item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        // temp stays empty when classname is null or empty, so only uname is shown; a classname
        // "A" gives uname followed by " 【A】".
        String temp = "";
        if (!TextUtils.isEmpty(item.classname)){
            temp = " 【"+item.classname+"】";
        }
        // The publish time is built from the item's add_time together with BaseApp.mTime as the
        // reference passed to DateUtil.
        helper.setText(R.id.tv_identity, item.uname+temp)
                .setText(R.id.tv_time, "发布时间: "+DateUtil.getPublishTime(item.add_time, BaseApp.mTime))
                .setText(R.id.tv_content, item.title);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        // Only a praises_me value of exactly 1 counts as liked; any other value gets the unliked
        // style, and a click on it registers a new like.
        if (item.praises_me == 1) {
            tv_like_count.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tv_like_count.setText("("+item.praises_num+")");
            TextViewUtil.setDrawable(tv_like_count, R.mipmap.friends_like_small, 0);
            // getLayoutPosition is read when the click happens, not at bind time, so it matches
            // the row's place even if rows moved since binding.
            tv_like_count.setOnClickListener(view -> mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition()));
        } else {
            tv_like_count.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            tv_like_count.setText("("+item.praises_num+")");
            TextViewUtil.setDrawable(tv_like_count, R.mipmap.friends_unlike_small, 0);
            tv_like_count.setOnClickListener(view -> mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition()));
        }
        helper.setText(R.id.tv_comment_count, "("+item.comment_num+")")
                .setText(R.id.tv_invited_count, StringFormat.formatForRes(R.string.mine_collection_invited_count, item.invited_num));

        // isExpand is stored on the model item rather than the view, so the expanded state stays
        // with the entry when views are recycled.
        View deleteView = helper.getView(R.id.tv_delete);
        if (item.isExpand) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(view -> mDeleteListener.onClickDelete(item.id));
        helper.getView(R.id.iv_expand).setOnClickListener(view -> {
            item.isExpand = !item.isExpand;
            // Rebinds every row, and this row's convert then shows or hides the delete button from
            // the flipped flag.
            notifyDataSetChanged();
        });

        //图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and picture adapter are created on every bind. Auto-measure plus
        // disabled nested scrolling let the grid take its full content height inside the outer
        // list.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        final ResourcePictureAdapter resourcePictureAdapter = new ResourcePictureAdapter(R.layout.item_resource_picture, item.images);
        recyclerView.setAdapter(resourcePictureAdapter);
        resourcePictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The data is read at click time, and URLs are added in the same order, so the clicked
            // position indexes the built list directly.
            List<PublishResources.ImageBean> imageBeans = resourcePictureAdapter.getData();
            ArrayList<String> arrayList = new ArrayList<>();
            for (PublishResources.ImageBean imageBean : imageBeans) {
                arrayList.add(ResponseUtils.getImageUrlPath(imageBean.image));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", arrayList);
            // Under "id" goes the index of the tapped picture within the "result" list, not an
            // entity id.
            bundle.putInt("id", position);
            IntentUtil.startActivityWithBundle(mContext, SeeBigPictureForListActivity.class, bundle, false);
        });
    }
}
