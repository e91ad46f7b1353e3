/*
 * Carries out the second registration step, setting a password for the phone verified in
 * Register1Activity and registering the account. It reads phone, verify_code, Login_Socialite_type
 * and open_id from the intent, checks the two password fields locally, then calls register on the
 * presenter. On success it stores the returned session, moves the push alias and the Ease login to
 * the new user, refreshes or opens MainActivity, and closes the login and step-one screens before
 * finishing itself.
 */
package com.rj.sdhs.ui.login.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.jpush.JPushHelper;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.MD5Util;
import com.rj.sdhs.databinding.ActivityRegister2Binding;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 设置密码
 */
public class Register2Activity extends BaseActivity<LoginPresenter, ActivityRegister2Binding> implements IPresenter {
    /**
     * Phone from the intent, kept so that success can save it.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;

    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.login_register).build(this);
    }

    @Override
    protected void initialize() {
        // The phone and code are read once here, while the social type and open_id are read at
        // click time; any missing extra arrives as null.
        mPhone = getIntent().getStringExtra("phone");
        String verify_code = getIntent().getStringExtra("verify_code");
        binding.btnRegister.setOnClickListener((v) -> {
                    // The checks run in order: empty password, empty confirmation, then mismatch.
                    // The comparison uses the text as typed, while the password sent is trimmed.
                    if (TextUtils.isEmpty(binding.etSetPwd.getText().toString())) {
                        ToastUtil.s("密码为空!!!");
                    } else if (TextUtils.isEmpty(binding.etConfirmPwd.getText().toString())) {
                        ToastUtil.s("确认密码为空!!!");
                    } else if (!TextUtils.equals(binding.etSetPwd.getText().toString(), binding.etConfirmPwd.getText().toString())) {
                        ToastUtil.s("确认密码不正确!!!");
                    } else {
                        mPresenter.register(
                                mPhone,
                                binding.etSetPwd.getText().toString().trim(),
                                verify_code,
                                BaseApp.mLongitude,
                                BaseApp.mLatitude,
                                getIntent().getStringExtra("Login_Socialite_type"),
                                getIntent().getStringExtra("open_id"));
                    }
                }
        );
    }

    @Override
    public void success(int type, Object object) {
        // The type is not checked here, so every success callback is handled as a Register result.
        ToastUtil.s("注册成功");
        Register register = Register.class.cast(object);
        ConstantsForUser.saveToken(register.token);
        ConstantsForUser.saveUserPhone(mPhone);
        // The stored hash is taken from the password field text as typed.
        ConstantsForUser.savePassword(MD5Util.getMD5String(binding.etSetPwd.getText().toString()));
        ConstantsForUser.saveUserId(register.user.id);
        ConstantsForUser.saveEaseName(register.huanxin);
        ConstantsForUser.saveEasePwd(register.huanxin_pwd);
        BaseApp.tourist = false;
        JPushHelper.stopJpush(this, false);
        JPushHelper.setJPushAlias(this, ConstantsForUser.getUserId());
        try {
            // Exceptions thrown by the Ease login are caught and printed, so the navigation below
            // still runs.
            EaseUtil.loginEase(() -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 更新主页首页
        Activity mainActivity = AppManager.getInstance().find(MainActivity.class);
        if (mainActivity != null) {
            MainActivity activity = (MainActivity) mainActivity;
            activity.refresh();
        } else {
            IntentUtil.startActivity(this, MainActivity.class, false);
        }

        // LoginActivity and Register1Activity are closed if they are still alive, so Back does not
        // return into the sign-up flow.
        Activity loginActivity = AppManager.getInstance().find(LoginActivity.class);
        if (loginActivity != null) {
            IntentUtil.finishActivity(loginActivity);
        }

        Activity registerActivity = AppManager.getInstance().find(Register1Activity.class);
        if (registerActivity != null) {
            IntentUtil.finishActivity(registerActivity);
        }

        finish();
    }

    @Override
    public void fail(int type, Object object) {
    }
}
