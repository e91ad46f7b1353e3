/*
 * Sends the user's collection requests (three paged list queries, four deletions and one invite)
 * and passes each result back to the attached view. Every method follows the same path: it gets a
 * service from RetrofitManager, calls one endpoint, applies a NetworkTransformerHelper built from
 * the inherited mView, and then subscribes. On success it calls mView.success with a key from
 * ICollectionPresenter, so one view callback can tell the responses apart. Errors go to
 * mView.showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.userinfo.presenter.ICollectionPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class CollectionPresenter extends RxPresenter<IPresenter> implements ICollectionPresenter {
    @Override
    public void curCollectionList(int page, int pageSize) {
        RetrofitManager.getUserCollectionService()
                .curCollectionList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.curCollectionList, objects), mView::showError);
    }

    @Override
    public void resourcesCollectionList(int page, int pageSize) {
        RetrofitManager.getUserCollectionService()
                .resourcesCollectionList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.resourcesCollectionList, objects), mView::showError);
    }

    @Override
    public void problemCollectionList(int page, int pageSize) {
        RetrofitManager.getUserCollectionService()
                .problemCollectionList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.problemCollectionList, objects), mView::showError);
    }

    @Override
    public void curCollectDel(String id) {
        // Only the id comes from the caller, and the first argument is always "2".
        // curCollectDelete, by contrast, sends the id alone.
        RetrofitManager.getUserCollectionService()
                .curCollectDel("2", id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.curCollectDel, objects), mView::showError);
    }

    @Override
    public void curCollectDelete(String id) {
        RetrofitManager.getUserCollectionService()
                .curCollectDelete(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.curCollectDelete, objects), mView::showError);
    }

    @Override
    public void resourcesCollectDel(String id) {
        RetrofitManager.getUserCollectionService()
                .resourcesCollectDel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.resourcesCollectDel, objects), mView::showError);
    }

    @Override
    public void problemCollectDel(String id) {
        RetrofitManager.getUserCollectionService()
                .problemCollectDel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(objects -> mView.success(ICollectionPresenter.problemCollectDel, objects), mView::showError);
    }

    @Override
    public void invited(String resourcesId) {
        // This request uses the friends service, not the collection service, but still reports
        // under a key from ICollectionPresenter.
        RetrofitManager.getFriendsService()
                .invited(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(ready -> mView.success(ICollectionPresenter.invited, ready), mView::showError);
    }
}
