/*
 * Binds each user in an add-friends list to a row showing avatar, name with an optional bracketed
 * class label, company, and an add button that appears only for users who are not yet friends. Add
 * and avatar clicks are forwarded with the user's id to the listener passed to setListener. The
 * lambdas read mListener when clicked, so it must be set before the user taps a row.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.model.AddFriends;

import java.util.List;

public class AddFriendsAdapter extends BaseQuickAdapter<AddFriends.UserBean, BaseViewHolder> {
    /**
     * Receives add and home-page clicks. It is read at click time, so setting it after rows are
     * bound still takes effect.
     */
    private AddFriendsAndSeeListener mListener;

    public void setListener(AddFriendsAndSeeListener listener) {
        mListener = listener;
    }

    /**
     * laymouRes is the row layout the library inflates for every item.
     */
    public AddFriendsAdapter(@LayoutRes int laymouRes, @Nullable List<AddFriends.UserBean> data) {
        super(laymouRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddFriends.UserBean item) {
        // The stored head value is turned into a loadable URL by ResponseUtils before the avatar
        // is loaded.
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        TextViewUtil.ColorfulText identityColorful;
        TextViewUtil.ColorfulText studyColorful;
        identityColorful = TextViewUtil.getColorfulText(item.user_name, R.color.g000000, 15);
        // Both branches build a second segment so setColorfulTextView always gets two parts. For
        // example, user_name "Li" and classname "A1" show "Li【A1】", while an empty classname shows
        // just "Li".
        if (!TextUtils.isEmpty(item.classname)) {
            studyColorful = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g646464, 15);
        } else {
            studyColorful = TextViewUtil.getColorfulText("", R.color.g646464, 15);
        }
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), identityColorful, studyColorful);
        helper.setText(R.id.tv_company, item.company);
        // Only is_friend == 1 hides the add button and divider. Every branch sets visibility
        // explicitly because recycled rows keep the previous item's state.
        if (item.is_friend == 1) {
            helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
            helper.getView(R.id.divide).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_add_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.divide).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_add_friends).setOnClickListener(v -> {
                mListener.addClick(item.id);
            });
        }
        // The avatar opens the user's home page using the same id as the add action.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            mListener.seeHomePage(item.id);
        });
    }
}
