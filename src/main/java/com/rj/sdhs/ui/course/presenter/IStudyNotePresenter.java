package com.rj.sdhs.ui.course.presenter;

public interface IStudyNotePresenter {
    int noteList = 1;

    /**
     * StudyNoteFragment passes cat_id as vid, id as course_id and sub_id as subid.
     */
    void noteList(String vid, String course_id, String subid, int page, int pageSize);
}
