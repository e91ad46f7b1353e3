/*
 * Shows the signed-in user's card and unread badge, fetched through UserInfoPresenter on each
 * resume and on pull-to-refresh. initEventAndData sends every tappable view to onClick, which
 * either opens a screen or, for the sign button, requests systemSign. Replies come back into
 * success() by type constant. userMainInfo fills the card and stores user data in
 * ConstantsForUser, systemSign shows a toast and fetches the card again, and messageUnread updates
 * the badge. Errors stop the refresh spinner through showError.
 */
package com.rj.sdhs.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.databinding.FragmentMineBinding;
import com.rj.sdhs.ui.common.presenter.IToolPresenter;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.home.activity.MessageActivity;
import com.rj.sdhs.ui.main.activities.ContentShowActivity;
import com.rj.sdhs.ui.main.model.UnReadMessageCount;
import com.rj.sdhs.ui.main.model.UserMainInfo;
import com.rj.sdhs.ui.order.activity.OrderActivity;
import com.rj.sdhs.ui.userinfo.activities.AchievementActivity;
import com.rj.sdhs.ui.userinfo.activities.AttendActivity;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.activities.CourseListActivity;
import com.rj.sdhs.ui.userinfo.activities.EffectActivity;
import com.rj.sdhs.ui.userinfo.activities.ForeseeActivity;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpFirstActivity;
import com.rj.sdhs.ui.userinfo.activities.NotesActivity;
import com.rj.sdhs.ui.userinfo.activities.SettingsActivity;
import com.rj.sdhs.ui.userinfo.activities.UserInfoActivity;
import com.rj.sdhs.ui.userinfo.presenter.IUserInfoPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 我的: the signed-in user's card from userMainInfo, the unread badge, and the entries of the
 * user's screens. MainActivity lets only signed-in users onto this tab.
 */
public class MineFragment extends BaseLazyFragment<UserInfoPresenter, FragmentMineBinding> implements IPresenter, View.OnClickListener, OnRefreshListener {

    /**
     * A null bundle leaves the fragment's arguments unset.
     */
    public static MineFragment newInstance(Bundle bundle) {
        MineFragment fragment = new MineFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made on the user's screens show here.
        if (ConstantsForUser.checkLogin()) {
            load();
        }
    }

