/*
 * A presenter contract with a single request for the industry list.
 */
package com.rj.sdhs.ui.common.presenter;

public interface ISelectIndustryPresenter {
    /**
     * 行业列表
     */
    void getIndustry();

}
