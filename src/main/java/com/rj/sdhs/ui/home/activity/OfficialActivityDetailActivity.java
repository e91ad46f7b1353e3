/*
 * Shows one official event, chosen by the "id" intent extra. initialize asks the presenter for the
 * event detail, and success fills the header image, the info block, the sign-up count and two
 * web-content tabs when that reply arrives. Sign-up and cancel replies rewire the sign-up button
 * and move the cached count string up or down by one. An open ForeseeActivity, found through
 * AppManager, is then told the new state for the list "position" given in the intent. Share and
 * chat first send a logged-out user to login, and a finished share is reported to the presenter.
 */
package com.rj.sdhs.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityOfficialActivityDetailBinding;
import com.rj.sdhs.ui.common.fragment.WebViewFragment;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.home.model.OfficialActivityDetail;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.userinfo.activities.ForeseeActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class OfficialActivityDetailActivity extends BaseActivity<HomePresenter, ActivityOfficialActivityDetailBinding> implements IPresenter, ShareUtil.ShareSuccessCallListener {
    /**
     * Event id from the "id" extra, or -1 when the extra is missing; it is sent as an int for the
     * detail and as a string for sign-up and cancel.
     */
    private int mId;
    /**
     * Stays null until the detail reply arrives, so both share handlers do nothing when tapped
     * before loading finishes.
     */
    private OfficialActivityDetail mOfficialActivityDetail;
    /**
     * Both are created in the detail reply; the tab listeners swap them into layout_content.
     */
    private WebViewFragment mProcessFragment, mAttentionFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_activity_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        mId = getIntent().getIntExtra("id", -1);
        // The request is sent before the listeners below are set; its result comes back through
        // success with type officialActivityInfo.
        mPresenter.officialActivityInfo(mId);
        binding.myToolbar.ivBack.setOnClickListener(v -> finish());
        binding.myToolbar.tvTitle.setText("官方活动详情");
        // The top-right share sends the share_* fields, while the bottom share button sends the
        // invite_* fields; both pass this, so a finished share calls shareSuccessCall.
        binding.myToolbar.ivRight.setOnClickListener(v -> {
            if (!ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(this, LoginActivity.class, false);
            } else if (mOfficialActivityDetail != null)
                //分享
                ShareUtil.share(this, "分享课程详情到", mOfficialActivityDetail.share_title, mOfficialActivityDetail.share_describe, mOfficialActivityDetail.thumb, mOfficialActivityDetail.share_url, this);
        });

        binding.myToolbar.ivRight1.setOnClickListener(v -> {
            if (!ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(this, LoginActivity.class, false);
            } else {
                //聊天
                EaseUtil.startChatForKeFu(this);
            }
        });

        // A tab switch colors the label, shows only its own indicator and replaces the content
        // area with that tab's fragment.
        binding.tvFlow.setOnClickListener(v -> {
            setTvAttr(binding.tvFlow);
            binding.viewFlow.setVisibility(View.VISIBLE);
            binding.viewWarm.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mProcessFragment).commit();
        });

        binding.tvWarm.setOnClickListener(v -> {
            setTvAttr(binding.tvWarm);
            binding.viewFlow.setVisibility(View.GONE);
            binding.viewWarm.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mAttentionFragment).commit();
        });

        binding.btnShare.setOnClickListener(v -> {
            if (!ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(this, LoginActivity.class, false);
            } else if (mOfficialActivityDetail != null)
                //分享
                ShareUtil.share(this, "分享课程详情到", mOfficialActivityDetail.invite_title, mOfficialActivityDetail.invite_describe, mOfficialActivityDetail.thumb, mOfficialActivityDetail.invite_url, this);
        });
    }

    /**
     * Resets both tab labels to the default grey, then colors the given one red, so only one tab
     * looks selected.
     */
    private void setTvAttr(TextView tv) {
        binding.tvWarm.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvFlow.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {

            //活动详情
            case IHomePresenter.officialActivityInfo:
                // The cast fails with ClassCastException if the presenter passes any other object
                // for this type.
                mOfficialActivityDetail = OfficialActivityDetail.class.cast(object);
                GlideUtil.show(this, ResponseUtils.getImageUrlPath(mOfficialActivityDetail.thumb), binding.ivPicture);
                handTvInfo(mOfficialActivityDetail);
                // The count is kept as a string; later replies parse it with Integer.parseInt, so
                // a non-numeric sign_num would throw there.
                number = mOfficialActivityDetail.sign_num;
                handTvSignUp(number);

                //活动开始前12小时内不能再报名或取消
                if (Long.parseLong(mOfficialActivityDetail.start_time) - 12 * 60 * 60 < BaseApp.mTime) {
                    binding.btnSignUp.setBackgroundResource(R.drawable.drawable_disable_click);
                    binding.btnSignUp.setTextColor(CompatUtil.getColor(this, R.color.ffffff));
                    // In the locked case no listener is set, and the text only shows whether the
                    // user is already signed up.
                    binding.btnSignUp.setClickable(false);
                    if (mOfficialActivityDetail.sign_me == 1) {
                        binding.btnSignUp.setText("取消报名");

                    } else {
                        binding.btnSignUp.setText("我要报名");

                    }
                } else {
                    // sign_me == 1 means the user is signed up: cancelling goes through a confirm
                    // dialog, while signing up is sent at once.
                    if (mOfficialActivityDetail.sign_me == 1) {
                        binding.btnSignUp.setText("取消报名");

                        binding.btnSignUp.setOnClickListener(v -> {
                            DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确认取消报名", "取消", "确认", dialog -> {
                                dialog.dismiss();
                                mPresenter.cancelSignUpForOfficial(mId + "");
                            }).show();
                        });
                    } else {
                        binding.btnSignUp.setOnClickListener(v -> {

                            mPresenter.signUpForOfficial(mId + "");
                        });
                    }
                }


                // Each tab fragment gets its text under the "content" key, process for the first
                // tab and attention for the second.
                Bundle processBundle = new Bundle();
                processBundle.putString("content", mOfficialActivityDetail.process);
                mProcessFragment = WebViewFragment.newInstance(processBundle);
                Bundle attentionBundle = new Bundle();
                attentionBundle.putString("content", mOfficialActivityDetail.attention);
                mAttentionFragment = WebViewFragment.newInstance(attentionBundle);


                // Runs the first tab's listener to show the process tab; this has to come after
                // the fragments above are built, because the listener passes mProcessFragment to
                // replace.
                binding.tvFlow.performClick();

                break;
            //报名
            case ITribePresenter.signUpForOfficial:
                ToastUtil.s("报名成功");

                // The local count goes up by one without reloading the detail, so "5" becomes "6".
                number = (Integer.parseInt(number) + 1) + "";
                binding.btnSignUp.setText("取消报名");
                // The button now starts the cancel flow, with the same confirm dialog as the
                // unlocked case.
                binding.btnSignUp.setOnClickListener(v -> {
                    DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确认取消报名", "取消", "确认", dialog -> {
                        dialog.dismiss();
                        mPresenter.cancelSignUpForOfficial(mId + "");
                    }).show();
                });
                handTvSignUp(number);
                // The flag 1 marks signed up at the list row given by the "position" extra, which
                // defaults to 0.
                Activity aty = AppManager.getInstance().find(ForeseeActivity.class);
                if (aty != null) {
                    ForeseeActivity foreseeActivity = (ForeseeActivity) aty;
                    foreseeActivity.notifyOfficialFragment(getIntent().getIntExtra("position", 0), 1);
                }

                break;

            //取消报名
            case ITribePresenter.cancelSignUpForOfficial:
                ToastUtil.s("已取消报名");
                // This reply restores the red background and a direct sign-up listener, so the
                // user can sign up again.
                binding.btnSignUp.setBackgroundResource(R.drawable.drawable_red_r44);
                binding.btnSignUp.setText("我要报名");
                binding.btnSignUp.setOnClickListener(v -> {

                    mPresenter.signUpForOfficial(mId + "");
                });
                // Mirrors the sign-up case: "6" becomes "5".
                number = (Integer.parseInt(number) - 1) + "";
                handTvSignUp(number);
                Activity activity = AppManager.getInstance().find(ForeseeActivity.class);
                if (activity != null) {
                    ForeseeActivity foreseeActivity = (ForeseeActivity) activity;
                    // The flag 0 marks not signed up for the same list row.
                    foreseeActivity.notifyOfficialFragment(getIntent().getIntExtra("position", 0), 0);
                }
                break;
        }
    }

    /**
     * Written in the detail reply and changed by the sign-up and cancel replies; it is read back
     * as an int each time.
     */
    private String number;

    /**
     * Writes the line "已有 N 人报名" into tvSignUpCount, with only the number in red.
     */
    private void handTvSignUp(String number) {
        TextViewUtil.ColorfulText tv1 = TextViewUtil.getColorfulText("已有", R.color.g646464, 14);
        TextViewUtil.ColorfulText tv2 = TextViewUtil.getColorfulText(number, R.color.da0023, 14);
        TextViewUtil.ColorfulText tv3 = TextViewUtil.getColorfulText("人报名", R.color.g646464, 14);
        TextViewUtil.setColorfulTextView(binding.tvSignUpCount, tv1, tv2, tv3);

    }

    /**
     * Builds the info block: the title, then label and value lines for committee, start time,
     * place and fee, each ended by "\n" except the last.
     */
    private void handTvInfo(OfficialActivityDetail officialActivityDetail) {
        TextViewUtil.ColorfulText tv1 = TextViewUtil.getColorfulText(officialActivityDetail.title + "\n", R.color.g323232, 15);


        TextViewUtil.ColorfulText tv2 = TextViewUtil.getColorfulText("组委会: ", R.color.g919191, 14);
        TextViewUtil.ColorfulText tv3 = TextViewUtil.getColorfulText(officialActivityDetail.committee + "\n", R.color.g323232, 14);
        TextViewUtil.ColorfulText tv4 = TextViewUtil.getColorfulText("时间: ", R.color.g919191, 14);
        // stampToDate formats start_time with the pattern "yyyy-MM-dd HH:mm", followed by the
        // "(开始)" tag.
        TextViewUtil.ColorfulText tv5 = TextViewUtil.getColorfulText(ResponseUtils.stampToDate(officialActivityDetail.start_time, "yyyy-MM-dd HH:mm") + " (开始)\n", R.color.da0023, 14);
        TextViewUtil.ColorfulText tv6 = TextViewUtil.getColorfulText("地点: ", R.color.g919191, 14);
        TextViewUtil.ColorfulText tv7 = TextViewUtil.getColorfulText(officialActivityDetail.address + "\n", R.color.g323232, 14);
        TextViewUtil.ColorfulText tv8 = TextViewUtil.getColorfulText("费用: ", R.color.g919191, 14);
        // The fee shows "免费" only when student_coin is exactly the string "0"; any other text,
        // "0.00" included, is shown with "学币" after it.
        TextViewUtil.ColorfulText tv9 = TextViewUtil.getColorfulText(TextUtils.equals("0", officialActivityDetail.student_coin) ? "免费" : officialActivityDetail.student_coin + "学币", R.color.da0023, 14);
        TextViewUtil.setColorfulTextView(binding.tvInfo, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);

    }

    /**
     * Failures are ignored, so the button text and the count stay as they were.
     */
    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void shareSuccessCall() {
        // A finished share from either button leads to this presenter call; success has no case
        // for its reply.
        mPresenter.isFirstShare();
    }
}
