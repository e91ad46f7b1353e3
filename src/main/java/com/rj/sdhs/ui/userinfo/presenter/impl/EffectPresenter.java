/*
 * Calls four user-info service endpoints (effect, affectWho, attend and honor) and forwards each
 * response to the view's success callback, tagged with the matching IEffectPresenter constant.
 * Errors go to showError. Each method builds its own independent chain, so calls can be made in
 * any order or overlap, and the view tells the replies apart only by tag. mView is inherited
 * through ToolPresenter.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.userinfo.presenter.IEffectPresenter;

public class EffectPresenter extends ToolPresenter implements IEffectPresenter {
    @Override
    public void effect() {
        RetrofitManager.getUserInfoService()
                .effect()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IEffectPresenter.effect, o), mView::showError);
    }

    @Override
    public void affectWho(int page, int pageSize) {
        RetrofitManager.getUserInfoService()
                .affectWho(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IEffectPresenter.affectWho, o), mView::showError);
    }

    @Override
    public void attend() {
        RetrofitManager.getUserInfoService()
                .attend()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IEffectPresenter.attend, o), mView::showError);
    }

    @Override
    public void honor() {
        RetrofitManager.getUserInfoService()
                .honor()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IEffectPresenter.honor, o), mView::showError);
    }
}
