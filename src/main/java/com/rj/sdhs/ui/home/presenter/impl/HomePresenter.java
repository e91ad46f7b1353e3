/*
 * Presenter for the home screen that passes each call's arguments, unchanged, to the matching home
 * service request and reports the outcome to the inherited view. Each request goes through a
 * NetworkTransformerHelper built from that view and is then subscribed. A result reaches
 * mView.success, tagged with the IHomePresenter constant named after the method, and an error
 * reaches mView.showError. The methods share no state besides mView and need no call order, so the
 * tag is how one view callback tells the responses apart.
 */
package com.rj.sdhs.ui.home.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;

/**
 * mView comes from TribePresenter and is read each time a request method runs, so the view has to
 * be attached before any call.
 */
public class HomePresenter extends TribePresenter implements IHomePresenter {
    @Override
    public void getAds(String type) {
        // The tag identifies the kind of request, not the call, so two pending getAds calls with
        // different types produce results the view cannot tell apart by tag alone.
        RetrofitManager.getHomeService().getAds(type).compose(new NetworkTransformerHelper<>(mView)).subscribe(o ->
                mView.success(IHomePresenter.getAds, o), mView::showError);
    }

    @Override
    public void readingList(int pageNo, int pageSize) {
        // Page numbers and sizes are not checked here, so any range rules are enforced only by the
        // service.
        RetrofitManager.getHomeService().readingList(pageNo, pageSize).compose(new NetworkTransformerHelper<>
                (mView)).subscribe(o -> mView.success(IHomePresenter.readingList, o), mView::showError);
    }

    @Override
    public void readingInfo(int id) {
        RetrofitManager.getHomeService().readingInfo(id).compose(new NetworkTransformerHelper<>(mView)).subscribe(o ->
                mView.success(IHomePresenter.readingInfo, o), mView::showError);
    }

    @Override
    public void commentList(int id, int pageNo, int pageSize) {
        // Takes the parent item's id as well as paging, which are forwarded in that order.
        RetrofitManager.getHomeService().commentList(id, pageNo, pageSize).compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o ->
                        mView.success(IHomePresenter.commentList, o), mView::showError);
    }

    @Override
    public void readCommentAdd(int id, String content) {
        RetrofitManager.getHomeService().readCommentAdd(id, content).compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o ->
                        mView.success(IHomePresenter.readCommentAdd, o), mView::showError);
    }

    @Override
    public void commentPraisesAdd(int id) {
        RetrofitManager.getHomeService().commentPraisesAdd(id).compose(new NetworkTransformerHelper<>(mView)).subscribe
                (o ->
                        mView.success(IHomePresenter.commentPraisesAdd, o), mView::showError);
    }

    @Override
    public void hotList(int pageNo, int pageSize) {
        RetrofitManager.getHomeService().hotList(pageNo, pageSize).compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IHomePresenter.hotList, o), mView::showError);
    }

    @Override
    public void officialActivityList(int pageNo, int pageSize) {
        RetrofitManager.getHomeService().officialActivityList(pageNo, pageSize).compose(new NetworkTransformerHelper<>
                (mView)).subscribe(o ->
                mView.success(IHomePresenter.officialActivityList, o), mView::showError);
    }

    @Override
    public void officialActivityInfo(int id) {
        RetrofitManager.getHomeService().officialActivityInfo(id).compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IHomePresenter.officialActivityInfo, o), mView::showError);
    }


    @Override
    public void activityInfo(int id) {
        RetrofitManager.getHomeService().activityInfo(id).compose(new NetworkTransformerHelper<>(mView)).subscribe(o ->
                mView.success(IHomePresenter.activityInfo, o), mView::showError);
    }
    @Override
    public void delComment(String id) {
        // Unlike the other id parameters here, this id is a String and is forwarded as is.
        RetrofitManager.getHomeService().delComment(id).compose(new NetworkTransformerHelper<>(mView)).subscribe(o ->
                mView.success(IHomePresenter.delComment, o), mView::showError);
    }
}
