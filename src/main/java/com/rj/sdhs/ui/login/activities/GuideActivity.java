package com.rj.sdhs.ui.login.activities;

import android.os.Bundle;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.databinding.ActivityGuideBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 引导页: shown by SplashActivity on the first run only. It marks the guide as seen, so later runs
 * go from the splash straight to the main screen, and goes on to sign-in as the entry screen.
 */
public class GuideActivity extends BaseActivity<RxPresenter, ActivityGuideBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        SharedPre.putBoolean("isGoGuide", false);
        Bundle bundle = new Bundle();
        // LoginActivity then hides its close button and opens MainActivity after signing in.
        bundle.putString("key_from", "from_splash");
        IntentUtil.startActivityWithBundle(this, LoginActivity.class, bundle, true);
    }
}
