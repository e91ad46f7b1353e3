/*
 * Response holding two lists: clist of shared CourseBean entries, and semlist of seminar entries,
 * each with a name, thumbnail, student money and coin prices, buy type, teacher and an int sign-up
 * flag.
 */
package com.rj.sdhs.ui.course.model;

import com.rj.sdhs.ui.common.model.CourseBean;

import java.util.List;

public class SeminarCourse {
    public List<CourseBean> clist;
    public List<SemlistBean> semlist;

    public static class SemlistBean {
        public String id;
        public String name;
        public String thumb;
        public String student_money;
        public String student_coin;
        public String buy_type;
        public String teacher;
        public String teacherid;
        public int sign_me;
    }
}
