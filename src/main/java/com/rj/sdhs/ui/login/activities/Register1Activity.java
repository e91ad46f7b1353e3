/*
 * Drives the first registration step, where the user enters a phone number, requests an SMS code,
 * ticks the agreement box and submits. Requests go to the LoginPresenter, and results come back
 * through success and fail, keyed by a type constant. A successful getPhoneCode stores the
 * returned VerifyCode and starts a countdown, once per second, that keeps the code button
 * disabled. The Next button compares the typed code with that stored code on the device before it
 * calls checkCode. The intent extra key_from chooses between plain registration and the
 * social-login binding flow, which changes the toolbar title, the request arguments and where
 * checkCode leads.
 */
package com.rj.sdhs.ui.login.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.jpush.JPushHelper;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.MD5Util;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityRegister1Binding;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.login.model.CheckCode;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.ILoginPresenter;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 注册第一步
 * 功能：输入手机号+验证码
 * **/
public class Register1Activity extends BaseActivity<LoginPresenter, ActivityRegister1Binding> implements IPresenter {

    /**
     * Seconds left on the resend countdown; it is set back to 60 when the countdown ends, so the
     * next request starts again from the top.
     */
    private int mTime = 60;

    /**
     * Agreement state, flipped by each tap on tvAgree; Next refuses to submit while it is false.
     */
    private boolean isAgree;

