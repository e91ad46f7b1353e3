/*
 * Purchased-course record in which every field is a string except the int note_count.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 购买课程
 */

public class BuyCourse {

    public String id;
    public String catid;
    public String cname;
    public String add_time;
    public String thumb;
    public String curriulumid;
    public int note_count;
}
