/*
 * Turns each resource-related view action into one Retrofit request and returns the result to the
 * same view. Every method gets a service from RetrofitManager and calls one endpoint, passing its
 * arguments through unchanged. It then composes a NetworkTransformerHelper built from the view and
 * subscribes. Success goes to mView.success along with a constant from IFindResourcesPresenter, so
 * one view callback can tell the responses apart by that tag. The callbacks read the inherited
 * field mView, and mView::showError is bound when subscribe runs, so the view must be attached
 * before any method here is called.
 */
package com.rj.sdhs.ui.friends.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.friends.presenter.IFindResourcesPresenter;

/**
 * Holds no state of its own besides the inherited view; each call starts a separate request and
 * keeps no handle to it, so repeated calls are neither merged nor cancelled here.
 */
public class FindResourcesPresenter extends ToolPresenter implements IFindResourcesPresenter {
    @Override
    public void resList(String key_word, String category, String region, String industryId,int page,int pageSize) {
        RetrofitManager.getFriendsService().resList(key_word, category,region,industryId, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resList, data), mView::showError);
    }

    @Override
    public void invited(String resourcesId) {
        RetrofitManager.getFriendsService().invited(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.invited, data), mView::showError);
    }

    @Override
    public void praisesResAdd(String resourcesId) {
        RetrofitManager.getFriendsService().praisesResAdd(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.praisesResAdd, data), mView::showError);
    }

    @Override
    public void resInfo(String id) {
        RetrofitManager.getFriendsService().resInfo(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resInfo, data), mView::showError);
    }

    @Override
    public void resInvited(String resourcesId, int page, int pageSize) {
        // Unlike most methods here, a failure calls mView.fail with the resInvited tag, so the
        // view learns which paged list failed.
        RetrofitManager.getFriendsService().resInvited(resourcesId, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resInvited, data), throwable -> mView.fail(IFindResourcesPresenter.resInvited, throwable));
    }

    @Override
    public void resComment(String resourcesId, int page, int pageSize) {
        // Uses the same tagged failure routing as resInvited, keyed by resComment.
        RetrofitManager.getFriendsService().resComment(resourcesId, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resComment, data), throwable -> mView.fail(IFindResourcesPresenter.resComment, throwable));
    }

    @Override
    public void commentRes(String id, String content) {
        RetrofitManager.getFriendsService().commentRes(id, content)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.commentRes, data), mView::showError);
    }

    @Override
    public void replyComment(String id, String content) {
        // Sends the same (id, content) pair as commentRes, but to a different endpoint and under a
        // different success tag.
        RetrofitManager.getFriendsService().replyComment(id, content)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.replyComment, data), mView::showError);
    }

    @Override
    public void delComment(String id) {
        RetrofitManager.getFriendsService().delComment(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.delComment, data), mView::showError);
    }

    @Override
    public void resourcesCollectAdd(String resourcesId) {
        RetrofitManager.getFriendsService().resourcesCollectAdd(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resourcesCollectAdd, data), mView::showError);
    }

    @Override
    public void resourcesCollectCancel(String id) {
        // Calls the user collection service instead of the friends service, yet still reports
        // under this interface's resourcesCollectCancel tag.
        RetrofitManager.getUserCollectionService().resourcesCollectCancel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.resourcesCollectCancel, data), mView::showError);
    }

    @Override
    public void praisesCancel(String id) {
        // Reports under praisesResCancel, a tag whose name differs from the method's, so view code
        // must match that constant.
        RetrofitManager.getFriendsService().praisesCancel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.praisesResCancel, data), mView::showError);
    }

    @Override
    public void editRelease() {
        // Takes no arguments; the response arrives under the editRelease tag.
        RetrofitManager.getFriendsService().editRelease()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.editRelease, data), mView::showError);
    }

    @Override
    public void delRes(String id) {
        // The deletion result arrives under the delRes tag, and errors go to showError.
        RetrofitManager.getFriendsService().delRes(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IFindResourcesPresenter.delRes, data), mView::showError);
    }
}
