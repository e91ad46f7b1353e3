/*
 * One resource comment with pid and pname next to the author's id, name, avatar and class.
 */
package com.rj.sdhs.ui.friends.model;

public class ResourceInfoComment {

    public String id;
    public String pname;
    public String content;
    public String add_time;
    public String userid;
    public String name;
    public String head;
    public String pid;
    public String classname;
}
