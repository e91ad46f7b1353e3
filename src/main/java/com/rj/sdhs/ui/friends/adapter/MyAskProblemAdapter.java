/*
 * Binds the current user's own questions (MyAskProblem) to a RecyclerView through
 * BaseQuickAdapter. It fills the same row views as the discovery list: avatar, name with optional
 * class tag, title, answer count and publish time. The price view is hidden, and a delete icon and
 * an expand control are shown. Three listeners are given at construction: the avatar sends userid
 * to OnSeeHomePageListener, the delete icon sends the question id to DeleteListener, and the like
 * counter sends the id and row position to PraisesListener.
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
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.OnSeeHomePageListener;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.MyAskProblem;
import com.rj.sdhs.ui.main.listener.DeleteListener;

import java.util.List;

/**
 * 我发布的问题
 */

public class MyAskProblemAdapter extends BaseQuickAdapter<MyAskProblem, BaseViewHolder> {

    private PraisesListener mPraisesListener;
    private DeleteListener mDeleteListener;
    private OnSeeHomePageListener mOnSeeHomePageListener;

    public MyAskProblemAdapter(@LayoutRes int layoutResId, @Nullable List<MyAskProblem> data, PraisesListener praisesListener, DeleteListener deleteListener, OnSeeHomePageListener onSeeHomePageListener) {
        super(layoutResId, data);
        mPraisesListener = praisesListener;
        mDeleteListener = deleteListener;
        mOnSeeHomePageListener = onSeeHomePageListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAskProblem item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_picture));
        helper.getView(R.id.iv_picture).setOnClickListener(v -> mOnSeeHomePageListener.onSeeHomePage(item.userid));
        String className = "";
        // Null and empty classname are treated alike, so the name shows with no bracket suffix.
        if (!TextUtils.isEmpty(item.classname)) {
            className = item.classname;
        }
        helper.setText(R.id.tv_identity, item.uname + (TextUtils.isEmpty(className) ? "" : "【" + className + "】"))
                .setText(R.id.tv_content, item.title)
                .setText(R.id.tv_comment_count, "(" + item.answer_num + ")")
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        // The row layout carries a coin price view that this list doesn't use, so it is hidden on
        // every bind.
        helper.getView(R.id.tv_price).setVisibility(View.GONE);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        // Only the question id is passed, not the row position, so the listener must find and
        // remove the row itself.
        ivDelete.setOnClickListener(v -> mDeleteListener.onClickDelete(item.id));
        // The flag lives on the data item rather than the view, so it survives recycling;
        // notifyDataSetChanged then rebinds every row, not only this one.
        helper.getView(R.id.iv_expand).setOnClickListener(v -> {
            item.isExpand = !item.isExpand;
            notifyDataSetChanged();
        });
        // Any praises_me value other than 1 or 0 leaves the recycled counter's icon, text and
        // listener unchanged.
        TextView likeCount = helper.getView(R.id.tv_like_count);
        // A value of 1 means already liked: the filled icon is shown and a tap asks to cancel,
        // passing the id captured at bind and the position read at click time.
        if (item.praises_me == 1) {
            likeCount.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(likeCount, R.mipmap.friends_like_small, 0);
            likeCount.setOnClickListener(v -> mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition()));
        } else if (item.praises_me == 0) {
            // A value of 0 sets the hollow icon and the grey color, and a tap asks to add a like.
            TextViewUtil.setDrawable(likeCount, R.mipmap.friends_unlike_small, 0);
            likeCount.setText("(" + item.praises_num + ")");
            likeCount.setTextColor(CompatUtil.getColor(mContext, R.color.g646464));
            likeCount.setOnClickListener(v -> mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition()));
        }
    }
}
