/*
 * Handles sign-in by phone and password, WeChat authorization, or guest entry, and then takes the
 * user to MainActivity. Button handlers set up in initialize pass credentials to LoginPresenter.
 * The presenter answers through success with a type constant, and the returned token, user id and
 * huanxin fields are saved in ConstantsForUser before the push alias is set and the Ease login
 * starts. WeChat runs through UMShareAPI: onStart shows a loading dialog, and onComplete stores
 * openId and calls loginSocialite. The key_from extra decides whether the close button shows and
 * how MainActivity is reached.
 */
package com.rj.sdhs.ui.login.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.jpush.JPushHelper;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.MD5Util;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.databinding.ActivityLoginBinding;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.model.LoginSocialite;
import com.rj.sdhs.ui.login.presenter.ILoginPresenter;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.softgarden.baselibrary.widget.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements IPresenter, View.OnClickListener, UMAuthListener {

    /**
     * Value of the key_from extra, read in initialize. "from_splash" hides the close button and
     * makes a phone login start MainActivity instead of looking for an existing one. When the
     * extra is absent it is null, which TextUtils.equals treats as no match.
     */
    private String mFrom;
    /**
     * The WeChat openid kept from onComplete, so that a new socialite account can pass it to
     * Register1Activity. It stays empty until authorization completes.
     */
    private String openId = "";
    /**
     * Created on the first onStart and reused after that. onComplete, onError and onCancel dismiss
     * it, so they rely on onStart having run first.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the phone field from the saved number each time the screen comes back, such as
        // after the register or forgot-password screens opened here, and puts the cursor at the
        // end.
        String userPhone = ConstantsForUser.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            binding.etPhone.setText(userPhone);
            binding.etPhone.setSelection(userPhone.length());
        }
    }

    @Override
    protected void initialize() {
        mFrom = getIntent().getStringExtra("key_from");
        if (TextUtils.equals(mFrom, "from_splash")) {
            binding.ivClose.setVisibility(View.GONE);
        }
        // 小米手机设置状态栏里文字变黑可见
        ScreenUtil.MIUISetStatusBarLightMode(getWindow(), true);
        ScreenUtil.FlymeSetStatusBarLightMode(getWindow(), true);
        StatusBarUtil.setColor(this, CompatUtil.getColor(this, R.color.ffffff), 0);
        // On API 23 and later the layout extends under the status bar with dark status-bar icons,
        // to match the white colour set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (!TextUtils.isEmpty(ConstantsForUser.getUserPhone())) {
            binding.etPhone.setText(ConstantsForUser.getUserPhone());
            // Here the cursor goes before the last character (length - 1). For an 11-digit number
            // it lands at index 10, but onResume then moves it to the end.
            binding.etPhone.setSelection(ConstantsForUser.getUserPhone().length() - 1);
        }

        binding.tvForgetPwd.setOnClickListener(v -> IntentUtil.startActivity(this, ForgetPwd1Activity.class, false));

        binding.tvRegister.setOnClickListener(v -> IntentUtil.startActivity(this, Register1Activity.class, false));

        binding.btnLogin.setOnClickListener(v -> {
            // The empty checks look at the raw field text, while the values sent are trimmed.
            // Longitude and latitude are sent as strings by concatenating them with "".
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                ToastUtil.s("账号为空!!!");
            }else if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
                ToastUtil.s("密码为空!!!");
            } else {
                mPresenter.login(binding.etPhone.getText().toString().trim(),
                        binding.etPwd.getText().toString().trim(), BaseApp.mLongitude + "",
                        BaseApp.mLatitude + "");
            }

        });

        // The WeChat and guest buttons are routed to onClick below, which tells them apart by view
        // id.
        binding.tvWeChat.setOnClickListener(this);
        binding.tvVisitor.setOnClickListener(this);

        binding.ivClose.setOnClickListener(v -> finish());
    }

    @Override
    public void success(int type, Object object) {
        // type is the request constant from ILoginPresenter and tells which call this object
        // answers.
        switch (type) {
            case ILoginPresenter.login:
                Login login = Login.class.cast(object);
                ConstantsForUser.saveToken(login.token);
                // Phone and password are read from the fields again, so what gets saved is what
                // the fields hold when the reply arrives. The password is stored only as its MD5
                // string.
                ConstantsForUser.saveUserPhone(binding.etPhone.getText().toString());
                ConstantsForUser.savePassword(MD5Util.getMD5String(binding.etPwd.getText().toString()));
                ConstantsForUser.saveUserId(login.user_id);
                ConstantsForUser.saveEaseName(login.huanxin);
                ConstantsForUser.saveEasePwd(login.huanxin_pwd);
                // Clears a guest flag that tv_visitor may have set. The push alias uses the user
                // id saved just above, so saveUserId has to come first.
                BaseApp.tourist = false;
                JPushHelper.stopJpush(this, false);
                JPushHelper.setJPushAlias(this, ConstantsForUser.getUserId());
                // If storing the head URL or starting the Ease login throws, the error is printed
                // and the navigation below still runs.
                try {
                    SharedPre.putString("head_url", login.user.head);
                    EaseUtil.loginEase(() -> {

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From the splash screen a new MainActivity is started. Otherwise an existing
                // MainActivity found through AppManager is refreshed. Only when none is found are
                // all other activities finished and MainActivity started, and then this screen
                // closes.
                if (TextUtils.equals(mFrom, "from_splash")) {
                    IntentUtil.startActivity(this, MainActivity.class, true);
                } else {
                    Activity activity = AppManager.getInstance().find(MainActivity.class);
                    if (activity != null) {
                        MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.refresh();
                    } else {
                        IntentUtil.startActivityAndFinishOtherAll(this, MainActivity.class, false, true);
                    }
                    finish();
                }

                break;
            case ILoginPresenter.loginSocialite:
                LoginSocialite loginSocialite = LoginSocialite.class.cast(object);
                // 0 ：不用登录直接注册， 1 ：不用登录，注册过了
                if (loginSocialite.is_reg == 0) {
                    // A WeChat user who is not yet registered goes to registration with key_from
                    // "form_login_socialite" and the openid. Nothing is saved in this branch.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_from", "form_login_socialite");
                    bundle.putString("open_id", openId);
                    IntentUtil.startActivityWithBundle(this, Register1Activity.class, bundle, false);
                } else {
                    // The token is also saved in the password slot, where phone login stores the
                    // MD5 of the typed password. The saved phone number is left unchanged.
                    ConstantsForUser.setLoginSocialite(true);
                    BaseApp.tourist = false;
                    ConstantsForUser.saveToken(loginSocialite.token);
                    ConstantsForUser.savePassword(loginSocialite.token);
                    ConstantsForUser.saveUserId(loginSocialite.user_id);
                    ConstantsForUser.saveEaseName(loginSocialite.huanxin);
                    ConstantsForUser.saveEasePwd(loginSocialite.huanxin_pwd);
                    JPushHelper.stopJpush(this, false);
                    JPushHelper.setJPushAlias(this, ConstantsForUser.getUserId());
                    EaseUtil.loginEase(() -> {

                    });
                    // With no main screen under this one (the first run), it is opened here.
                    if (AppManager.getInstance().find(MainActivity.class) == null) {
                        IntentUtil.startActivity(this, MainActivity.class, false);
                    }
                    IntentUtil.finishActivity(this);
                }
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which needs it to finish WeChat authorization and
        // call back onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 微信登录
            case R.id.tv_we_chat:
                // Authorization is required when user info is fetched. This is set before
                // doOauthVerify, which uses this activity as the auth listener.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, this);
                break;
            // 游客登录
            case R.id.tv_visitor:
                // Guest mode only sets the flag and opens MainActivity, without saving any
                // credentials. A later successful login clears the flag again.
                BaseApp.tourist = true;
                IntentUtil.startActivity(this, MainActivity.class, true);
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        mLoadingDialog.dismiss();
        Log.v(UMShareAPI.class.getSimpleName(), "i--" + i);
        // only the keys are logged so that tokens stay out of the log
        Log.v(UMShareAPI.class.getSimpleName(), "map--" + map.keySet().toString());
        // The openid is kept for a possible registration and sent to loginSocialite along with
        // access_token and uid. The two empty strings fill that call's middle parameters.
        openId = map.get("openid");
        mPresenter.loginSocialite("wechat", map.get("access_token"), "", "", map.get("openid"), map.get("uid"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        mLoadingDialog.dismiss();
        // Errors are only logged and no message is shown. The dialog is closed so the screen can
        // be used again.
        Log.v(UMShareAPI.class.getSimpleName(), "throwable--" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        mLoadingDialog.dismiss();
    }
}
