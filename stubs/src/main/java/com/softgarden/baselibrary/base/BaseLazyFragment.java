// Stand-in for com.softgarden.baselibrary.base.BaseLazyFragment: data-binding support fragment base that loads its data when first visible.
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.LoadingDialog;

public abstract class BaseLazyFragment<T extends BasePresenter, B extends ViewDataBinding>
        extends Fragment implements BaseDisplay {

    protected T mPresenter;
    protected B binding;
    protected Context mContext;
    private LoadingDialog mLoadingDialog;
    /**
     * The view is made and initEventAndData has run.
     */
    private boolean isPrepared;
    /**
     * lazyLoad has run for the current view.
     */
    private boolean isLoaded;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Sets up views and listeners once the view exists.
     */
    protected abstract void initEventAndData();

    /**
     * Loads the data, once per view, when the fragment is first visible.
     */
    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = PresenterFactory.create(getClass());
        }
        // Attached again each time: a fragment that was removed and added back was detached.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
        isPrepared = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // A view made again (e.g. a far ViewPager page coming back) loads again.
        isPrepared = false;
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtil.s(throwable.getMessage());
    }

    @Override
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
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
    public void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
