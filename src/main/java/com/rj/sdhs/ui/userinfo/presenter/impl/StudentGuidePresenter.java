/*
 * Fetches the app guide through the settings service and reports it as success with code 0, its
 * only request. Errors go to showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.IStudentGuidePresenter;
import com.softgarden.baselibrary.base.RxPresenter;

/**
 * 学员指南
 */
public class StudentGuidePresenter extends RxPresenter<IPresenter> implements IStudentGuidePresenter {

    @Override
    public void appGuide() {
        RetrofitManager.getSetService().appGuide()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(0, list), mView::showError);
    }
}
