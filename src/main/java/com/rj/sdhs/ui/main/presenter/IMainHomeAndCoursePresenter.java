/*
 * Presenter contract for the home and course screens, with int result codes.
 */
package com.rj.sdhs.ui.main.presenter;

public interface IMainHomeAndCoursePresenter {

    int homeMain = 100;

    void homeMain();



    int courseMain = 200;

    void courseMain();



    int actList = 200;

    void actList(int page, int pageSize);

}
