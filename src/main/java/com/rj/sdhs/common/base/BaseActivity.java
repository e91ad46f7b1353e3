/*
 * Base activity that registers each instance in AppManager from onCreate until onDestroy, reports
 * resume and pause to Umeng analytics, and turns errors into toasts. An ApiException with status
 * -1 also raises a dialog that leads to the login screen; other errors show a network message.
 */
package com.rj.sdhs.common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rj.sdhs.common.network.api.ApiException;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * activity基类
 */
public abstract class BaseActivity<T extends BasePresenter, B extends ViewDataBinding>
        extends com.softgarden.baselibrary.base.BaseActivity<T, B> {


    /**
     * Builds a new PermissionDelegate on every call, bound to this activity and the given
     * listener.
     */
    public PermissionDelegate getPermissionDelegate(PermissionDelegate.PermissionCallbackListener listener) {
        return new PermissionDelegate(this, listener);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().push(this);
    }


    @Override
    public void showError(Throwable e) {

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Status -1 adds a dialog showing BaseApp.msg whose confirm button opens
            // LoginActivity; the message toast below is shown either way.
            if (apiException.getStatus() == -1) {
                DialogUtils.createSureDialog(getSupportFragmentManager(), BaseApp.msg, "确定", () -> {
                    IntentUtil.startActivity(this, LoginActivity.class, false);
                }).show();
            }
            ToastUtil.s(apiException.getMessage());
        } else {
            // Any other throwable gets a generic network-error toast and has its stack trace
            // printed.
            ToastUtil.s("网络错误");
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng sees each resume matched by a pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the entry pushed in onCreate before the parent teardown runs.
        AppManager.getInstance().pop(this);
        super.onDestroy();
    }

}
