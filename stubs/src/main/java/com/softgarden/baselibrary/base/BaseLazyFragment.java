// Stand-in for com.softgarden.baselibrary.base.BaseLazyFragment: data-binding support fragment base that loads its data when first visible.
package com.softgarden.baselibrary.base;

import android.databinding.ViewDataBinding;

public abstract class BaseLazyFragment<T extends BasePresenter, B extends ViewDataBinding>
        extends BaseFragment<T, B> {

    /**
     * The view is made and initEventAndData has run.
     */
    private boolean isPrepared;
    /**
     * lazyLoad has run for the current view.
     */
    private boolean isLoaded;

    /**
     * Sets up views and listeners once the view exists.
     */
    protected abstract void initEventAndData();

    /**
     * Loads the data, once per view, when the fragment is first visible.
     */
    protected abstract void lazyLoad();

    @Override
    protected final void initialize() {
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
}
