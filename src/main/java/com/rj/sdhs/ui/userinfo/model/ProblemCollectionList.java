/*
 * Question collection entry with the same string fields as CollectionAsk but no selection flag.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 问答收藏列表
 */

public class ProblemCollectionList {
    public String id;
    public String problemid;
    public String userid;
    public String add_time;
    public String title;
    public String uname;
    public String head;
    public String classname;
}
