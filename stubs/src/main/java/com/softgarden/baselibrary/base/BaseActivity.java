// Stand-in for com.softgarden.baselibrary.base.BaseActivity: data-binding activity base with presenter, toolbar and loading dialog.
package com.softgarden.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.softgarden.baselibrary.widget.LoadingDialog;

public abstract class BaseActivity<T extends BasePresenter, B extends ViewDataBinding>
        extends AppCompatActivity implements BaseDisplay {

    public T mPresenter;
    protected B binding;
    protected Context mContext;
    /**
     * The toolbar that setToolbar() returned; null when the screen has none.
     */
    protected CommonToolbar commonToolbar;
    protected final String TAG = getClass().getSimpleName();
    private LoadingDialog mLoadingDialog;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Returns the toolbar to show above the layout, or null for none.
     */
    protected abstract CommonToolbar setToolbar();

    protected abstract void initialize();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mPresenter = PresenterFactory.create(getClass());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // setToolbar runs before initialize: screens set fields in one and read them in the other.
        commonToolbar = setToolbar();
        if (commonToolbar != null) {
            addToolbar(commonToolbar);
        }
        initialize();
    }

    /**
     * Puts the toolbar above the layout's root view.
     */
    private void addToolbar(CommonToolbar toolbar) {
        ViewGroup content = findViewById(android.R.id.content);
        View root = binding.getRoot();
        content.removeView(root);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CommonToolbar getToolbar() {
        return commonToolbar;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtil.s(throwable.getMessage());
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
