/*
 * Binds each OtherFriend to a row with avatar, name plus bracketed class, and company, hides the
 * divider and add icon, and always shows a break-up button. Tapping that button passes the
 * friend's userid and the row's position to the BreakUpListener given in the constructor.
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
import com.rj.sdhs.ui.friends.model.OtherFriend;

import java.util.List;

public class OtherFriendsAdapter extends BaseQuickAdapter<OtherFriend, BaseViewHolder> {

    /**
     * Supplied at construction and called without a null check when break-up is tapped.
     */
    private BreakUpListener mBreakUpListener;

    public OtherFriendsAdapter(@LayoutRes int layoutResId, @Nullable List<OtherFriend> data, BreakUpListener breakUpListener) {
        super(layoutResId, data);
        mBreakUpListener = breakUpListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherFriend item) {
        GlideUtil.showAvatar(mContext,ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        // The name uses g000000 at size 15; the class text that follows uses g646464 and is empty
        // when classname is null or empty.
        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.user_name, R.color.g000000, 15);
        //班级
        TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText(TextUtils.isEmpty(item.classname) ? "" : "【" + item.classname + "】", R.color.g646464, 15);
        //设置标识
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText, colorfulText1);

        helper.setText(R.id.tv_company, item.company);
        helper.getView(R.id.divide).setVisibility(View.GONE);
        helper.getView(R.id.iv_add_friends).setVisibility(View.GONE);
        // The button is made visible on every bind, along with the hidden views above, so the row
        // layout does not depend on earlier use.
        TextView tvBreakUp = (TextView) helper.getView(R.id.tv_break_up);
        tvBreakUp.setVisibility(View.VISIBLE);
        tvBreakUp.setOnClickListener(view -> {
            // getLayoutPosition is read at tap time, so the index stays current if rows were
            // removed after binding.
            mBreakUpListener.onBreakUp(item.userid,helper.getLayoutPosition());
        });
    }

    /**
     * Receives the friend's userid and the tapped row's layout position.
     */
    public interface BreakUpListener {
        void onBreakUp(String id, int position);
    }
}
