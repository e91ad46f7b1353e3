/*
 * Shows the user's honor report card, reusing the participation screen's layout and binding:
 * avatar, name, a two-column grid of honored classes and a share button. initEventAndData installs
 * an empty adapter, lazyLoad requests honor data from the presenter, and success fills the header
 * and grid. A completed share calls back into shareSuccessCall, which reports it through
 * isFirstShare; fail is empty, so a failed request leaves the screen unfilled.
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
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.databinding.FragmentAchievementForAttendNewBinding;
import com.rj.sdhs.ui.userinfo.adapter.HonorClassAdapter;
import com.rj.sdhs.ui.userinfo.model.Honor;
import com.rj.sdhs.ui.userinfo.presenter.impl.EffectPresenter;

import java.util.ArrayList;

/**
 * 新成绩单荣誉界面
 */
public class AchievementForHonorFragmentNew
        extends BaseLazyFragment<EffectPresenter, FragmentAchievementForAttendNewBinding>
        implements IPresenter, ShareUtil.ShareSuccessCallListener {

    private HonorClassAdapter mHonorClassAdapter;

    public static AchievementForHonorFragmentNew newInstance(Bundle bundle) {

        AchievementForHonorFragmentNew fragment = new AchievementForHonorFragmentNew();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The participation layout is reused, which matches the binding type declared on the
        // class, so both must change together.
        return R.layout.fragment_achievement_for_attend_new;
    }

    @Override
    protected void initEventAndData() {

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty so the grid exists before the response arrives; success appends
        // into it.
        mHonorClassAdapter = new HonorClassAdapter(R.layout.item_honor_class, new ArrayList<>());
        binding.recyclerView.setAdapter(mHonorClassAdapter);
    }

    @Override
    protected void lazyLoad() {

        // The honor data comes back asynchronously through success, which this fragment implements
        // as the presenter's IPresenter callback.
        mPresenter.honor();
    }

    @Override
    public void success(int type, Object object) {

        // Responses of type 20000000 are skipped; any other type is cast to Honor, so a result of
        // a different class would throw here.
        if (type != 20000000) {

                Honor honor = Honor.class.cast(object);

                //头像
                GlideUtil.showAvatar(getContext(),
                        ResponseUtils.getImageUrlPath(honor.info.head),
                        binding.ivAvatar);

                //名字
                binding.tvName.setText(honor.info.user_name);

                //列表
                if (honor.myclass != null && !honor.myclass.isEmpty()) {
                    // addData appends, so if success runs twice the classes appear twice.
                    mHonorClassAdapter.addData(honor.myclass);
                }

                //分享
                binding.tvShow.setOnClickListener(v -> {

                    ShareUtil.share((BaseActivity) getActivity(),
                            "分享到",
                            ConstantsForUser.getUserName() + "的成绩单",
                            "我在时代华商的成绩单",
                            "",
                            honor.share_url,
                            this);
                });
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void shareSuccessCall() {

        // Each completed share is passed to the presenter, which decides what a first share means.
        mPresenter.isFirstShare();
    }
}
