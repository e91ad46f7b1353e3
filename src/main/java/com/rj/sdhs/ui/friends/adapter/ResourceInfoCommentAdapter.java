/*
 * Binds comment rows under a resource: avatar, name with an optional bracketed class label, and a
 * relative time computed from add_time against BaseApp.mTime. A reply's text is prefixed with "回复"
 * and the parent author's name. Reply taps pass the comment id to the OnReplyListener given at
 * construction, and avatar or name taps pass the author's user id. The delete icon appears only on
 * the current user's own comments.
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
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.model.ResourceInfoComment;

import java.util.List;

public class ResourceInfoCommentAdapter extends BaseQuickAdapter<ResourceInfoComment, BaseViewHolder> {

    private OnReplyListener mOnReplyListener;

    public ResourceInfoCommentAdapter(@LayoutRes int layoutResId, @Nullable List<ResourceInfoComment> data, OnReplyListener onReplyListener) {
        super(layoutResId, data);
        mOnReplyListener = onReplyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceInfoComment item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), ((ImageView) helper.getView(R.id.iv_avatar)));
        String cw = "";
        if(!TextUtils.isEmpty(item.classname)){
            cw = item.classname;
        }
        helper.setText(R.id.tv_identity, item.name + (TextUtils.isEmpty(cw) ? "" : "【" + cw + "】"))
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        TextView tvComment = helper.getView(R.id.tv_content);
        // pid "0" marks a top-level comment shown as plain text. Any other pid, null included,
        // renders as three colored spans; for example, pname "X" and content "ok" give "回复X:ok".
        if (TextUtils.equals(item.pid, "0")) {
            tvComment.setText(item.content);
        } else {
            TextViewUtil.ColorfulText colorfulTextCw = TextViewUtil.getColorfulText("回复", R.color.g999999, 15);
            TextViewUtil.ColorfulText colorfulTextName = TextViewUtil.getColorfulText(item.pname, R.color.g999999, 15);
            TextViewUtil.ColorfulText colorfulTextCntent = TextViewUtil.getColorfulText(":" + item.content, R.color.g000000, 15);
            TextViewUtil.setColorfulTextView(tvComment, colorfulTextCw, colorfulTextName, colorfulTextCntent);
        }
        // The comment's own id is handed to onReply, whose parameter is named pid.
        helper.getView(R.id.tv_reply).setOnClickListener(v -> mOnReplyListener.onReply(item.id));
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> mOnReplyListener.onSeeHomePage(item.userid));
        helper.getView(R.id.tv_identity).setOnClickListener(v -> mOnReplyListener.onSeeHomePage(item.userid));
        // Visibility compares the author id with ConstantsForUser.getUserId(). addOnClickListener
        // routes icon taps to the base adapter's item-child click callback rather than to
        // mOnReplyListener, so deletion is handled wherever that callback is registered.
        helper.setVisible(R.id.iv_delete, TextUtils.equals(item.userid, ConstantsForUser.getUserId())).addOnClickListener(R.id.iv_delete);
    }

    /**
     * Row-tap callbacks: onReply receives a comment id and onSeeHomePage an author's user id.
     */
    public interface OnReplyListener {
        void onReply(String pid);

        void onSeeHomePage(String userId);
    }
}
