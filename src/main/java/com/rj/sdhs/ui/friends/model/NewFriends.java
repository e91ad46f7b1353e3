/*
 * One friend request entry with status, message content, time and the sender's profile fields.
 */
package com.rj.sdhs.ui.friends.model;

public class NewFriends {

    public String id;
    public String applid;
    public String recid;
    public String content;
    public String status;
    public String add_time;
    public String uname;
    public String addr;
    public String company;
    public String head;
    public String classname;
}
