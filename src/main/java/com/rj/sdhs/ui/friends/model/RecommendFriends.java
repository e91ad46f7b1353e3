/*
 * One recommended user with avatar, name, company, class and integer friend status.
 */
package com.rj.sdhs.ui.friends.model;

/**
 * 推荐好友
 */
public class RecommendFriends {

    public String id;
    public String head;
    public String user_name;
    public String company;
    public String classname;
    public int is_friend;

}
