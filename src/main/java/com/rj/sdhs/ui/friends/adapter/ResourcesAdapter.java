/*
 * Binds each PublishResources item to one row of a list of posts: the poster's avatar and name,
 * publish time, title, like, invite and add-friend buttons, counts, and a three-column grid of the
 * post's images. Taps are not handled here but forwarded to the three listeners given to the
 * constructor, which receive the item id or user id and, for likes and invites, the row's current
 * layout position. Tapping an image opens SeeBigPictureForListActivity with every image URL of
 * that post and the tapped index.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.main.listener.InviteListener;

import java.util.ArrayList;
import java.util.List;

public class ResourcesAdapter extends BaseQuickAdapter<PublishResources, BaseViewHolder> {

    /**
     * The three listeners are set once in the constructor and used unchecked in click lambdas, so
     * each must be non-null before its view can be tapped.
     */
    private InviteListener mInviteListener;
    private PraisesListener mPraisesListener;
    private AddFriendsAndSeeListener mAddFriendsAndSeeListener;

    public ResourcesAdapter(@LayoutRes int layoutResId, @Nullable List<PublishResources> data, InviteListener listener,
                            PraisesListener praisesListener, AddFriendsAndSeeListener addFriendsAndSeeListener) {
        super(layoutResId, data);
        this.mInviteListener = listener;
        this.mPraisesListener = praisesListener;
        this.mAddFriendsAndSeeListener = addFriendsAndSeeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishResources item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));

        // An empty default keeps a null classname from printing as text: uname "Li" with classname
        // null shows "Li", with classname "A" shows "Li【A】".
        String className = "";
        if (!TextUtils.isEmpty(item.classname)) {
            className = item.classname;
        }

        helper.setText(R.id.tv_identity, item.uname + (TextUtils.isEmpty(className) ? "" : "【" + className + "】"));
        helper.setText(R.id.tv_time, "发布时间: " + DateUtil.getPublishTime(item.add_time, BaseApp.mTime));

        helper.setText(R.id.tv_content, item.title);

        TextView tvLike = helper.getView(R.id.tv_like_count);
        // A praises_me of 1 means the row is already liked, so it shows red with the filled icon
        // and a tap cancels the like; any other value shows grey and a tap likes. Both branches
        // set a listener because recycled rows would otherwise keep the previous item's action.
        if (item.praises_me == 1) {
            tvLike.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvLike.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(tvLike, R.mipmap.friends_like_small, 0);
            tvLike.setOnClickListener(view -> mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition()));
        } else {
            tvLike.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            tvLike.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(tvLike, R.mipmap.friends_unlike_small, 0);
            tvLike.setOnClickListener(view -> mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition()));
        }

        // 应邀按钮
        TextView tvInvited = helper.getView(R.id.tv_invited);
        // Only the exact string "0" counts as not yet invited; null or any other value shows
        // "已应邀". The else branch clears the listener and background so a reused row cannot trigger
        // an invite.
        if (TextUtils.equals(item.is_invited, "0")) {
            tvInvited.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            tvInvited.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvInvited.setText("应邀");
            tvInvited.setOnClickListener(view -> mInviteListener.onClickInvite(item.id, helper.getLayoutPosition()));
        } else {
            tvInvited.setText("已应邀");
            tvInvited.setOnClickListener(null);
            tvInvited.setBackgroundResource(0);
            tvInvited.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
        }

        // 加好友按钮
        TextView tvAddFriends = helper.getView(R.id.tv_add_friends);
        // Visibility of both buttons is decided here, after their styling. For the poster's own
        // item the invite button is INVISIBLE, keeping its space, while add-friend is GONE.
        // Add-friend shows only when is_me is not "1", is_friend is not 1 and isAdd is false; its
        // listener is set only in that case.
        if (TextUtils.equals(item.is_me, "1")) {  // 是自己
            tvInvited.setVisibility(View.INVISIBLE);
            tvAddFriends.setVisibility(View.GONE);
        } else {
            tvInvited.setVisibility(View.VISIBLE);
            if (item.is_friend == 1) {  // 是好友
                tvAddFriends.setVisibility(View.GONE);
            } else {  // 不是好友
                if (item.isAdd) {  // 已加
                    tvAddFriends.setVisibility(View.GONE);
                } else {  // 没加好友
                    tvAddFriends.setVisibility(View.VISIBLE);
                    tvAddFriends.setOnClickListener(view -> mAddFriendsAndSeeListener.addClick(item.userid));
                }
            }
        }

        // The avatar opens the poster's home page on every row, including the user's own.
        helper.getView(R.id.iv_avatar).setOnClickListener(view -> mAddFriendsAndSeeListener.seeHomePage(item.userid));

        helper.setText(R.id.tv_comment_count, "(" + item.comment_num + ")");
        helper.setText(R.id.tv_invited_count, StringFormat.formatForRes(R.string.mine_collection_invited_count, item.invited_num));

        // 图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and picture adapter are created on each bind, so the grid always
        // shows only this item's images. Nested scrolling is off so the grid does not scroll apart
        // from the outer list.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ResourcePictureAdapter resourcePictureAdapter = new ResourcePictureAdapter(R.layout.item_resource_picture, item.images);
        recyclerView.setAdapter(resourcePictureAdapter);
        // Image paths are turned into full URLs via ResponseUtils at tap time. The tapped position
        // indexes the same list, so tapping the second of three images passes a list of three URLs
        // and id 1.
        resourcePictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PublishResources.ImageBean> data = resourcePictureAdapter.getData();
            ArrayList<String> list = new ArrayList<>();
            for (PublishResources.ImageBean imageBean : data) {
                list.add(ResponseUtils.getImageUrlPath(imageBean.image));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", list);
            bundle.putInt("id", position);
            IntentUtil.startActivityWithBundle(mContext, SeeBigPictureForListActivity.class, bundle, false);
        });
    }
}
