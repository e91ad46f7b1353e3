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
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.PassVerifyListener;
import com.rj.sdhs.ui.friends.model.NewFriends;

import java.util.List;

/**
 * Rows for incoming friend requests. Every callback receives the applicant's applid.
 */
public class NewFriendsAdapter extends BaseQuickAdapter<NewFriends, BaseViewHolder> {

    private PassVerifyListener mPassVerifyListener;
    private OnSeeHomePageListener mOnSeeHomePageListener;

    /**
     * Both listeners are called without null checks, so both must be non-null before avatar, pass
     * or refuse taps.
     */
    public NewFriendsAdapter(@LayoutRes int layoutResId, @Nullable List<NewFriends> data, PassVerifyListener passVerifyListener, OnSeeHomePageListener onSeeHomePageListener) {
        super(layoutResId, data);
        mPassVerifyListener = passVerifyListener;
        mOnSeeHomePageListener = onSeeHomePageListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, NewFriends item) {
        GlideUtil.showAvatar(mContext,ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            mOnSeeHomePageListener.onSeeHomePage(item.applid);
        });

        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.uname, R.color.g000000, 15);
        //班级
        TextViewUtil.ColorfulText colorfulText1;
        if (!TextUtils.isEmpty(item.classname)){
            colorfulText1 = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g999999, 15);
        } else {
            colorfulText1 = TextViewUtil.getColorfulText("", R.color.g999999, 15);
        }
        //设置标识
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText, colorfulText1);

        // Empty or null content shows "无" after the invitation label.
        helper.setText(R.id.tv_company, item.company).
                setText(R.id.tv_message,"邀约信息:" + (TextUtils.isEmpty(item.content) ? "无" : item.content));

        TextView tvRefuse = (TextView) helper.getView(R.id.tv_refuse);
        TextView tvPass = (TextView) helper.getView(R.id.tv_pass);

        // Status "2" is already added: pass becomes a plain "已添加" label and refuse is hidden.
        // Status "0" is pending and shows both buttons. Any other status leaves the buttons as the
        // reused holder last had them.
        if (TextUtils.equals(item.status, "2")) {
            helper.setText(R.id.tv_pass, "已添加");
            tvPass.setOnClickListener(null);
            tvRefuse.setVisibility(View.GONE);
            // Resource id 0 clears the outlined background set in the pending state.
            tvPass.setBackgroundResource(0); //设置为0后原来的背景消失
        } else if (TextUtils.equals(item.status, "0")) {
            tvPass.setText("通过应邀");
            tvPass.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvPass.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            tvPass.setOnClickListener(view -> {
                // The position is read when tapped, not at bind, so it matches the row's current
                // place after earlier rows are removed.
                mPassVerifyListener.onClickPass(item.applid, helper.getLayoutPosition());
            });
            tvRefuse.setVisibility(View.VISIBLE);
            tvRefuse.setOnClickListener(view -> {
                mOnSeeHomePageListener.onRefuse(item.applid, helper.getLayoutPosition());
            });
        }

    }


    /**
     * Despite the name, this also carries the refuse callback. Both methods receive the applid.
     */
    public interface OnSeeHomePageListener {
        void onSeeHomePage(String id);
        void onRefuse(String id, int position);
    }
}
