/*
 * Invite screen with two actions, contacts and a share, both handled in onClick and both gated on
 * login. A completed share comes back through shareSuccessCall, which reports it to the presenter.
 */
package com.rj.sdhs.ui.friends.activities;

import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.databinding.ActivityInviteOtherFriendsBinding;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 邀请其他好友
 */
public class InviteOtherFriendsActivity extends BaseActivity<ToolPresenter, ActivityInviteOtherFriendsBinding> implements View.OnClickListener, ShareUtil.ShareSuccessCallListener, IPresenter {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_other_friends;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("邀请圈外好友").build(this);
    }

    @Override
    protected void initialize() {
        binding.tvContract.setOnClickListener(this);
        binding.tvWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any tap from a signed-out user opens the login screen instead, whichever view was
        // tapped.
        if (!ConstantsForUser.checkLogin()) {
            IntentUtil.startActivity(this, LoginActivity.class, false);
        } else {
            switch (v.getId()) {
                case R.id.tv_contract:
                    IntentUtil.startActivity(this, ContactActivity.class, false);
                    break;
                case R.id.tv_wx:
                    // The link base is read from the sdhs.host system property, falling back to a
                    // fixed default, and the about-us path is appended; this activity is passed as
                    // the share callback listener.
                    ShareUtil.share(this, "邀请圈外好友", "来自" + ConstantsForUser.getUserName() + "的邀请", ConstantsForUser.getUserName() + "邀请您加入华南精英企业家学习交流平台", "", System.getProperty("sdhs.host", "http://203.0.113.84") + "/App/Web/AboutUs", this);
                    break;
            }
        }
    }

    @Override
    public void shareSuccessCall() {
        mPresenter.isFirstShare();
    }

    @Override
    public void success(int method, Object result) {
    }

    @Override
    public void fail(int method, Object result) {
    }
}
