/*
 * Sends feedback text through the settings service, then reports the response to the view with
 * code 0, or passes any error to showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.IAdviceFeedbackPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class AdviceFeedbackPresenter extends RxPresenter<IPresenter> implements IAdviceFeedbackPresenter {
    @Override
    public void adviceFeedback(String context) {
        // compose applies a helper built around mView to the stream before subscribe runs it; the
        // request is sent only when subscribe is called.
        RetrofitManager.getSetService().feedbackAdd(context).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {

            mView.success(0, o);
        }, mView::showError);
    }
}
