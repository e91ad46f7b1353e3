/*
 * Binds ProblemList.ListBean rows, one per posted question, to a RecyclerView through
 * BaseQuickAdapter. Each row shows the asker's avatar, name and optional class tag, and the
 * question title. It also shows the answer count, a coin amount formatted through a string
 * resource, and a publish time worked out from add_time and the app-wide BaseApp.mTime. Taps go
 * out through two listeners given at construction: the avatar passes userid to
 * OnSeeHomePageListener, and the like counter passes the question id and row position to
 * PraisesListener.
 */
package com.rj.sdhs.ui.friends.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.OnSeeHomePageListener;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.ProblemList;

import java.util.List;

/**
 * 发现问题adapter
 */

public class FindProblemAdapter extends BaseQuickAdapter<ProblemList.ListBean, BaseViewHolder> {

    private PraisesListener mPraisesListener;
    private OnSeeHomePageListener mOnSeeHomePageListener;

    public FindProblemAdapter(@LayoutRes int layoutResId, @Nullable List<ProblemList.ListBean> data, PraisesListener praisesListener, OnSeeHomePageListener onSeeHomePageListener) {
        super(layoutResId, data);
        mPraisesListener = praisesListener;
        mOnSeeHomePageListener = onSeeHomePageListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemList.ListBean item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_picture));
        helper.getView(R.id.iv_picture).setOnClickListener(v -> mOnSeeHomePageListener.onSeeHomePage(item.userid));
        // A null or empty classname drops the bracket suffix entirely; for example, uname "abc"
        // with classname "X" shows "abc【X】", and with no classname just "abc".
        String className = "";
        if (!TextUtils.isEmpty(item.classname)) {
            className = item.classname;
        }
        helper.setText(R.id.tv_identity, item.uname + (TextUtils.isEmpty(className) ? "" : "【" + className + "】"))
                .setText(R.id.tv_content, item.title)
                .setText(R.id.tv_comment_count, "(" + item.answer_num + ")")
                .setText(R.id.tv_price, StringFormat.formatForRes(R.string.friends_coin, item.coin))
                .setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));

        // Only praises_me values 1 and 0 are handled; any other value leaves the recycled
        // counter's icon, text and listener as the last row set them.
        TextView likeCount = helper.getView(R.id.tv_like_count);
        // 1 means the current user already liked the question, so the filled icon is shown and a
        // tap asks to cancel the like.
        if (item.praises_me == 1) {
            likeCount.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(likeCount, R.mipmap.friends_like_small, 0);
            // item.id is captured at bind time, while the position is read at click time, so the
            // listener gets the row's current place in the list.
            likeCount.setOnClickListener(v -> mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition()));
        } else if (item.praises_me == 0) {
            TextViewUtil.setDrawable(likeCount, R.mipmap.friends_unlike_small, 0);
            likeCount.setText("(" + item.praises_num + ")");
            likeCount.setTextColor(CompatUtil.getColor(mContext, R.color.g646464));
            likeCount.setOnClickListener(v -> mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition()));
        }
    }
}
