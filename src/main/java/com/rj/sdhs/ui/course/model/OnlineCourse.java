/*
 * List entry holding a course's id, name, long time and thumbnail.
 */
package com.rj.sdhs.ui.course.model;

public class OnlineCourse {
    public String id;
    public String name;
    public long time;
    public String thumb;
}
