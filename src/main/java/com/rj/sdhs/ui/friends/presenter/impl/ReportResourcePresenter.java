/*
 * Fetches report categories and submits a report through the friends service, passing each result
 * to the attached view tagged with the matching interface key, or any error to its showError.
 */
package com.rj.sdhs.ui.friends.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.friends.presenter.IReportResourcePresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class ReportResourcePresenter extends RxPresenter<IPresenter> implements IReportResourcePresenter {

    @Override
    public void getReportCat() {
        // Both calls share mView.success, so the key constant is how the view tells which request
        // finished.
        RetrofitManager.getFriendsService().getReportCat()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(result -> mView.success(IReportResourcePresenter.getReportCat, result), mView::showError);
    }

    @Override
    public void resReport(String id, String type, String content, String flag) {
        // The four arguments go to the service unchanged, in the same order.
        RetrofitManager.getFriendsService().resReport(id, type, content, flag)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(result -> mView.success(IReportResourcePresenter.resReport, result), mView::showError);
    }
}
