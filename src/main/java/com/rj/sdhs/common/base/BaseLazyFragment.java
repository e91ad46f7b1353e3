/*
 * Lazy-loading fragment base with the same error display as the activity base: API messages appear
 * as toasts, status -1 adds a login dialog, and anything else shows a network-error toast and
 * prints its trace.
 */
package com.rj.sdhs.common.base;

import android.databinding.ViewDataBinding;

import com.rj.sdhs.common.network.api.ApiException;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * fragment基类
 */
public abstract class BaseLazyFragment<T extends BasePresenter, B extends ViewDataBinding>
        extends com.softgarden.baselibrary.base.BaseLazyFragment<T, B> {

    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatus() == -1) {
                // The dialog uses this fragment's manager; its confirm button starts LoginActivity
                // from the host activity.
                DialogUtils.createSureDialog(getFragmentManager(), BaseApp.msg, "确定", () -> {
                    IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
                }).show();
            }
            ToastUtil.s(apiException.getMessage());
        } else {
            // The stack trace is printed only for non-API errors.
            ToastUtil.s("网络错误");
            e.printStackTrace();
        }
    }
}
