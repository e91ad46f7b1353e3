/*
 * Declares one request that sends an audition application with every field passed as a string.
 */
package com.rj.sdhs.ui.course.presenter;

public interface IAuditionApplyPresenter {

    /**
     * 申请试听
     */
    void doAudit(String cid, String id, String audit_time, String name, String company, String job, String phone, String supplier_name, String supplier_phone, String teacherid);
}
