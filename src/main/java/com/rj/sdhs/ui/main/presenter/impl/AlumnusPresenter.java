/*
 * Presenter for the alumni screen. Each method fetches the friends service from RetrofitManager
 * and calls the matching endpoint. It then composes the call with NetworkTransformerHelper bound
 * to mView and subscribes. A success goes to mView.success tagged with the interface's result code
 * (alumnusIndex, invited or adoptApply), so one view can tell which request finished. Any error
 * goes to mView::showError.
 */
package com.rj.sdhs.ui.main.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.main.presenter.IAlumnusPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class AlumnusPresenter extends RxPresenter<IPresenter> implements IAlumnusPresenter {

    @Override
    public void alumnusIndex(boolean showLoading) {
        RetrofitManager.getFriendsService()
                .alumnusIndex()
                .compose(new NetworkTransformerHelper<>(mView, showLoading))
                .subscribe(o -> mView.success(alumnusIndex, o), mView::showError);
    }

    @Override
    public void invited(String resourcesId) {
        RetrofitManager.getFriendsService()
                .invited(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(invited, o), mView::showError);
    }

    @Override
    public void adoptApply(String applyId/*好友申请id*/, int type) {
        RetrofitManager.getFriendsService()
                .adoptApply(applyId, type)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(adoptApply, o), mView::showError);
    }
}
