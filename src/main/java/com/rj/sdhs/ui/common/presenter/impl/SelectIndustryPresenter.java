/*
 * Requests the industry list from the tool service and delivers the result, or the error, to the
 * attached view.
 */
package com.rj.sdhs.ui.common.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.ISelectIndustryPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class SelectIndustryPresenter extends RxPresenter<IPresenter> implements ISelectIndustryPresenter {

    @Override
    public void getIndustry() {
        // A view must already be attached, because mView is read here to build the transformer and
        // the showError method reference. Results arrive through success with request code 0.
        RetrofitManager.getToolService().getIndustry()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(entities -> mView.success(0, entities), mView::showError);
    }
}
