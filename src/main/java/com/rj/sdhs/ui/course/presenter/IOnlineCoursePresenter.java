/*
 * Online course contract whose constants 1 to 3 pair with the list request (by type, keywords and
 * page), the details request and the video list request.
 */
package com.rj.sdhs.ui.course.presenter;

public interface IOnlineCoursePresenter {
    int onlineCourseList = 1;
    int onlineCourseDetails = 2;
    int onlineVideoList = 3;

    void onlineCourseList(int type, String keywords, int page, int pageSize);

    void onlineCourseDetails(String id);

    void onlineVideoList(String cid);
}
