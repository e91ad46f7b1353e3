/*
 * Fragment base that shows request errors to the user. An ApiException shows its message as a
 * toast, and status -1 also opens a dialog leading to login; other errors show only a
 * network-error toast.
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
public abstract class BaseFragment<T extends BasePresenter, B extends ViewDataBinding>
        extends com.softgarden.baselibrary.base.BaseFragment<T, B> {

    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatus() == -1) {
                // Uses the fragment's manager for the dialog and the host activity to start
                // LoginActivity when the dialog is confirmed.
                DialogUtils.createSureDialog(getFragmentManager(), BaseApp.msg, "确定", () -> {
                    IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
                }).show();
            }
            ToastUtil.s(apiException.getMessage());
        } else {
            // Non-API errors are not printed here, unlike in the activity base.
            ToastUtil.s("网络错误");
        }
    }

}
