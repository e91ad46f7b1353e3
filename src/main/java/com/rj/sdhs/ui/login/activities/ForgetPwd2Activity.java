/*
 * Handles the second step of password recovery. It reads the phone number and verification code
 * passed from ForgetPwd1Activity and checks that both password fields are filled and match. It
 * then sends the phone, the new password and the code to the presenter's resetPwd. A success
 * callback opens LoginActivity and finishes the other activities. The fail callback is empty, so
 * the user stays on this screen.
 */
package com.rj.sdhs.ui.login.activities;

import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityRegister2Binding;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class ForgetPwd2Activity extends BaseActivity<LoginPresenter, ActivityRegister2Binding> implements IPresenter {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.login_forget_pwd).build(this);
    }

    @Override
    protected void initialize() {
        // These extras are put by ForgetPwd1Activity. They are null if the activity is started
        // without them.
        String phone = getIntent().getStringExtra("phone");
        String verifyCode = getIntent().getStringExtra("verify_code");

        // Reuses the registration layout, so its labels are replaced with reset wording.
        binding.tvSetPwd.setText("设置新密码");
        binding.tvConfirmPwd.setText("确认新密码");
        binding.btnRegister.setText("确定");
        binding.btnRegister.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etSetPwd.getText().toString())) {
                ToastUtil.s("新密码为空!!!");
            } else if (TextUtils.isEmpty(binding.etConfirmPwd.getText().toString())) {
                ToastUtil.s("确认密码为空!!!");
            } else {
                // The match is checked on the raw text, but the trimmed new password is what gets
                // sent.
                if (!TextUtils.equals(binding.etSetPwd.getText().toString(), binding.etConfirmPwd.getText().toString())) {
                    ToastUtil.s("确认密码不正确!!!");
                } else {
                    mPresenter.resetPwd(phone, binding.etSetPwd.getText().toString().trim(), verifyCode);
                }
            }
        });
    }

    @Override
    public void success(int type, Object object) {
        IntentUtil.startActivityAndFinishOtherAll(this, LoginActivity.class, false, true);
    }

    @Override
    public void fail(int type, Object object) {

    }

}
