/*
 * Contract for listing courses and notes, reading, adding, editing and deleting notes, and
 * uploading a file. Each method has a same-named int code from 1 to 7.
 */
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



    void myCurList(int page, int pageSize);

    void myNoteList(int curriculumid,String catid,int page,int pageSize);

    void noteDetail(int noteId);

    void noteDel(String id);

    /**
     * isShare is an int flag here and in noteEdit, while ids and images travel as strings.
     */
    void noteAdd(String catid, String id, String subid,int isShare,String title,String content,String images);

    void noteEdit(String id, int isshare, String title, String content, String images);

    void upLoad(File file);
}
