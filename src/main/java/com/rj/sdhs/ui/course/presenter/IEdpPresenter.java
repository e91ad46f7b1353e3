/*
 * Pairs the constants 1 and 2 with the edp list and info requests.
 */
package com.rj.sdhs.ui.course.presenter;

public interface IEdpPresenter {
    int edpList = 1;
    int edpInfo = 2;

    void edpList();

    void edpInfo(String id);
}
