/*
 * Binds each recommended-friend record to a list row. The row gets an avatar loaded through
 * GlideUtil, the name and a bracketed class label as two colored spans, and the company text. An
 * add button is shown only when the person is not yet a friend. Taps on the add button and on the
 * avatar pass the record's id to the listener given through setListener. The click lambdas read
 * that field without a null check, so it must be set before any row is tapped.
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
import com.rj.sdhs.ui.friends.model.RecommendFriends;

import java.util.List;

public class RecommendFriendsAdapter extends BaseQuickAdapter<RecommendFriends, BaseViewHolder> {
    public RecommendFriendsAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendFriends> data) {
        super(layoutResId, data);
    }

    /**
     * Assigned after construction by setListener and read only when a click fires, so rows bound
     * earlier still reach a listener set later.
     */
    private AddFriendsAndSeeListener mListener;


    @Override
    protected void convert(BaseViewHolder helper, RecommendFriends item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), ((ImageView) helper.getView(R.id.iv_avatar)));
        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.user_name, R.color.g000000, 15);
        TextViewUtil.ColorfulText colorfulTextCw = null;
        // A null or empty classname yields an empty gray span, so the row shows only the name; for
        // example, name "A" with classname "B" shows "A【B】".
        if (!TextUtils.isEmpty(item.classname)) {
            colorfulTextCw = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g646464, 15);
        } else {
            colorfulTextCw = TextViewUtil.getColorfulText("", R.color.g646464, 15);
        }
        helper.setText(R.id.tv_company, TextUtils.isEmpty(item.company) ? "" : item.company);
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText, colorfulTextCw);
        // Only is_friend == 0 shows the add button, and any other value hides it. Both branches
        // are needed because a recycled row keeps the previous item's visibility.
        if (item.is_friend == 0) {
            helper.getView(R.id.iv_add_friends).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
        }
        helper.getView(R.id.iv_add_friends).setOnClickListener(v -> mListener.addClick(item.id));
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> mListener.seeHomePage(item.id));
    }

    public void setListener(AddFriendsAndSeeListener listener) {
        mListener = listener;
    }
}
