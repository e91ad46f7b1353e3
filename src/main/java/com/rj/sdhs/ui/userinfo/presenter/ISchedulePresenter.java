/*
 * Contract for loading a schedule and submitting a leave for an id.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface ISchedulePresenter {

    int schedule = 1;
    int leave = 2;

    void schedule();

    void leave(String id,int att);
}
