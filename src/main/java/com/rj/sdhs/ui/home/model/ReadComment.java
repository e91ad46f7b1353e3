/*
 * Holds one reading comment: author fields, contents, time, and praise_me and praise_num kept as
 * strings.
 */
package com.rj.sdhs.ui.home.model;

public class ReadComment{

    public String id;
    public String userid;
    public String user_name;
    public String classname;
    public String head;
    public String contents;
    public String add_time;
    public String praise_me;
    public String praise_num;

}
