/*
 * Course summary holding a name, money, thumbnail and an int sign-up flag.
 */
package com.rj.sdhs.ui.course.model;

public class ProjectCourse {
    public String id;
    public String name;
    public String money;
    public String thumb;
    public int sign_me;
}
