/*
 * Sends tribe requests to the tribe service from RetrofitManager, one request per method, and
 * hands each result to the view in the inherited mView field. Every method takes the same path:
 * build the service call, apply a NetworkTransformerHelper built on mView, then subscribe so a
 * value goes to mView.success with that method's code and an error goes to mView::showError. No
 * state is kept between calls, so requests may run in any order.
 */
package com.rj.sdhs.ui.home.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.UploadPresenter;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;

/**
 * Each request reports its result to the view with its own success code (1 to 9).
 */
public class TribePresenter extends UploadPresenter implements ITribePresenter {

    @Override
    public void tribeList(int page, int pageSize) {
        // The success lambda reads mView only when a result arrives, while mView::showError binds
        // the view held at subscribe time and fails at once if mView is null then.
        RetrofitManager.getTribeService()
                .tribeList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.tribeList, o), mView::showError);
    }

    @Override
    public void tribeInfo(int id) {
        RetrofitManager.getTribeService()
                .tribeInfo(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.tribeInfo, o), mView::showError);
    }

    @Override
    public void getTribeName(String id) {
        RetrofitManager.getTribeService()
                .getTribeName(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.getTribeName, o), mView::showError);
    }

    @Override
    public void activityAdd(String id,
                            String title,
                            String startTime,
                            String endTime,
                            String seat,
                            String address,
                            String thumb,
                            String images,
                            String details) {

        // All nine values pass through unchanged in the service method's parameter order, so
        // swapping two here would silently swap fields in the request.
        RetrofitManager.getTribeService()
                .activityAdd(id, title, startTime, endTime, seat, address, thumb, images, details)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.activityAdd, o), mView::showError);
    }

    @Override
    public void signAdd(String id) {
        RetrofitManager.getTribeService()
                .signAdd(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.signAdd, o), mView::showError);
    }

    /**
     * signAdd and signDel report under separate codes, so the view can tell a sign-up result from
     * a cancellation.
     */
    @Override
    public void signDel(String id) {
        RetrofitManager.getTribeService()
                .signDel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.signDel, o), mView::showError);
    }

    @Override
    public void attend(int type, int page, int pageSize) {
        // type is forwarded as-is, and the result is reported under the attend code whatever type
        // was asked for.
        RetrofitManager.getTribeService()
                .attend(type, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.attend, o), mView::showError);
    }

    @Override
    public void signUpForOfficial(String id) {
        RetrofitManager.getTribeService()
                .signUpForOfficial(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.signUpForOfficial, o), mView::showError);
    }

    @Override
    public void cancelSignUpForOfficial(String id) {
        // Paired with signUpForOfficial, with its own result code.
        RetrofitManager.getTribeService()
                .cancelSignUpForOfficial(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ITribePresenter.cancelSignUpForOfficial, o), mView::showError);
    }
}
