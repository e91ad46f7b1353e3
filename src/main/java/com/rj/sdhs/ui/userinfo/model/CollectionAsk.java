/*
 * Collected question record with string fields and a boolean isSelect selection flag.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 收藏的问答
 */

public class CollectionAsk {

    public String id;
    public String problemid;
    public String userid;
    public String add_time;
    public String title;
    public String uname;
    public String head;
    public String classname;
    public boolean isSelect;//是否被选中
}
