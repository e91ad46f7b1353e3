package com.rj.sdhs.ui.common.activity;

import android.Manifest;
import android.view.ViewGroup;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityQrScanBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.common.libzing.QrCodeDecoder;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

/**
 * 扫一扫: the camera preview fills the screen; the scanned code (a lesson id) signs the user in at
 * that lesson, then ScanSignSuccessActivity shows.
 */
public class QrScanActivity extends BaseActivity<ToolPresenter, ActivityQrScanBinding> implements IPresenter, PermissionDelegate.PermissionCallbackListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("扫一扫")
                .build(this);
    }

    @Override
    protected void initialize() {
        getPermissionDelegate(this).requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA), Manifest.permission.CAMERA);
    }

    @Override
    public void grantedPermissions() {
        // The page type of HomeService.scan is left out; the server finds the lesson by curid.
        QrCodeDecoder.start((ViewGroup) binding.getRoot(), code -> mPresenter.scan(code, null));
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    @Override
    public void success(int type, Object object) {
        IntentUtil.startActivity(this, ScanSignSuccessActivity.class, true);
    }

    @Override
    public void fail(int type, Object object) {

    }
}
