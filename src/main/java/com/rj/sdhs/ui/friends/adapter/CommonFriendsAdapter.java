/*
 * Binds each common friend to a row with avatar, name plus an optional bracketed class label,
 * company, and an add button shown only when is_friend is 0. Both add and avatar clicks pass
 * userid to the listener given by setListener, which the lambdas read at click time.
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
import com.rj.sdhs.ui.friends.model.CommonFriends;

import java.util.List;

public class CommonFriendsAdapter extends BaseQuickAdapter<CommonFriends, BaseViewHolder> {
    /**
     * Receives add and home-page clicks. It must be set before the user taps a row.
     */
    private AddFriendsAndSeeListener mListener;

    public void setListener(AddFriendsAndSeeListener listener) {
        mListener = listener;
    }

    /**
     * laymouRes is the row layout the library inflates for each item.
     */
    public CommonFriendsAdapter(@LayoutRes int laymouRes, @Nullable List<CommonFriends> data) {
        super(laymouRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFriends item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        TextViewUtil.ColorfulText identityColorful;
        TextViewUtil.ColorfulText studyColorful;
        // The name comes from the name field, and an empty classname still yields an empty second
        // segment so two parts are always passed.
        identityColorful = TextViewUtil.getColorfulText(item.name, R.color.g000000, 15);
        if (!TextUtils.isEmpty(item.classname)) {
            studyColorful = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g646464, 15);
        } else {
            studyColorful = TextViewUtil.getColorfulText("", R.color.g646464, 15);
        }
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), identityColorful, studyColorful);
        helper.setText(R.id.tv_company, item.company);
        // Only is_friend == 0 shows the button, and any other value hides it. Visibility is set on
        // every bind because views are recycled.
        if (item.is_friend == 0) {
            helper.getView(R.id.iv_add_friends).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
        }
        // The listener is attached on every bind whether or not the button is visible. A hidden
        // (GONE) view receives no taps.
        helper.getView(R.id.iv_add_friends).setOnClickListener(v -> {
            mListener.addClick(item.userid);
        });
        // The avatar and add actions both identify the user by userid.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            mListener.seeHomePage(item.userid);
        });
    }
}
