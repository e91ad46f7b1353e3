/*
 * Runs the requests that several screens share. Each method calls a Retrofit service and wraps the
 * stream in NetworkTransformerHelper bound to mView. On success it hands the result to
 * mView.success, tagged with that method's constant from IToolPresenter. Errors go to
 * mView.showError. mView is read both when the transformer is built and again in the callbacks, so
 * it has to be set before any of these methods runs.
 */
package com.rj.sdhs.ui.common.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.IToolPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

/**
 * 各页面共用的请求，结果码见 IToolPresenter
 */
public class ToolPresenter extends RxPresenter<IPresenter> implements IToolPresenter {

    /**
     * time 传当前时间（秒）
     */
    @Override
    public void isFirstShare() {
        // Whole seconds since the epoch, sent as text: 1700000000123 ms becomes "1700000000"
        // because the long division drops the milliseconds.
        RetrofitManager.getToolService().isFirstShare(String.valueOf(System.currentTimeMillis() / 1000))
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IToolPresenter.isFirstShare, o), mView::showError);
    }

    @Override
    public void scan(String id, String type) {
        // The service takes type before id, the reverse of this method's parameter order.
        RetrofitManager.getHomeService().scan(type, id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IToolPresenter.scan, o), mView::showError);
    }

    @Override
    public void getResCat() {
        // The reply is passed to the view as it comes, with no filtering or sorting here.
        RetrofitManager.getToolService().getResCat()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(IToolPresenter.getResCat, list), mView::showError);
    }

    @Override
    public void getClassify(int type) {
        RetrofitManager.getToolService().getClassify(type)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(IToolPresenter.getClassify, list), mView::showError);
    }

    /**
     * @param flag 是否显示加载框
     */
    @Override
    public void messageUnread(boolean flag) {
        // Only this request passes flag to the transformer; every other method here uses its
        // one-argument form.
        RetrofitManager.getHomeService().messageUnread()
                .compose(new NetworkTransformerHelper<>(mView, flag))
                .subscribe(count -> mView.success(IToolPresenter.messageUnread, count), mView::showError);
    }

    @Override
    public void getAllTeachers() {
        // Like the other list requests, the result is handed to the view unchanged under its own
        // result code.
        RetrofitManager.getToolService().getAllTeachers()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(IToolPresenter.getAllTeachers, list), mView::showError);
    }

    @Override
    public void allRegion() {
        RetrofitManager.getToolService().allRegion()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(IToolPresenter.allRegion, list), mView::showError);
    }
}
