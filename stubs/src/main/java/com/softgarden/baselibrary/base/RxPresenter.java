// Stand-in for com.softgarden.baselibrary.base.RxPresenter: presenter base holding the attached view in mView.
package com.softgarden.baselibrary.base;

public class RxPresenter<V extends BaseDisplay> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // mView stays: the presenters keep no subscriptions, so a late reply still finds its screen
    }
}
