/*
 * Binds each nearby person to a row showing avatar, name with a class tag, distance and company.
 * Taps on the add icon and on the avatar pass the person's id to the listener set through
 * setListener. The is_friend flag chooses between showing the add controls or the state label.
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
import com.rj.sdhs.ui.friends.model.NearBy;

import java.util.List;

public class NearByPersonAdapter extends BaseQuickAdapter<NearBy, BaseViewHolder> {

    /**
     * Must be set before any row is tapped, because the click lambdas call it without a null
     * check.
     */
    private AddFriendsAndSeeListener mListener;

    public void setListener (AddFriendsAndSeeListener mListener) {
        this.mListener = mListener;
    }

    public NearByPersonAdapter(@LayoutRes int layoutResId, @Nullable List<NearBy> data) {
            super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NearBy item) {
        GlideUtil.showAvatar(mContext,ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.user_name, R.color.g000000, 15);
        //班级
        TextViewUtil.ColorfulText colorfulText1;
        // A class of "A1" gives "【A1】", while a null or empty class gives empty text, so no empty
        // brackets appear.
        if (!TextUtils.isEmpty(item.classname)){
            colorfulText1 = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g646464, 15);
        } else {
            colorfulText1 = TextViewUtil.getColorfulText("", R.color.g646464, 15);
        }
        //设置标识
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText, colorfulText1);

        // Distance is shown by appending "m", so 350 becomes "350m".
        helper.setText(R.id.tv_distance, item.distance + "m").setText(R.id.tv_company, item.company);
        // Click handlers are set again on each bind, so a recycled row reports the id of the item
        // it now shows.
        helper.getView(R.id.iv_add_friends).setOnClickListener(v-> {
            mListener.addClick(item.id);
        });
        helper.getView(R.id.iv_avatar).setOnClickListener((v) -> {
            mListener.seeHomePage(item.id);
        });

        // A value of 1 hides the add icon and divider and shows the state label; any other value
        // does the reverse. Both branches set all three views, since a recycled row would
        // otherwise keep the previous person's visibility.
        if (item.is_friend == 1) {
            helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
            helper.getView(R.id.divide).setVisibility(View.GONE);
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_add_friends).setVisibility(View.VISIBLE);
            helper.getView(R.id.divide).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }
    }
}
