/*
 * Fetches two lookup lists from the tool service, getClassify for a given type and getProCat, and
 * passes each reply to the view's success callback. Each reply carries an int tag so one callback
 * can tell the requests apart. Any error goes to showError instead.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.IEditSignUpPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class EditSignUpPresenter extends RxPresenter<IPresenter>
        implements IEditSignUpPresenter {
    @Override
    public void getClassify(int type) {
        RetrofitManager.getToolService()
                .getClassify(type)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> {
                    // The success tag here is the literal 0, not a named constant, so the view
                    // must map 0 to this request.
                    mView.success(0, o);
                }, mView::showError);
    }
    @Override
    public void getProCat() {
        RetrofitManager.getToolService()
                .getProCat()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IEditSignUpPresenter.getProCat, o),
                        mView::showError);
    }

}
