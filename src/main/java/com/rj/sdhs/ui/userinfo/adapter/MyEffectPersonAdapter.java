/*
 * Shows EffectWho entries as rows with an avatar, a name and a bracketed class name. Avatar taps
 * go to an AddFriendsAndSeeListener set through setListener. Glide loads the avatar from the URL
 * that ResponseUtils builds from the head path.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.userinfo.model.EffectWho;

import java.util.List;

public class MyEffectPersonAdapter extends BaseQuickAdapter<EffectWho, BaseViewHolder> {


    /**
     * Set after construction through setListener. It must be in place before any avatar is tapped,
     * since the click handler calls it directly.
     */
    private  AddFriendsAndSeeListener mListener;

    public void setListener(AddFriendsAndSeeListener listener) {
        mListener = listener;
    }

    public MyEffectPersonAdapter(@LayoutRes int layoutResId, @Nullable List<EffectWho> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectWho item) {
        GlideUtil.showAvatar(mContext,ResponseUtils.getImageUrlPath(item.head),(ImageView)helper.getView(R.id.iv_avatar));
         helper.setText(R.id.tv_name,item.user_name)
                 .setText(R.id.tv_class,TextUtils.isEmpty(item.classname)?"":"【"+item.classname+"】");
         // Only the avatar is clickable, and a tap passes the entry's userid to seeHomePage.
         helper.getView(R.id.iv_avatar).setOnClickListener(v-> mListener.seeHomePage(item.userid));
    }
}
