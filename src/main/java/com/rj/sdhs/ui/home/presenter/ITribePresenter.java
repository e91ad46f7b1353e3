package com.rj.sdhs.ui.home.presenter;

/**
 * These codes label each request's result for the success and fail callbacks, and each value is
 * distinct from the others.
 */
public interface ITribePresenter {
    int tribeList = 1;
    int tribeInfo = 2;
    int getTribeName = 3;
    int activityAdd = 4;
    int signAdd = 5;
    int signDel = 6;
    int attend = 7;
    int signUpForOfficial = 8;
    int cancelSignUpForOfficial = 9;

    void tribeList(int page, int pageSize);

    void tribeInfo(int tribeId);

    void getTribeName(String httpFlag);

    /**
     * Every argument is a String, so callers must keep this exact parameter order.
     */
    void activityAdd(String HXGroupID, String title, String thumb, String start_time,
                     String end_time, String address, String seat,
                     String details, String sign_num);

    void signAdd(String id);

    void signDel(String id);

    void attend( int tribeId, int page, int pageSize);

    void signUpForOfficial(String id);

    void cancelSignUpForOfficial(String id);
}
