/*
 * Requests the EDP category list and the details of one EDP item from the course service. Each
 * result goes to the attached view's success callback, tagged with a key from IEdpPresenter, and
 * any error goes to the view's showError.
 */
package com.rj.sdhs.ui.course.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.course.presenter.IEdpPresenter;

public class EdpPresenter extends ToolPresenter implements IEdpPresenter {

    @Override
    public void edpList() {
        // The key constant passed first lets the view's single success method tell this list
        // result apart from the edpInfo result.
        RetrofitManager.getCourseService()
                .edpList()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(edpCatogersList -> mView.success(IEdpPresenter.edpList, edpCatogersList)
                        , mView::showError);
    }

    @Override
    public void edpInfo(String id) {
        RetrofitManager.getCourseService()
                .edpInfo(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(edpInfo -> mView.success(IEdpPresenter.edpInfo, edpInfo)
                        , mView::showError);
    }
}
