/*
 * Lets the user reset their password using a phone number and a verification code requested for
 * that number. Button taps go to the presenter (getPhoneCode, resetPwd), which replies through
 * success and fail with a type constant naming the request. A successful code request starts a
 * one-second countdown on the code button, held in mDisposable, which fail and onDestroy also
 * read; a non-null mDisposable means a countdown is running. A successful reset closes the
 * security and settings screens if they are open, logs out and opens the login screen.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;

import com.alibaba.android.arouter.utils.TextUtils;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityModifyPwdBinding;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.ILoginPresenter;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ModifyPwdActivity extends BaseActivity<LoginPresenter,ActivityModifyPwdBinding> implements IPresenter {
    /**
     * Handle to the running countdown, or null when none is running; fail uses that null check to
     * decide whether to re-enable the code button.
     */
    private Disposable mDisposable;
    /**
     * Seconds left on the countdown; it is put back to 60 when the countdown ends, so the next
     * request starts from the full count.
     */
    private int mTime = 60;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_setting_modify_pwd)
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.tvVerifyCode.setOnClickListener(v -> clickGetCode());
        binding.btnSubmit.setOnClickListener(v -> operate());

    }

    /**
     * 校验输入并提交重置密码
     */
    private void operate() {
        // Fields are checked in the order phone, code, new password, so only the first empty one
        // is reported; because of trim, whitespace-only input counts as empty.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            ToastUtil.s("手机号码为空");
        } else if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
            ToastUtil.s("验证码为空");
        } else if (TextUtils.isEmpty(binding.etNewPwd.getText().toString().trim())) {
            ToastUtil.s("新密码为空");
        } else {
            // The presenter takes phone, then new password, then code, which is a different order
            // from the checks above.
            mPresenter.resetPwd(binding.etPhone.getText().toString().trim(),binding.etNewPwd.getText().toString().trim(),binding.etVerifyCode.getText().toString().trim());
        }
    }
    private void clickGetCode() {
        String mobile = binding.etPhone.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(mobile)) {
            ToastUtil.s("手机号码为空");
            return;
        }
        // The button is disabled as soon as the request is sent, so repeated taps can't fire more
        // requests; it is enabled again by fail or when the countdown ends.
        mPresenter.getPhoneCode(binding.etPhone.getText().toString().trim(),"21",null);
        binding.tvVerifyCode.setClickable(false);
        binding.tvVerifyCode.setEnabled(false);
    }

    @Override
    public void success(int type, Object object) {
        switch (type){
            // 验证码已发送，开始倒计时
            case ILoginPresenter.getPhoneCode:
                VerifyCode vc = (VerifyCode) VerifyCode.class.cast(object);
                // interval(0, 1s) fires at once, so the label shows 59S immediately and drops by
                // one each second; observeOn puts every tick on the main thread, so the view
                // updates are allowed.
                mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mTime--;
                            binding.tvVerifyCode.setText(mTime + "S");
                            // Trace: after 60 ticks mTime is 0 and the label reads 0S; the next
                            // tick takes it to -1 and lands here, where the -1S text is
                            // overwritten in the same callback.
                            if (mTime < 0) {
                                mTime = 60;
                                binding.tvVerifyCode.setEnabled(true);
                                binding.tvVerifyCode.setClickable(true);
                                binding.tvVerifyCode.setText("获取验证码");
                                mDisposable.dispose();
                                // Clearing the field lets fail re-enable the button again, and it
                                // stops onDestroy from disposing a second time.
                                mDisposable = null;
                            }
                        });
                break;
            // 密码已重置，退出登录并回到登录页
            case ILoginPresenter.resetPwd:
                ToastUtil.s(BaseApp.msg);
                // Either lookup may return null, so each result is checked before finish is
                // called.
                Activity safeActivity = AppManager.getInstance().find(SafeActivity.class);
                Activity settingsActivity = AppManager.getInstance().find(SettingsActivity.class);
                if(safeActivity!=null){
                    safeActivity.finish();
                }
                if(settingsActivity!=null){
                    settingsActivity.finish();
                }
                // Local login state is cleared before the login screen opens.
                ConstantsForUser.logout();
                IntentUtil.startActivity(ModifyPwdActivity.this,LoginActivity.class,true);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {
        // Any failure re-enables the code button unless a countdown is running. The object must be a
        // Throwable or this cast throws.
        super.showError((Throwable) object);
        if (mDisposable == null) {
            binding.tvVerifyCode.setEnabled(true);
            binding.tvVerifyCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the interval from touching binding views after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
