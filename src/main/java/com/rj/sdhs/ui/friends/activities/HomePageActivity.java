/*
 * Shows another user's profile page: initialize reads the user id from the launching intent and
 * asks the presenter for it, and success fills the views from the returned HomePage. Depending on
 * the friendship flag, the bottom button either opens a friend request screen or starts a chat.
 * When it is allowed, a break-up button asks for confirmation and then calls relieve; the reply to
 * relieve closes the page. Starting a chat first makes sure the chat SDK client is connected,
 * logging out and back in through EaseUtil if needed, before goChat opens the chat screen.
 */
package com.rj.sdhs.ui.friends.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityHomePageBinding;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.friends.model.HomePage;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 主页
 */
public class HomePageActivity extends BaseActivity<FindFriendsPresenter, ActivityHomePageBinding> implements IPresenter {

    /**
     * Id of the viewed user, taken from the intent extra "id" and reused for the profile request,
     * relieve and the friend request screen.
     */
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status and navigation bar flags exist only from KitKat (API 19) on, so
        // older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mId = getIntent().getStringExtra("id");
        mPresenter.homepage(mId);
    }

    @Override
    public void success(int method, Object result) {
        // Every code other than 14 falls to the profile branch, which expects result to be a
        // HomePage; the cast throws ClassCastException otherwise.
        if (method == 14) {//解除好友
            ToastUtil.s(BaseApp.msg);
            finish();
        } else {
            HomePage bean = HomePage.class.cast(result);

            // Shown only when is_show is 1; it is hidden again below when is_friend is "0", and
            // that step wins because it runs later.
            if (bean.is_show == 1) {
                binding.tvBreakUp.setVisibility(View.VISIBLE);
                binding.tvBreakUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确定解除好友", "取消", "确定", new CustomizedDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogFragment fragment) {
                                fragment.dismiss();
                                // Relieves by mId, not by data from bean; the reply returns to
                                // success as code 14, which toasts and closes the page.
                                mPresenter.relieve(mId);
                            }
                        }).show();
                    }
                });
            }


            GlideUtil.showAvatar(this, ResponseUtils.getImageUrlPath(bean.head), binding.ivAvatar);
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("result", ResponseUtils.getImageUrlPath(bean.head));
                    IntentUtil.startActivityWithBundle(HomePageActivity.this, SeeBigAvatarActivity.class, bundle, false);
                }
            });
            binding.tvName.setText(bean.user_name);
            // Text is set first, then the view is hidden when the class name is empty, so a bare
            // "【】" never shows.
            binding.tvClass.setText("【" + bean.getClassName() + "】");
            if (TextUtils.isEmpty(bean.getClassName())) {
                binding.tvClass.setVisibility(View.GONE);
            }
            binding.tvCompany.setText(bean.company);
            // Example: level 3 with position "A" gives "等级: 3\t\t\t社区职务: A", while an empty
            // position gives just "等级: 3".
            String position = "";
            if (!TextUtils.isEmpty(bean.position)) {//社区职务  显示内容+level
                position = "\t\t\t社区职务: " + bean.position;
            }
            binding.tvLevelJob.setText("等级: " + bean.getLevel() + position);
            binding.tvEffect.setText("影响力: " + bean.effect);
            binding.tvIndustry.setText(bean.industry);
            binding.tvCompanyName.setText(bean.company);
            binding.tvJob.setText(bean.job);
            binding.tvGood.setText(bean.provide_resources);
            binding.tvDocking.setText(bean.docking_resources);

            // Hides the chat/add button when the profile's chat account equals the signed-in
            // user's own, i.e. the user is viewing their own page.
            if (TextUtils.equals(bean.huanxin, ConstantsForUser.getEaseName()))
                binding.tvChatOrAdd.setVisibility(View.GONE);
            else binding.tvChatOrAdd.setVisibility(View.VISIBLE);

            // is_friend is compared as a string; any value other than "0" or "1" leaves the
            // button's text and click handler as the layout set them.
            if (TextUtils.equals(bean.is_friend, "0")) {//添加好友
                binding.tvBreakUp.setVisibility(View.GONE);
                binding.tvChatOrAdd.setText("添加好友");
                binding.tvChatOrAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        IntentUtil.startActivityWithBundle(HomePageActivity.this, VerifyApplyActivity.class, bundle, false);
                    }
                });
            } else if (TextUtils.equals(bean.is_friend, "1")) {//聊天
                binding.tvChatOrAdd.setText("聊天");
                binding.tvChatOrAdd.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // If the client is disconnected, it is logged out and logged in again
                        // through EaseUtil, and goChat runs only from the login success callback;
                        // a logout error shows a toast and no chat opens.
                        boolean connected = EMClient.getInstance().isConnected();
                        if (!connected) {
                            try {
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        EaseUtil.loginEase(new EaseUtil.EaseLoginSuccessCallBackListener() {
                                            @Override
                                            public void easeLoginSuccessCallBack() {
                                                goChat(bean);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtil.s("聊天系统登录失败，无法聊天");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });
                            } catch (Exception e) {
                                // Exceptions thrown while starting the logout are only printed, so
                                // the tap then does nothing visible.
                                e.printStackTrace();
                            }
                        } else {
                            goChat(bean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void fail(int method, Object result) {

    }

    /**
     * Fills the chat screen's extras from both sides: the signed-in user's values come from
     * ConstantsForUser and the friend's from bean, with bean.huanxin as the chat userId. A class
     * name is wrapped in 【】 only when it is non-empty; otherwise an empty string is sent.
     */
    final void goChat(HomePage bean) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_HX_name", ConstantsForUser.getEaseName());
        bundle.putString("extra_for_mine_name", ConstantsForUser.getMineName());
        if (TextUtils.isEmpty(ConstantsForUser.getClassName())) {
            bundle.putString("extra_for_mine_class", "");
        } else
            bundle.putString("extra_for_mine_class", "【" + ConstantsForUser.getClassName() + "】");
        bundle.putString("extra_for_mine_cover", ConstantsForUser.getAvatarUrl());
        bundle.putString("userId", bean.huanxin);
        bundle.putString("extra_friends_name", bean.user_name);
        bundle.putString("extra_friends_cover", ResponseUtils.getImageUrlPath(bean.head));
        if (TextUtils.isEmpty(bean.getClassName())) {
            bundle.putString("extra_class_name", "");
        } else bundle.putString("extra_class_name", "【" + bean.getClassName() + "】");

        IntentUtil.startActivityWithBundle(this, FriendsChatActivity.class, bundle, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }
}
