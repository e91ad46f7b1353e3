/*
 * Contract for one paged query, with a single code constant.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IForeseePresenter {

    int traList = 1;

    void semTrailer(int curPage,int pageSize);
}
