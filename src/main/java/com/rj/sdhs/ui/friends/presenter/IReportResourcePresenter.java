/*
 * Loads report categories and submits a report with id, type, content and flag.
 */
package com.rj.sdhs.ui.friends.presenter;

public interface IReportResourcePresenter {

    int getReportCat = 1;
    void getReportCat();

    /*举报资源*/
    int resReport = 2;
    void resReport(String id, String type, String content, String flag);


}
