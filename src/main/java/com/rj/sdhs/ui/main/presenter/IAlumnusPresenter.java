/*
 * Alumni presenter contract, where each int constant is the result code reported back for the
 * method that follows it.
 */
package com.rj.sdhs.ui.main.presenter;

public interface IAlumnusPresenter {

    int alumnusIndex = 1;

    void alumnusIndex(boolean showLoading);


    int invited = 2;

    void invited(String resourcesId);


    int adoptApply = 3;

    void adoptApply(String applyId/*好友申请id*/, int type);



}
