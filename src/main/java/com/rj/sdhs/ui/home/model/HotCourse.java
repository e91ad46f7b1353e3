/*
 * Public-field holder for one hot course; every field is a string except surplus, an int.
 */
package com.rj.sdhs.ui.home.model;

public class HotCourse {

    public String id;
    public String curid;
    public String name;
    public String teacher;
    public String thumb;
    public String start_time;
    public String end_time;
    public String add_time;
    public String courseid;
    public int surplus;
    public String catid;
}
