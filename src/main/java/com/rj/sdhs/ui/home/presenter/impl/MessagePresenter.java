/*
 * Sends message requests through the home service and hands each result to the shared view in
 * mView. Every method composes its request with NetworkTransformerHelper bound to mView, then
 * reports success through mView.success, tagged with the matching IMessagePresenter constant so
 * one callback can tell the four answers apart. Errors go to mView::showError.
 */
package com.rj.sdhs.ui.home.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.home.presenter.IMessagePresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class MessagePresenter extends RxPresenter<IPresenter> implements IMessagePresenter {
    @Override
    public void messageTypeList() {
        RetrofitManager.getHomeService()
                .messageTypeList()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IMessagePresenter.messageTypeList, o), mView::showError);
    }

    @Override
    public void messageList(int page, int pageSize, int type) {
        RetrofitManager.getHomeService()
                .messageList(page, pageSize, type)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IMessagePresenter.messageList, o), mView::showError);
    }

    @Override
    public void messageRead(String id) {
        RetrofitManager.getHomeService()
                .messageRead(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IMessagePresenter.messageRead, o), mView::showError);
    }

    /**
     * Shaped like messageRead: the id is passed through as given, and only the success tag
     * differs.
     */
    @Override
    public void messageDel(String id) {
        RetrofitManager.getHomeService()
                .messageDel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IMessagePresenter.messageDel, o), mView::showError);
    }
}
