/*
 * A page of notes as StudyNoteFragment receives it: a count string and a list of notes, each with
 * a user id, head, content, time, and course and class names.
 */
package com.rj.sdhs.ui.course.model;

import java.util.List;

public class StudyNote {
    public String count;
    public List<StudyNoteBean> list;

    public static class StudyNoteBean {
        public String id;
        public String userid;
        public String head;
        public String content;
        public String add_time;
        public String coursename;
        public String classname;
        public String name;
    }
}
