/*
 * Contract for fetching categories, once with no arguments and once by integer type.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IEditSignUpPresenter {

    int getProCat = 1;
    void getProCat();
    void getClassify(int type);
}
