/*
 * Sends the timetable and attendance requests through the user-info service. Each reply goes to
 * the view's success under its ISchedulePresenter constant, and each error goes to showError.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.userinfo.presenter.ISchedulePresenter;

/**
 * 课程表和上课操作
 */
public class SchedulePresenter extends ToolPresenter implements ISchedulePresenter {

    @Override
    public void schedule() {
        RetrofitManager.getUserInfoService().schedule()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(list -> mView.success(ISchedulePresenter.schedule, list), mView::showError);
    }

    /**
     * @param id  课程 id
     * @param att 1 预报名，2 请假，3 取消请假，4 复训，5 补课，原样作为 status 发给服务器
     */
    @Override
    public void leave(String id, int att) {
        // att is sent as given, and every action replies under the leave constant, so the caller
        // has to remember which action it asked for.
        RetrofitManager.getUserInfoService().leave(id, att)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(ISchedulePresenter.leave, o), mView::showError);
    }
}
