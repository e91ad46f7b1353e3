/*
 * One question entry with author, like count and like state as ints, plus a boolean isExpand that
 * starts false.
 */
package com.rj.sdhs.ui.friends.model;

public class MyAskProblem {

    public int praises_me;
    public String userid;
    public String add_time;
    public String classname;
    public int praises_num;
    public String id;
    public String head;
    public String uname;
    public String title;
    public String content;
    public String coin;
    public String anonymous; //0实名 1匿名
    public String answer_num;
    public boolean isExpand;
}
