/*
 * Friend entry shared by the cover and expert lists of the discovery result; because it is
 * Serializable, it can be placed in a Bundle or Intent extra.
 */
package com.rj.sdhs.ui.friends.model;

import java.io.Serializable;

/**
 * 通用好友
 */

public class CommonFriends implements Serializable {

    public String userid;
    public String add_time;
    public String id;
    public String head;
    public String name;
    public String company;
    public String classname;
    public String sort;
    public int is_friend;

}
