/*
 * Course presenter contract that pairs each request method with an int constant of the same name,
 * numbered 1 to 7; list requests take a page and a page size.
 */
package com.rj.sdhs.ui.course.presenter;

public interface ICoursePresenter {
    int currList = 1;
    int currInfo = 2;
    int semList = 3;
    int semInfo = 4;
    int seminarCollectAdd = 5;
    int curCollectDel = 6;
    int trailerCurrInfo = 7;

    void currList(int id, int page, int pageSize);

    void currInfo(String id);

    void semList(String id, String keyWord, int page, int pageSize);

    void semInfo(String id);

    void seminarCollectAdd(String id);

    void curCollectDel(String id);

    void trailerCurrInfo(String id);
}
