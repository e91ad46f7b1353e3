package com.rj.sdhs.ui.course.presenter;

public interface IStudyNotePresenter {
    int noteList = 1;

    /**
     * StudyNoteFragment passes cat_id as catId, id as id and sub_id as subId.
     */
    void noteList(String catId, String id, String subId, int page, int pageSize);
}
