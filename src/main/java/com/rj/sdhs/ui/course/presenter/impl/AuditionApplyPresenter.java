/*
 * Submits an audition application by passing the applicant, supplier and teacher fields directly
 * to the course service's doAudit call. The result goes through the network transformer bound to
 * the view. The view then receives the wrapped response through success with mode 0, or the error
 * through showError.
 */
package com.rj.sdhs.ui.course.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.course.presenter.IAuditionApplyPresenter;

public class AuditionApplyPresenter extends ToolPresenter implements IAuditionApplyPresenter {
    @Override
    public void doAudit(String cid, String id, String audit_time, String name, String company, String job, String phone, String supplier_name, String supplier_phone, String teacherid) {
        RetrofitManager.getCourseService().doAudit(cid, id, audit_time, name, company, job, phone, supplier_name, supplier_phone, teacherid)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(modelWrapper -> mView.success(0, modelWrapper),
                        mView::showError);
    }
}
