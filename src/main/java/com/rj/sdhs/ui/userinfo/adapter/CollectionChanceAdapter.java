/*
 * Binds each collected opportunity (CollectionResource) to one list row: avatar, name with
 * bracketed class name, invite count, title, publish time and an invite button. The adapter keeps
 * the hosting CollectionActivity, whose isEdit flag it reads on every bind, and an InviteListener
 * that it calls when the user accepts an invite. Invite and selection state live on the model
 * items, so recycled views pick up the right state when rebound.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.main.listener.InviteListener;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.model.CollectionResource;

import java.util.List;

/**
 * BaseQuickAdapter calls convert once per row being bound, passing that position's item.
 */
public class CollectionChanceAdapter extends BaseQuickAdapter<CollectionResource, BaseViewHolder> {
    private CollectionActivity mCollectionActivity;
    private InviteListener mInviteListener;

    public CollectionChanceAdapter(CollectionActivity collectionActivity, InviteListener listener, @LayoutRes int layoutResId, @Nullable List<CollectionResource> data) {
        super(layoutResId, data);
        this.mCollectionActivity = collectionActivity;
        this.mInviteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionResource item) {
        // The head field is turned into a full image URL before Glide loads it into the avatar
        // view.
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        TextView tvIdentity = helper.getView(R.id.tv_identity);
        // Name and class name share one TextView as two spans with different colours, both at size
        // 14.
        TextViewUtil.ColorfulText name = TextViewUtil.getColorfulText(item.uname, R.color.g333333, 14);
        TextViewUtil.ColorfulText identity = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g999999, 14);
        TextViewUtil.setColorfulTextView(tvIdentity, name, identity);
        helper.setText(R.id.tv_invited_count, StringFormat.formatForRes(R.string.mine_collection_invited_count, item.invited_num));
        helper.setText(R.id.tv_content, item.title);
        helper.setText(R.id.tv_publish_time, "发布时间: " + DateUtil.getPublishTime(item.add_time, BaseApp.mTime));
        ImageView selectView = helper.getView(R.id.iv_select);
        TextView tvInvite = helper.getView(R.id.tv_invited);
        // invited_me equal to 1 marks an invite already accepted; any other value shows the active
        // button.
        if (item.invited_me == 1) {
            tvInvite.setBackgroundResource(R.drawable.drawable_disable_click);
            tvInvite.setText("已应邀");
            tvInvite.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            // a recycled view may still carry the listener of another item
            tvInvite.setOnClickListener(null);
        } else {
            tvInvite.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
            tvInvite.setText("应邀");
            tvInvite.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
            // The click updates the item before the callback, so a later rebind shows the accepted
            // state. For example, an invited_num of "4" becomes "5". A count that is not an
            // integer string makes parseInt throw NumberFormatException.
            tvInvite.setOnClickListener(v -> {
                item.invited_me = 1;
                item.invited_num = "" + (Integer.parseInt(item.invited_num) + 1);
                // The listener gets the resource id and the row's current layout position, not the
                // position from the first bind.
                mInviteListener.onClickInvite(item.resourcesid, helper.getLayoutPosition());
            });
        }

        // isEdit is read at bind time, so a change only shows once the rows are rebound.
        if (mCollectionActivity.isEdit) {
            selectView.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                selectView.setImageResource(R.mipmap.mine_collection_del_select);
            } else {
                selectView.setImageResource(R.mipmap.mine_collection_del_unselect);
            }
            helper.getView(R.id.iv_select).setOnClickListener(v -> {
                // The selection flag is flipped on the item itself, and notifyDataSetChanged
                // rebinds every row so the tick icon matches the new value.
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
            });
        } else {
            selectView.setVisibility(View.GONE);
        }
    }
}
