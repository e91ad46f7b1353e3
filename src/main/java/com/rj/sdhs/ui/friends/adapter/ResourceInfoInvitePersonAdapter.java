/*
 * Binds rows of invited people: avatar, name with a bracketed class label when classname is
 * non-empty, company, and a relative time from add_time against BaseApp.mTime. Taps on the avatar
 * and on the name both call the OnSeeHomePageListener passed to the constructor with the person's
 * userid. That listener is not null-checked, so it must be supplied.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.friends.model.InvitePerson;

import java.util.List;

public class ResourceInfoInvitePersonAdapter extends BaseQuickAdapter<InvitePerson, BaseViewHolder> {

    private OnSeeHomePageListener mOnSeeHomePageListener;


    public ResourceInfoInvitePersonAdapter
            (@LayoutRes int layoutResId, @Nullable List<InvitePerson> data, OnSeeHomePageListener onSeeHomePageListener) {
        super(layoutResId, data);
        mOnSeeHomePageListener = onSeeHomePageListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitePerson item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), ((ImageView) helper.getView(R.id.iv_avatar)));
        String cw = "";
        // An empty classname leaves cw empty so no brackets are appended; for example, name "A"
        // with classname "B" shows "A【B】", and without a classname just "A".
        if(!TextUtils.isEmpty(item.classname)){
            cw = item.classname;
        }
        // tv_company receives item.company as it is, with no empty-value substitution.
        helper.setText(R.id.tv_identity, item.name + (TextUtils.isEmpty(cw) ? "" : "【" + cw + "】"))
                .setText(R.id.tv_company, item.company).setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> mOnSeeHomePageListener.onSeeHomePage(item.userid));
        helper.getView(R.id.tv_identity).setOnClickListener(v -> mOnSeeHomePageListener.onSeeHomePage(item.userid));
    }

    public interface OnSeeHomePageListener {
        void onSeeHomePage(String userId);
    }
}
