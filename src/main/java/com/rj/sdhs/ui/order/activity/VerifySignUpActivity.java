/*
 * Shows a fixed sign-up review screen whose only wired action closes it.
 */
package com.rj.sdhs.ui.order.activity;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityVerifySignUpBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class VerifySignUpActivity extends BaseActivity<RxPresenter, ActivityVerifySignUpBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_sign_up;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("报名审核").build(this);
    }

    @Override
    protected void initialize() {
        // finish only removes this screen and returns to whatever lies beneath it; no home
        // activity is started.
        binding.tvBackHome.setOnClickListener(v -> finish());
    }
}