    @Override
    protected void initEventAndData() {
        // Load-more is off, so only pull-to-refresh reloads.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // One listener serves all entries, and onClick tells them apart by view id. A new entry
        // needs a line here and a case there.
        binding.ivSetting.setOnClickListener(this);
        binding.tvSign.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.rlSummary.setOnClickListener(this);
        binding.tvAchievement.setOnClickListener(this);
        binding.tvImprove.setOnClickListener(this);
        binding.tvMineCourse.setOnClickListener(this);
        binding.tvMineForesee.setOnClickListener(this);
        binding.tvMineNotes.setOnClickListener(this);
        binding.tvMineOrder.setOnClickListener(this);
        binding.tvMineEffectText.setOnClickListener(this);
        binding.tvMineCollection.setOnClickListener(this);
        binding.tvMineJoin.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Fetches the card and the badge together. Each reply lands in success on its own, in whatever
     * order it returns.
     */
    private void load() {
        mPresenter.userMainInfo();
        mPresenter.messageUnread(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                IntentUtil.startActivity(getActivity(), SettingsActivity.class, false);
                break;
            case R.id.tv_sign:
                // Signing is a request: its reply shows a toast, and the card is fetched again so
                // the new values appear.
                mPresenter.systemSign();
                break;
            case R.id.iv_message:
                IntentUtil.startActivity(getActivity(), MessageActivity.class, false);
                break;
            case R.id.iv_avatar:
            // The avatar and the summary row both open the profile.
            case R.id.rl_summary:
                IntentUtil.startActivity(getActivity(), UserInfoActivity.class, false);
                break;
            case R.id.tv_achievement:
                IntentUtil.startActivity(getActivity(), AchievementActivity.class, false);
                break;
            case R.id.tv_improve:
                Bundle bundle = new Bundle();
                // The entry of the sign-up details; an order sends "2".
                bundle.putString("id", "1");
                IntentUtil.startActivityWithBundle(getActivity(), ImproveSignUpFirstActivity.class, bundle, false);
                break;
            case R.id.tv_mine_course:
                IntentUtil.startActivity(getActivity(), CourseListActivity.class, false);
                break;
            case R.id.tv_mine_foresee:
                IntentUtil.startActivity(getActivity(), ForeseeActivity.class, false);
                break;
            case R.id.tv_mine_notes:
                IntentUtil.startActivity(getActivity(), NotesActivity.class, false);
                break;
            case R.id.tv_mine_order:
                IntentUtil.startActivity(getActivity(), OrderActivity.class, false);
                break;
            case R.id.tv_mine_effect_text:
                IntentUtil.startActivity(getActivity(), EffectActivity.class, false);
                break;
            case R.id.tv_mine_collection:
                IntentUtil.startActivity(getActivity(), CollectionActivity.class, false);
                break;
            case R.id.tv_mine_join:
                IntentUtil.startActivity(getActivity(), AttendActivity.class, false);
                break;
            case R.id.tv_scan:
                // 签到说明
                IntentUtil.startActivity(getActivity(), ContentShowActivity.class, false);
                break;
            case R.id.tv_phone:
                EaseUtil.startChatForKeFu(getActivity());
                break;
        }
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IUserInfoPresenter.userMainInfo:
                // Stops the spinner on every card reply, whether the load came from a pull, from
                // onResume or from systemSign.
                binding.refreshLayout.finishRefresh();
                UserMainInfo info = UserMainInfo.class.cast(object);
                GlideUtil.showAvatar(getContext(), ResponseUtils.getImageUrlPath(info.head), binding.ivAvatar);
                binding.tvName.setText(info.user_name);
                binding.tvEffect.setText("影响力: " + info.effect);
                // Example: a position "X" gives "等级: <level>\t\t\t社区职务: X". A null or empty
                // position leaves only the level part.
                String position = TextUtils.isEmpty(info.position) ? "" : "\t\t\t社区职务: " + info.position;
                binding.tvPosition.setText("等级: " + info.getLevel() + position);
                binding.tvClass.setText(info.getClassName());
                // With a job, the line reads company, two spaces, then the job. Without one (null
                // or empty), it shows the company alone.
                binding.tvSummary.setText(TextUtils.isEmpty(info.job) ? info.company : info.company + "  " + info.job);
                saveUser(info);
                break;
            case IUserInfoPresenter.systemSign:
                // Shows BaseApp.msg as the toast, then fetches the card again so the sign's effect
                // shows.
                ToastUtil.s(BaseApp.msg);
                mPresenter.userMainInfo();
                break;
            case IToolPresenter.messageUnread:
                int count = UnReadMessageCount.class.cast(object).count;
                ConstantsForUser.saveUnReadMsgNum(count);
                // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge.
                binding.tvMessageTip.setText(count > 99 ? "99+" : count + "");
                binding.tvMessageTip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Keeps what other screens read through ConstantsForUser (share titles, the chat's own name,
     * class and avatar, the coin balance of an order), under its keys.
     */
    private void saveUser(UserMainInfo info) {
        // The coin balance is saved first. The class names are then joined with commas: classes A
        // and B give "A,B", while a null or empty list gives "".
        ConstantsForUser.saveCoin(info.coin);
        String className = "";
        if (info.classX != null) {
            for (UserMainInfo.ClassBean classBean : info.classX) {
                // The comma goes in only once a name is already there, so there is no leading
                // separator.
                className += (className.isEmpty() ? "" : ",") + classBean.classname;
            }
        }
        ConstantsForUser.saveUserMainInfo(info.head, info.user_name, className);
    }

    @Override
    public void fail(int type, Object object) {
        // userMainInfo reports its errors here.
        binding.refreshLayout.finishRefresh();
        // Casts object to Throwable, so this relies on every failure reply passing one.
        showError((Throwable) object);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull reloads the card and the badge the same way onResume does.
        load();
    }
}
