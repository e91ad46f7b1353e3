/*
 * Callbacks for actions on schedule entries: leave, unLeave and signUp take a string id with a
 * position, makeup and refresherTraining take the whole ClassBean with a position, invite takes
 * only the ClassBean, and addNote takes a note id.
 */
package com.rj.sdhs.ui.userinfo.listener;

import com.rj.sdhs.ui.userinfo.model.ClassBean;

/**
 * 日程接口
 */

public interface ScheduleListener {
    void leave(String classId,int position);
    void unLeave(String classId,int position);
    void makeup(ClassBean classBean,int position);
    void refresherTraining(ClassBean classBean,int position);
    void invite(ClassBean classBean);
    void signUp(String currId,int position);
    void addNote(String noteId);//笔记
}
