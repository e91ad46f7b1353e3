/*
 * Shows the user's influence report card: avatar, name, a two-part influence index line and a
 * five-column grid of avatars of related people. initEventAndData installs an empty avatar adapter
 * whose item clicks open a person's home page, lazyLoad asks the presenter for influence data, and
 * success fills the header, index and grid. A successful share calls back into shareSuccessCall,
 * which tells the presenter through isFirstShare; fail is empty, so errors leave the screen
 * unfilled.
 */
package com.rj.sdhs.ui.userinfo.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.FragmentAchievementForEffectNewBinding;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.userinfo.adapter.ShowAvatarAdapter;
import com.rj.sdhs.ui.userinfo.model.Effect;
import com.rj.sdhs.ui.userinfo.presenter.impl.EffectPresenter;

import java.util.ArrayList;

/**
 * 新成绩单影响力界面
 */
public class AchievementForEffectFragmentNew
        extends BaseLazyFragment<EffectPresenter, FragmentAchievementForEffectNewBinding>
        implements IPresenter, ShareUtil.ShareSuccessCallListener {

    private ShowAvatarAdapter mShowAvatarAdapter;

    public static AchievementForEffectFragmentNew newInstance(Bundle bundle) {

        AchievementForEffectFragmentNew fragment = new AchievementForEffectFragmentNew();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_for_effect_new;
    }

    @Override
    protected void initEventAndData() {

        // Five columns lay the avatars out in a compact grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        binding.recyclerView.setLayoutManager(layoutManager);
        mShowAvatarAdapter = new ShowAvatarAdapter(R.layout.item_show_avatar, new ArrayList<>());
        binding.recyclerView.setAdapter(mShowAvatarAdapter);

        // The click is resolved against the adapter's current data, so the position maps to the
        // person appended by success.
        mShowAvatarAdapter.setOnItemClickListener((adapter, view, position) -> {


            Bundle bundle = new Bundle();
            // The person's userid is handed to HomePageActivity under the key "id".
            bundle.putString("id", mShowAvatarAdapter.getData().get(position).userid);
            IntentUtil.startActivityWithBundle(getActivity(), HomePageActivity.class, bundle,
                    false);
        });
    }

    @Override
    protected void lazyLoad() {

        // The data returns asynchronously through success, which this fragment implements as the
        // presenter's IPresenter callback.
        mPresenter.effect();
    }

    @Override
    public void success(int type, Object object) {

        // Responses of type 20000000 are skipped; any other type is cast to Effect, so a result of
        // a different class would throw here.
        if (type != 20000000) {

                Effect effect = Effect.class.cast(object);

                //头像
                GlideUtil.showAvatar(getContext(),
                        ResponseUtils.getImageUrlPath(effect.head),
                        binding.ivAvatar);

                //名字
                binding.tvName.setText(effect.user_name);

                //影响力指数
                TextViewUtil.ColorfulText colorfulText = TextViewUtil
                        .getColorfulText("影响力指数\n", R.color.g1C79D8, 12);
                TextViewUtil.ColorfulText colorfulText1 = TextViewUtil
                        .getColorfulText(effect.effect, R.color.g1C79D8, 20);
                TextViewUtil.setColorfulTextView(binding.tvIndex, colorfulText, colorfulText1);

                //列表
                if (effect.persons != null && !effect.persons.isEmpty()) {
                    // addData appends rather than replaces, so a repeated success lists the same
                    // people again.
                    mShowAvatarAdapter.addData(effect.persons);
                }

                //分享
                binding.tvShow.setOnClickListener(v -> {

                    ShareUtil.share((BaseActivity) getActivity(),
                            "分享到",
                            ConstantsForUser.getUserName() + "的成绩单",
                            "我在时代华商的成绩单",
                            "",
                            effect.share_url,
                            this);
                });
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void shareSuccessCall() {

        // Every completed share started from this screen is reported, leaving any decision about
        // whether it was the first to the presenter.
        mPresenter.isFirstShare();
    }
}
