/*
 * Tribe requests, with codes 1 through 9 in declaration order. activityAdd passes every field,
 * including images, as a string; attend takes a type plus the same page and pageSize pair that
 * tribeList uses.
 */
package com.rj.sdhs.ui.home.presenter;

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

    void getTribeName(String id);

    void activityAdd(String id, String title, String startTime, String endTime,
                     String seat, String address, String thumb,
                     String images, String details);

    void signAdd(String id);

    void signDel(String id);

    void attend( int type, int page, int pageSize);

    void signUpForOfficial(String id);

    void cancelSignUpForOfficial(String id);
}
