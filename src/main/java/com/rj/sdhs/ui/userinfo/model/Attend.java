/*
 * Plain field holder for one attended event; every value is a string except the int type and the
 * boolean isCancel.
 */
package com.rj.sdhs.ui.userinfo.model;

public class Attend {

    public String id;
    public String userid;
    public String official_event_id;
    public String add_time;
    public String end_time;
    public String title;
    public String thumb;
    public String sign_num;
    public int type;
    public boolean isCancel;
}
