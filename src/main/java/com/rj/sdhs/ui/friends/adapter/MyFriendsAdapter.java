/*
 * Binds each MyFriends.ClassBean to one row showing avatar, name and company, and hides the
 * divider and add-friend icon on every row. setData swaps in a new list and redraws the whole
 * list.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.model.MyFriends;

import java.util.List;

public class MyFriendsAdapter extends BaseQuickAdapter<MyFriends.ClassBean, BaseViewHolder> {


    public MyFriendsAdapter(@LayoutRes int layoutResId, @Nullable List<MyFriends.ClassBean> data) {
        super(layoutResId, data);
    }

    /**
     * Clears the adapter's own list before copying, so data must be non-null and must not be that
     * same list, or the rows end up empty.
     */
    public void setData (List<MyFriends.ClassBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFriends.ClassBean item) {
        GlideUtil.showAvatar(mContext,ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        // The name is drawn with the g000000 color at size 15 into the identity text view.
        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.user_name, R.color.g000000, 15);
        //设置标识
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText);
        helper.setText(R.id.tv_company, item.company);
        // Both views are hidden on every bind, so a recycled row never keeps them visible.
        helper.getView(R.id.divide).setVisibility(View.GONE);
        helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
    }
}
