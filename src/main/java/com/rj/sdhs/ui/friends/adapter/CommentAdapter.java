/*
 * Binds comments to rows showing avatar, author, content with an optional reply prefix, a delete
 * icon for the current user's own comments, a like count, the relative publish time and a reward
 * button. setMineAndReward supplies list-wide flags that convert reads at bind time, so a change
 * shows only on rows bound after it. Like clicks go to PraisesListener with the comment id and row
 * position. Reward and avatar clicks go to OnRewardListener, and delete is reported through the
 * library's item-child click listener.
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
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.ProblemComment;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ProblemComment, BaseViewHolder> {

    /**
     * Handles like and unlike clicks, and is given the adapter position so the host can update a
     * single row.
     */
    private PraisesListener mPraisesListener;
    /**
     * Handles reward clicks with the comment id and avatar clicks with the author's userid.
     */
    private OnRewardListener mOnRewardListener;
    //是否我创建，是否奖励学币
    private int is_mine, is_reward;

    /**
     * Both values are compared with 1 in convert, so any other value counts as "no". Call this
     * before the list binds, or refresh afterwards.
     */
    public void setMineAndReward(int is_mine, int is_reward) {
        this.is_mine = is_mine;
        this.is_reward = is_reward;
    }

    public CommentAdapter(OnRewardListener onRewardListener, @LayoutRes int laymouRes, @Nullable List<ProblemComment> data,
                          PraisesListener listener) {
        super(laymouRes, data);
        mPraisesListener = listener;
        mOnRewardListener = onRewardListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemComment item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_identity, item.user_name);
        TextView contentTV = helper.getView(R.id.tv_content);
        TextView rewardTV = helper.getView(R.id.tv_reward);
        // When pname is set, the content is prefixed in grey with a reply marker and the target's
        // name. Otherwise plain text replaces any coloured spans left on a recycled view.
        if (!TextUtils.isEmpty(item.pname)) {
            TextViewUtil.ColorfulText fromColorful = TextViewUtil.getColorfulText("回复 " + item.pname + ": ", R.color.g999999, 16);
            TextViewUtil.ColorfulText contentColorful = TextViewUtil.getColorfulText(item.content, R.color.g323232, 16);
            TextViewUtil.setColorfulTextView(contentTV, fromColorful, contentColorful);
        } else {
            contentTV.setText(item.content);
        }

        // The delete icon is visible only when the comment's userid equals the logged-in user's
        // id. addOnClickListener routes its taps to the adapter's item-child click listener.
        helper.setVisible(R.id.iv_delete, TextUtils.equals(item.userid, ConstantsForUser.getUserId())).addOnClickListener(R.id.iv_delete);
        TextView praisesNumTV = helper.getView(R.id.tv_like_count);
        // Only praises_me equal to "1" counts as liked, and any other value, null included, takes
        // the unliked branch. The count is wrapped in parentheses, so praises_num 3 shows "(3)".
        // The liked state uses the red colour and filled icon, and a click calls cancel.
        if (TextUtils.equals(item.praises_me, "1")) {
            praisesNumTV.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            praisesNumTV.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(praisesNumTV, R.mipmap.friends_like_small, 0);
            praisesNumTV.setOnClickListener(v -> {
                // getLayoutPosition is read at click time, so the position stays correct even if
                // rows shifted after binding.
                mPraisesListener.onClickPraisesCancel(item.id, helper.getLayoutPosition());
            });
        } else {
            praisesNumTV.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            praisesNumTV.setText("(" + item.praises_num + ")");
            TextViewUtil.setDrawable(praisesNumTV, R.mipmap.friends_unlike_small, 0);
            praisesNumTV.setOnClickListener(v -> {
                mPraisesListener.onClickPraises(item.id, helper.getLayoutPosition());
            });
        }
        // add_time is formatted relative to BaseApp.mTime rather than the device clock.
        helper.setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        // If is_mine is 1 and is_reward is 1, comments with item.is_reward 0 hide the button and
        // the rest show a disabled label. If is_mine is 1 and is_reward is not 1, every comment
        // gets an active button. If is_mine is not 1, the button is hidden.
        if (is_mine == 1) {
            if (is_reward == 1) {
                if (item.is_reward == 0) {
                    rewardTV.setVisibility(View.GONE);
                } else {
                    rewardTV.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    rewardTV.setText("已奖励学币");
                    rewardTV.setBackgroundResource(R.drawable.drawable_disable_click);
                    // The button is made non-clickable because the view may have been recycled
                    // from a row that carried an active reward listener.
                    rewardTV.setClickable(false);
                    rewardTV.setVisibility(View.VISIBLE);
                }
            } else {
                rewardTV.setVisibility(View.VISIBLE);
                rewardTV.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                rewardTV.setText("奖励学币");
                rewardTV.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                // Clickability is restored here because the rewarded branch may have cleared it on
                // this recycled view.
                rewardTV.setClickable(true);
                rewardTV.setOnClickListener(v -> {
                    mOnRewardListener.onReward(item.id);
                });
            }
        } else {
            rewardTV.setVisibility(View.GONE);
        }
        // The avatar passes the author's userid, not the comment id used for likes and rewards.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            mOnRewardListener.seeHomePage(item.userid);
        });
    }

    public interface OnRewardListener {
        /**
         * 点击"奖励学币"
         */
        void onReward(String id);

        /**
         * 查看主页
         */
        void seeHomePage(String user_id);
    }
}
