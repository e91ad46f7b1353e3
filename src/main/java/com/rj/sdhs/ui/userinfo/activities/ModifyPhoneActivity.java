/*
 * Changes the user's phone number across two screens of this same class. The first instance,
 * started without key_from "from_next", sends a code to the stored phone. It checks the typed code
 * against the one the server returned, then starts a second instance with from_next and that code.
 * The second instance sends a code to the typed new phone and submits the old phone, the new phone
 * and both codes through the presenter's changePhone. Presenter results arrive in success and
 * fail, keyed by ILoginPresenter constants, and they start or release a 60-second resend countdown
 * held in mDisposable.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityModifyPhoneBinding;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.ILoginPresenter;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description： 手机号修改
 */

public class ModifyPhoneActivity extends BaseActivity<LoginPresenter,ActivityModifyPhoneBinding> implements IPresenter {

	/**
	 * from: "from_next" on the second step, otherwise the first step
	 */
	private String mFrom;
	/**
	 * Seconds left on the resend countdown; it is set back to 60 when the countdown ends.
	 */
	private int mTime = 60;
	private Disposable mDisposable;
	/**
	 * Code returned by the last getPhoneCode success. It is null until then, which makes the
	 * first-step check fail.
	 */
	private VerifyCode mVerifyCode;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_phone;
	}

	@Override
	protected CommonToolbar setToolbar() {
		return new CommonToolbar.Builder().setTitle("修改手机号").build(this);
	}

	@Override
	protected void initialize() {
		mFrom = getIntent().getStringExtra("key_from");
		binding.tvVerifyCode.setOnClickListener(v -> {
			if (TextUtils.equals(mFrom, "from_next")) {
				// The second step sends the code to the number being typed in, and the first step
				// sends it to the stored number.
				clickGetCode(binding.etPhone.getText().toString().trim(), "27");
			}else {
				clickGetCode(ConstantsForUser.getUserPhone(), "26");
			}
		});
		if (TextUtils.equals(mFrom, "from_next")) {
			binding.tvPhone.setVisibility(View.GONE);
			binding.etPhone.setVisibility(View.VISIBLE);
			binding.btnSubmit.setText("提交");
			binding.tvTip.setText("输入新手机号码，获取验证码");
		}else {
			binding.tvPhone.setText(ConstantsForUser.getUserPhone());
		}
		binding.btnSubmit.setOnClickListener(v -> {
			if (TextUtils.equals(mFrom, "from_next")) { // 第二步：提交新手机号
				if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
					ToastUtil.s("手机号码为空");
				}else if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
					ToastUtil.s("验证码为空");
				}else {
					// The first-step code arrives through the verify_code extra that was set when
					// this instance was started.
					mPresenter.changePhone(ConstantsForUser.getUserPhone(), binding.etPhone.getText().toString().trim(), getIntent().getStringExtra("verify_code"), binding.etVerifyCode.getText().toString().trim());
				}
			}else { // first step : verify the number
				if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString())) {
					ToastUtil.s("验证码为空");
				}else {
					// The first step is checked only against mVerifyCode, on the device, with no
					// presenter call.
					if (mVerifyCode != null && TextUtils.equals(mVerifyCode.code, binding.etVerifyCode.getText().toString().trim())) {
						Bundle bundle = new Bundle();
						bundle.putString("key_from", "from_next");
						bundle.putString("verify_code", binding.etVerifyCode.getText().toString().trim());
						IntentUtil.startActivityWithBundle(ModifyPhoneActivity.this, ModifyPhoneActivity.class, bundle, false);
					}else {
						ToastUtil.s("验证码不正确");
					}
				}
			}
		});
	}

	private void clickGetCode(String phone, String type) {
		mPresenter.getPhoneCode(phone, type, null);
		// The button stays disabled until the countdown ends or the request fails.
		binding.tvVerifyCode.setClickable(false);
		binding.tvVerifyCode.setEnabled(false);
	}

	@Override
	public void success(int type, Object object) {
		switch (type) {
			case ILoginPresenter.getPhoneCode: // 获取验证码
				mVerifyCode = VerifyCode.class.cast(object);
				// interval(0, ...) fires at once, so the label reads 59S immediately and 0S at 59
				// seconds. The tick at 60 seconds takes mTime to -1, which re-enables the button,
				// restores its text and stops the timer.
				mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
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
				break;
			case ILoginPresenter.changePhone: // 修改手机号码成功
				ToastUtil.s(BaseApp.msg);
				ConstantsForUser.saveUserPhone(binding.etPhone.getText().toString().trim()); // 保存新电话号码
				finish();
				// Besides finishing itself, this finishes the ModifyPhoneActivity that AppManager
				// finds, if there is one.
				Activity activity = AppManager.getInstance().find(ModifyPhoneActivity.class);
				if (activity != null) {
					activity.finish();
				}

				break;
		}
	}

	@Override
	public void fail(int type, Object object) {
		super.showError((Throwable) object);
		// A running countdown keeps the button disabled, so it is re-enabled only when no timer is
		// active.
		if (mDisposable == null) {
			binding.tvVerifyCode.setEnabled(true);
			binding.tvVerifyCode.setClickable(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so that no tick writes to the binding after the activity is destroyed.
		if (mDisposable != null) {
			mDisposable.dispose();
			mDisposable = null;
		}
		super.onDestroy();
	}
}
