/*
 * One invited user entry with ids, name, avatar, class, company and time.
 */
package com.rj.sdhs.ui.friends.model;

public class InvitePerson {

    public String id;
    public String userid;
    public String name;
    public String head;
    public String add_time;
    public String classname;
    public String company;
}
