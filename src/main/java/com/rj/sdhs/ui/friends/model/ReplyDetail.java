/*
 * Detail of one question: text, author, answer count, int flags for like, collect, ownership and
 * reward, and the share title, description and URL.
 */
package com.rj.sdhs.ui.friends.model;

public class ReplyDetail {

    public String id;
    public String title;
    public String content;
    public String add_time;
    public String uname;
    public String coin;
    public String head;
    public String classname;
    public String userid;
    public String answer_num;

    public int praises_num;
    public int praises_me;
    public int is_collect;
    public int is_mine;    //是否是我的0：否 1：是
    public int is_reward; //是否可以悬赏0:可以 1：不可以

    public String share_url;
    public String share_title;
    public String share_describe;
}
