/*
 * Handles the first step of password recovery: it takes a phone number and an SMS verification
 * code, then passes both to ForgetPwd2Activity. Tapping the code label asks the presenter for a
 * code and disables the label. The presenter answers through success or fail. On success the
 * returned VerifyCode is stored and a one-second countdown starts, which re-enables the label when
 * it ends. On fail the label is re-enabled only for type 4. The next button moves on only when the
 * typed code equals the stored one, so a code must be fetched first.
 */
package com.rj.sdhs.ui.login.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityRegister1Binding;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ForgetPwd1Activity extends BaseActivity<LoginPresenter, ActivityRegister1Binding> implements IPresenter {

    /**
     * Set in success. While it is still null, the next button always shows the wrong-code message.
     */
    private VerifyCode mVerifyCode;
    private Disposable mDisposable;
    /**
     * Seconds left on the resend countdown. It is set back to 60 each time the countdown finishes.
     */
    private int mTime = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.login_forget_pwd).build(this);
    }

    @Override
    protected void initialize() {
        // The shared registration layout has an agreement row that does not apply to password
        // recovery, so it is hidden.
        binding.llAgree.setVisibility(View.GONE);
        binding.tvVerifyCode.setOnClickListener(v -> clickGetCode());
        binding.btnNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                ToastUtil.s("您的手机号码为空!!!");
            } else if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString())) {
                ToastUtil.s("验证码为空!!!");
            } else {
                // Checks the typed code against the code returned by the code request. The
                // comparison is exact, after trimming the input.
                if (mVerifyCode != null && TextUtils.equals(mVerifyCode.code, binding.etVerifyCode.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.etPhone.getText().toString().trim());
                    bundle.putString("verify_code", binding.etVerifyCode.getText().toString().trim());
                    IntentUtil.startActivityWithBundle(this, ForgetPwd2Activity.class, bundle, false);
                } else {
                    ToastUtil.s("验证码错误!!!");
                }
            }
        });
    }

    private void clickGetCode() {
        String mobile = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.s("手机号码为空");
        } else {
            mPresenter.getPhoneCode(binding.etPhone.getText().toString().trim(), "21", null);
            // The label stays disabled until the countdown in success ends or fail re-enables it,
            // which blocks repeated requests.
            binding.tvVerifyCode.setClickable(false);
            binding.tvVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void success(int type, Object object) {
        mVerifyCode = VerifyCode.class.cast(object);
        // The first tick fires at once, so the label shows 59S right away. After 61 ticks mTime
        // reaches -1, which resets it to 60, restores the label and disposes the stream. observeOn
        // keeps these view updates on the main thread.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)//每秒发射一次，从0开始,0表示第一次发射事件与订阅的时间差
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mTime--;
                    binding.tvVerifyCode.setText(mTime + "S");
                    if (mTime < 0) {
                        mTime = 60;
                        binding.tvVerifyCode.setEnabled(true);
                        binding.tvVerifyCode.setClickable(true);
                        binding.tvVerifyCode.setText("获取验证码");
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                });
    }

    @Override
    public void fail(int type, Object object) {
        super.showError((Throwable) object);
        // Only a failure of type 4 re-enables the code label. Other failure types leave it
        // disabled.
        if (type == 4) {
            binding.tvVerifyCode.setEnabled(true);
            binding.tvVerifyCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callback no longer touches the binding after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
