/*
 * Fetches the main screen's home data, course data and paged activity list, each by one Retrofit
 * service call passed through NetworkTransformerHelper with the current view, then hands the body
 * to that view's success method and any error to showError.
 */
package com.rj.sdhs.ui.main.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.rj.sdhs.ui.main.presenter.IMainHomeAndCoursePresenter;

/**
 * Inherits mView and the tribe requests from TribePresenter; the view tells the three results
 * apart by the IMainHomeAndCoursePresenter constant sent with each body.
 */
public class MainHomeAndCoursePresenter extends TribePresenter implements IMainHomeAndCoursePresenter {

    @Override
    public void homeMain() {
        RetrofitManager.getHomeService().homeMain()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(body -> mView.success(IMainHomeAndCoursePresenter.homeMain, body), mView::showError);
    }

    @Override
    public void courseMain() {
        RetrofitManager.getCourseService().courseMain()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(body -> mView.success(IMainHomeAndCoursePresenter.courseMain, body), mView::showError);
    }

    @Override
    public void actList(int page, int pageSize) {
        // page and pageSize go to the service unchanged; no range checks are made here.
        RetrofitManager.getHomeService().actList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(body -> mView.success(IMainHomeAndCoursePresenter.actList, body), mView::showError);
    }
}
