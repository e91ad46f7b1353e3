/*
 * Public-field holder for an official activity; sign_me and overdue are ints and the rest are
 * strings.
 */
package com.rj.sdhs.ui.home.model;

public class OfficialActivity {

    public String id;
    public String title;
    public String thumb;
    public String start_time;
    public int sign_me;
    public String sign_num;
    public String end_time;
    public String add_time;

    public int overdue;

}
