/*
 * One friend entry of another user, with ids, name, company, groups and avatar.
 */
package com.rj.sdhs.ui.friends.model;

public class OtherFriend {

    public String id;
    public String userid;
    public String user_name;
    public String company;
    public String friend_groups;
    public String des_user;
    public String src_user;
    public String head;
    public String classname;
}
