/*
 * Loads online course data from the course service: a filtered, paged course list, one course's
 * details, and one course's video list. Each method runs the same chain, passing the view to
 * NetworkTransformerHelper, then reports the result to the view's shared success method under its
 * own IOnlineCoursePresenter key, or the error to showError.
 */
package com.rj.sdhs.ui.course.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.course.presenter.IOnlineCoursePresenter;

public class OnlineCoursePresenter extends ToolPresenter implements IOnlineCoursePresenter {

    @Override
    public void onlineCourseList(int type, String keyword, int page, int pageSize) {
        // The type, keyword, page and pageSize values go to the service unchanged, with no paging
        // or keyword checks made here.
        RetrofitManager.getCourseService()
                .onlineCourseList(type, keyword, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(onlineInfoList -> mView.success(IOnlineCoursePresenter.onlineCourseList, onlineInfoList)
                        , mView::showError);
    }

    @Override
    public void onlineCourseDetails(String id) {
        RetrofitManager.getCourseService()
                .onlineCourseDetails(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(onlineInfo -> mView.success(IOnlineCoursePresenter.onlineCourseDetails, onlineInfo)
                        , mView::showError);
    }

    @Override
    public void onlineVideoList(String course_id) {
        // The course_id value is passed as is, and the result arrives under the onlineVideoList
        // key, separate from the details call.
        RetrofitManager.getCourseService()
                .onlineVideoList(course_id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(videoInfoList -> mView.success(IOnlineCoursePresenter.onlineVideoList, videoInfoList)
                        , mView::showError);
    }
}
