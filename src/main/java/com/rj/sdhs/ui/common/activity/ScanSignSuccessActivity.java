/*
 * Shows the scan sign-in success screen, with a toolbar titled for scan sign-in and a back-home
 * view that closes the screen when tapped.
 */
package com.rj.sdhs.ui.common.activity;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityScanSignSuccessBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 扫码签到成功
 */
public class ScanSignSuccessActivity extends BaseActivity<RxPresenter, ActivityScanSignSuccessBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_sign_success;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("扫码签到")
                .build(this);
    }

    @Override
    protected void initialize() {
        // Going back home is just finish(), so no result is set and the user returns to the
        // activity that launched this one.
        binding.tvBackHome.setOnClickListener(v -> finish());
    }
}
