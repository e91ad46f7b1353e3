/*
 * Shows the user's influence page: initialize sets up a five-column avatar grid and asks the
 * presenter for the data, and success fills the header, the index text and the grid from the
 * returned Effect. The share and "my effect" click handlers are only attached inside success, so
 * they do nothing until data has loaded. A successful share comes back through shareSuccessCall,
 * which makes a second presenter request. Tapping an avatar opens that person's home page, keyed
 * by their userid.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityEffectBinding;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.userinfo.adapter.ShowAvatarAdapter;
import com.rj.sdhs.ui.userinfo.model.Effect;
import com.rj.sdhs.ui.userinfo.presenter.impl.EffectPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;

/**
 * 我的影响力
 */

public class EffectActivity
        extends BaseActivity<EffectPresenter, ActivityEffectBinding>
        implements IPresenter, ShareUtil.ShareSuccessCallListener {

    private ShowAvatarAdapter mShowAvatarAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_effect;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("我的影响力").build(this);
    }

    @Override
    protected void initialize() {
        // GridLayoutManager is a LinearLayoutManager subclass, so the declared type works; the
        // span of 5 puts five avatars in each row.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The grid starts empty and only gains items when success appends the loaded persons.
        mShowAvatarAdapter = new ShowAvatarAdapter(R.layout.item_show_avatar, new ArrayList<Effect.PersonsBean>());
        binding.recyclerView.setAdapter(mShowAvatarAdapter);
        mShowAvatarAdapter.setOnItemClickListener((rvAdapter, itemView, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's own data list, so the id always matches the
            // tapped avatar.
            bundle.putString("id", mShowAvatarAdapter.getData().get(position).userid);
            IntentUtil.startActivityWithBundle(getActivity(), HomePageActivity.class, bundle, false);
        });

        // Issued last, after the adapter exists, because success writes into mShowAvatarAdapter.
        mPresenter.effect();
    }

    @Override
    public void success(int type, Object object) {
        // 20000000 is the response of the first-share request; everything else carries the effect data
        if (type != 20000000) {
            // The cast throws ClassCastException if any other response type reaches this branch.
            Effect effect = (Effect) Effect.class.cast(object);

            GlideUtil.showAvatar(this, ResponseUtils.getImageUrlPath(effect.head),
                    binding.ivAvatar);
            binding.tvName.setText(effect.user_name);

            // Two segments in the same color: the label on its own line at size 12, then the index
            // value at size 20.
            TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText("影响力指数\n", R.color.g1C79D8, 12);
            TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText(effect.effect, R.color.g1C79D8, 20);
            TextViewUtil.setColorfulTextView(binding.tvIndex, colorfulText, colorfulText1);

            // The lambda captures this response's effect, so sharing uses its share_url; passing
            // this as the listener routes a completed share to shareSuccessCall.
            binding.tvShareEffect.setOnClickListener(v -> ShareUtil.share(this, "分享到",
                    ConstantsForUser.getUserName() + "的影响力",
                    "我在示例学堂的影响力", "",
                    effect.share_url, this));
            binding.tvMyEffect.setOnClickListener(v -> IntentUtil.startActivity(this, EffectWhoActivity.class, false));

            // addData appends to whatever the grid already holds; a null or empty persons list
            // leaves the grid unchanged.
            if (effect.persons != null && !effect.persons.isEmpty()) {
                mShowAvatarAdapter.addData(effect.persons);
            }
        }
    }

    @Override
    public void fail(int type, Object object) {
    }

    @Override
    public void shareSuccessCall() {
        // Runs only after a share succeeds.
        mPresenter.isFirstShare();
    }
}
