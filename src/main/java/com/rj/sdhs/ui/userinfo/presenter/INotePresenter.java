package com.rj.sdhs.ui.userinfo.presenter;

import java.io.File;

public interface INotePresenter {

    int myCurList = 1;
    int myNoteList = 2;
    int noteDetail = 3;
    int noteAdd = 4;
    int upLoad = 5;
    int noteDel = 6;
    int noteEdit = 7;



    void myCurList(int curPage, int type);

    void myNoteList(int stuId,String noteId,int type,int curPage);

    void noteDetail(int noteId);

    void noteDel(String files);

    /**
     * Several of these are adjacent Strings. Arguments swapped between them still compile, so keep
     * callers in this order.
     */
    void noteAdd(String notTitle, String notCon, String noteImg,int stuId,String notCurId,String date,String endTime);

    void noteEdit(String notTitle, int noteId, String notCon, String noteImg, String date);

    void upLoad(File file);
}
