/*
 * Requests app configuration and version-update data from the settings service and hands each
 * result to the same view. The view tells them apart by code: 0 for configuration, appCheckUpdate
 * (1) for updates; errors from either go to showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.IAppConfigPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class AppConfigPresenter extends RxPresenter<IPresenter> implements IAppConfigPresenter {

    @Override
    public void appConfig(String userType) {
        // A new helper is built around mView for each call.
        RetrofitManager.getSetService().appConfig(userType).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(0, o);
        }, mView::showError);
    }

    @Override
    public void appCheckUpdate() {
        // The code comes from IAppConfigPresenter, so one success handler in the view can branch
        // by request.
        RetrofitManager.getSetService().updateVersion().compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> mView.success(appCheckUpdate, o), mView::showError);
    }
}
