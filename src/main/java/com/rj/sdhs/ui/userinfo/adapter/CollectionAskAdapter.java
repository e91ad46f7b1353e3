/*
 * Fills each collected-question row with an avatar, the user name followed by the bracketed class
 * name in a second colour, the title and a publish time relative to BaseApp.mTime. On every bind
 * it reads CollectionActivity.isEdit to decide whether to show a delete-selection icon. Tapping
 * the icon flips item.isSelect and redraws the whole list. A change to isEdit only appears after
 * the adapter is notified.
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
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.model.CollectionAsk;

import java.util.List;

public class CollectionAskAdapter extends BaseQuickAdapter<CollectionAsk, BaseViewHolder> {

    /**
     * The activity is held only to read its isEdit flag during binding, so it must not be null.
     */
    private CollectionActivity mCollectionActivity;

    public CollectionAskAdapter(CollectionActivity collectionActivity, @LayoutRes int layoutResId, @Nullable List<CollectionAsk> data) {
        super(layoutResId, data);
        mCollectionActivity = collectionActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionAsk item) {

        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));

        TextView identityView = helper.getView(R.id.tv_identity);
        TextViewUtil.ColorfulText uname = TextViewUtil.getColorfulText(item.uname, R.color.g333333, 14);
        TextViewUtil.ColorfulText className = TextViewUtil.getColorfulText("【" + item.classname + "】", R.color.g999999, 14);
        // The name and the class-name parts are given in that order, each with its own colour and
        // a size of 14.
        TextViewUtil.setColorfulTextView(identityView, uname, className);

        helper.setText(R.id.tv_content, item.title);


        helper.setText(R.id.tv_publish_time, "发布时间: " + DateUtil.getPublishTime(item.add_time, BaseApp.mTime));

        ImageView selectImage = helper.getView(R.id.iv_select);
        if (mCollectionActivity.isEdit) {
            selectImage.setVisibility(View.VISIBLE);

            if (item.isSelect) {
                selectImage.setImageResource(R.mipmap.mine_collection_del_select);
            } else {
                selectImage.setImageResource(R.mipmap.mine_collection_del_unselect);
            }
            helper.getView(R.id.iv_select).setOnClickListener(v -> {
                // The flag is stored on the model so the selection survives recycling.
                // notifyDataSetChanged then rebinds every row so the icon matches the new state.
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
            });

        } else {
            // Outside edit mode the icon is gone, so any listener left from an earlier edit-mode
            // bind receives no taps.
            selectImage.setVisibility(View.GONE);
        }
    }
}
