/*
 * Shows the user's participation report card: avatar, name, a two-column grid of classes and a
 * share button. initEventAndData installs an empty adapter, lazyLoad asks the presenter for
 * attendance data, and success fills the header and grid. A successful share calls back into
 * shareSuccessCall, which reports it to the presenter through isFirstShare; fail is empty, so a
 * failed request leaves the screen unfilled.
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
import com.rj.sdhs.ui.userinfo.adapter.StriveIndexAdapter;
import com.rj.sdhs.ui.userinfo.model.Attendance;
import com.rj.sdhs.ui.userinfo.presenter.impl.EffectPresenter;

import java.util.ArrayList;

/**
 * 新成绩单参与界面
 */
public class AchievementForAttendFragmentNew
        extends BaseLazyFragment<EffectPresenter, FragmentAchievementForAttendNewBinding>
        implements IPresenter, ShareUtil.ShareSuccessCallListener {

    private StriveIndexAdapter mStriveIndexAdapter;

    public static AchievementForAttendFragmentNew newInstance(Bundle bundle) {

        AchievementForAttendFragmentNew fragment = new AchievementForAttendFragmentNew();

        // With a null bundle the fragment is returned without arguments.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_for_attend_new;
    }

    @Override
    protected void initEventAndData() {

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list so the grid exists before data arrives; success
        // later appends into it.
        mStriveIndexAdapter = new StriveIndexAdapter(R.layout.item_strive_index, new ArrayList<>());
        binding.recyclerView.setAdapter(mStriveIndexAdapter);

    }

    @Override
    protected void lazyLoad() {

        // The response comes back asynchronously through success, which this fragment implements
        // as the presenter's IPresenter callback.
        mPresenter.attend();
    }

    @Override
    public void success(int type, Object object) {

        // Responses of type 20000000 are skipped; any other type is cast to Attendance, so a
        // result of a different class would throw here.
        if (type != 20000000) {

                Attendance attendance = Attendance.class.cast(object);

                //头像
                GlideUtil.showAvatar(getContext(),
                        ResponseUtils.getImageUrlPath(attendance.info.head),
                        binding.ivAvatar);

                //名字
                binding.tvName.setText(attendance.info.user_name);

                //列表
                if (attendance.myclass != null && !attendance.myclass.isEmpty()) {
                    // addData appends, so if success runs twice the classes are listed twice.
                    mStriveIndexAdapter.addData(attendance.myclass);
                }

                //分享
                binding.tvShow.setOnClickListener(v -> {

                    // Passing this as the callback is what routes a completed share to
                    // shareSuccessCall.
                    ShareUtil.share((BaseActivity) getActivity(),
                            "分享到",
                            ConstantsForUser.getUserName() + "的成绩单",
                            "我在时代华商的成绩单",
                            "",
                            attendance.share_url,
                            this);
                });
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void shareSuccessCall() {

        mPresenter.isFirstShare();
    }
}
