/*
 * One answer under a question; the like count and like state are strings, while the reward flag is
 * an int.
 */
package com.rj.sdhs.ui.friends.model;

public class ProblemComment {

    public String id;
    public String pname;
    public String content;
    public String add_time;
    public String userid;
    public String user_name;
    public String head;
    public String problemid;
    public String praises_num;
    public String praises_me;
    public int is_reward; //1 就是悬赏
}