    /**
     * Last code returned by getPhoneCode; it stays null until the first successful request, so
     * until then Next always reports a wrong code.
     */
    private VerifyCode mVerifyCode;
    /**
     * Handle of the running countdown, kept so the countdown can be stopped when it finishes or
     * when the activity is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The binding title is used only when key_from equals "form_login_socialite" exactly; a
        // missing extra gives the register title.
        if (TextUtils.equals("form_login_socialite", getIntent().getStringExtra("key_from"))) {
            return new CommonToolbar.Builder().setTitle("微信绑定").build(this);
        } else {
            return new CommonToolbar.Builder().setTitle(R.string.login_register).build(this);
        }
    }

    @Override
    protected void initialize() {
        // 勾选协议复选框
        binding.tvAgree.setOnClickListener((v) -> {
            // The flag is flipped first and the matching icon drawn next, so the icon always shows
            // the current state.
            isAgree = !isAgree;
            if (isAgree) {
                TextViewUtil.setDrawable(binding.tvAgree, R.mipmap.register_agree, 0);
            } else {
                TextViewUtil.setDrawable(binding.tvAgree, R.mipmap.register_disagree, 0);
            }
        });

        // 获取验证码
        binding.tvVerifyCode.setOnClickListener((v) -> clickGetCode());

        binding.btnNext.setOnClickListener((v) -> {
                    // The checks run in order (empty phone, empty code, local code match, then
                    // agreement), and only the first one that fails shows a toast; a code of only
                    // spaces passes the empty check but fails the trimmed match.
                    if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                        ToastUtil.s("您的手机号码为空");
                    } else if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString())) {
                        ToastUtil.s("验证码为空");
                    } else if (mVerifyCode != null &&
                            TextUtils.equals(binding.etVerifyCode.getText().toString().trim(), mVerifyCode.code)) {
                        if (!isAgree)
                            ToastUtil.s("请勾选用户服务协议!!!");
                        else {
                            // The binding flow sends "2" with the open_id extra, while plain
                            // registration sends "1" with an empty open_id; both send the BaseApp
                            // coordinates turned into strings.
                            if (TextUtils.equals("form_login_socialite", getIntent().getStringExtra("key_from"))) {
                                mPresenter.checkCode(
                                        binding.etPhone.getText().toString().trim(),
                                        binding.etVerifyCode.getText().toString().trim(),
                                        "2",
                                        BaseApp.mLongitude + "",
                                        BaseApp.mLatitude + "",
                                        getIntent().getStringExtra("open_id"),
                                        "20");
                            } else {
                                mPresenter.checkCode(
                                        binding.etPhone.getText().toString().trim(),
                                        binding.etVerifyCode.getText().toString().trim(),
                                        "1",
                                        BaseApp.mLongitude + "",
                                        BaseApp.mLatitude + "",
                                        "",
                                        "20");
                            }
                        }
                    } else {
                        ToastUtil.s("验证码错误");
                    }
                }
        );
        // 阅读用户协议
        binding.tvUserProtocol.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_agreement");
            IntentUtil.startActivityWithBundle(Register1Activity.this, ProtocolActivity.class, bundle, false);
        });
    }

    /***
     * 验证码获取
     */
    private void clickGetCode() {
        // Only the trimmed phone is checked for emptiness; its format is not checked here.
        String mobile = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile))
            ToastUtil.s("手机号码为空!!!");
        else {
            if (TextUtils.equals("form_login_socialite", getIntent().getStringExtra("key_from"))) {
                // The binding flow passes null as the third argument, while plain registration
                // passes "1".
                mPresenter.getPhoneCode(binding.etPhone.getText().toString().trim(), "20", null);
            } else {
                mPresenter.getPhoneCode(binding.etPhone.getText().toString().trim(), "20", "1");
            }
            // The button is disabled as soon as the request is sent, before any reply; fail
            // re-enables it for type 4, and after a success the countdown re-enables it.
            binding.tvVerifyCode.setClickable(false);
            binding.tvVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case ILoginPresenter.getPhoneCode: // 获取手机验证码
                // The interval fires at once and then every second on the main thread, so the
                // first tick turns 60 into 59 and shows "59S". After 61 ticks mTime reaches -1,
                // the label returns to "获取验证码", the button is enabled, mTime goes back to 60 and
                // the subscription is disposed.
                mVerifyCode = VerifyCode.class.cast(object);
                // 60s倒计时
                mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
                    // 更新ui
                    mTime--;
                    // The label is set before the bound check, so on the last tick "-1S" is
                    // replaced in the same tick.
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
                break;
            case ILoginPresenter.checkCode: // 验证验证码
                CheckCode checkCode = CheckCode.class.cast(object);
                // When jump is 1, the phone, the code, open_id and a fixed "wechat" type go to
                // Register2Activity to set a password; any other value is handled as a completed
                // login.
                if (1 == checkCode.jump) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.etPhone.getText().toString().trim());
                    bundle.putString("Login_Socialite_type", "wechat");
                    bundle.putString("open_id", getIntent().getStringExtra("open_id"));
                    bundle.putString("verify_code", binding.etVerifyCode.getText().toString().trim());
                    IntentUtil.startActivityWithBundle(Register1Activity.this, Register2Activity.class, bundle, false);
                } else {
                    // saveUserId must run before setJPushAlias, because the alias is read back
                    // through getUserId; MainActivity is then opened and every other activity
                    // finished.
                    ConstantsForUser.saveToken(checkCode.token);
                    ConstantsForUser.saveUserPhone(binding.etPhone.getText().toString());
                    ConstantsForUser.savePassword(MD5Util.getMD5String("password"));
                    ConstantsForUser.saveUserId(checkCode.user_id);
                    ConstantsForUser.saveEaseName(checkCode.huanxin);
                    ConstantsForUser.saveEasePwd(checkCode.huanxin_pwd);
                    BaseApp.tourist = false;
                    JPushHelper.stopJpush(this, false);
                    JPushHelper.setJPushAlias(this, ConstantsForUser.getUserId());
                    EaseUtil.loginEase(() -> {
                    });
                    IntentUtil.startActivityAndFinishOtherAll(Register1Activity.this, MainActivity.class, false, true);
                }
            default:
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {
        // Only failure type 4 is handled, by showing the error and enabling the code button again;
        // any other failure type leaves the screen as it was.
        if (type == 4) {
            showError((Throwable) object);
            binding.tvVerifyCode.setEnabled(true);
            binding.tvVerifyCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps it from updating views of a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }

}
