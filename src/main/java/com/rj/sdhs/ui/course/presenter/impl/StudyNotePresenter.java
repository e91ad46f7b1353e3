/*
 * Fetches a paged list of study notes from the course service for the given catId, id and subId.
 * It reports the list to the view's success method under the IStudyNotePresenter.noteList key, or
 * any error to showError.
 */
package com.rj.sdhs.ui.course.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.course.presenter.IStudyNotePresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class StudyNotePresenter extends RxPresenter<IPresenter> implements IStudyNotePresenter {

    @Override
    public void noteList(String catId, String id, String subId, int page, int pageSize) {
        // The arguments reach the service unchanged, and nothing here checks page or pageSize.
        RetrofitManager.getCourseService()
                .noteList(catId, id, subId, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(studyNoteList -> mView.success(IStudyNotePresenter.noteList, studyNoteList)
                        , mView::showError);
    }
}
