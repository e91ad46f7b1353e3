/*
 * Loads one page of trailers from the course service and reports it to the view with the traList
 * tag, or reports the error through showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.IForeseePresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class ForeseePresenter extends RxPresenter<IPresenter>
        implements IForeseePresenter {

    @Override
    public void semTrailer(int page, int pageSize) {
        RetrofitManager.getCourseService()
                .semTrailer(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IForeseePresenter.traList, o),
                        mView::showError);
    }
}
