/*
 * Binds reading comments: avatar, author with an optional bracketed class name, text, like count
 * and publish time. Like clicks go to the PraisesListener with the comment id and row position,
 * and praise_me decides whether a click means cancel or praise. The delete icon shows only on the
 * current user's own comments, and its clicks are routed through the adapter's child-click
 * listener.
 */
package com.rj.sdhs.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.home.model.ReadComment;

import java.util.List;

public class ReadCommentAdapter extends BaseQuickAdapter<ReadComment, BaseViewHolder> {
    private PraisesListener mPraisesListener;

    public ReadCommentAdapter(int layoutResId, @Nullable List<ReadComment> data, PraisesListener praisesListener) {
        super(layoutResId, data);
        mPraisesListener = praisesListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadComment item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        // An empty or null classname adds nothing, so the brackets appear only when there is a
        // class name.
        helper.setText(R.id.tv_identity, item.user_name + (TextUtils.isEmpty(item.classname) ? "" : "【" + item.classname + "】"))
                .setText(R.id.tv_content, item.contents);
        TextView tvLike = (TextView) helper.getView(R.id.tv_like_count);
        // praise_me is a string, and only exactly "1" counts as liked. A null compares unequal, so
        // it and every other value take the unliked branch.
        if (TextUtils.equals(item.praise_me, "1")) {
            tvLike.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvLike.setText("(" + item.praise_num + ")");
            TextViewUtil.setDrawable(tvLike, R.mipmap.friends_like_small, 0);
            tvLike.setOnClickListener(v -> mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition()));
        } else {
            tvLike.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            tvLike.setText("(" + item.praise_num + ")");
            TextViewUtil.setDrawable(tvLike, R.mipmap.friends_unlike_small, 0);
            tvLike.setOnClickListener(v -> mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition()));
        }
        helper.setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        // 是否可删除
        helper.setVisible(R.id.iv_delete, TextUtils.equals(item.userid, ConstantsForUser.getUserId()))
                .addOnClickListener(R.id.iv_delete);
    }
}
