/*
 * One nearby user: coordinates as strings, distance as an int with its display text, and friend
 * status.
 */
package com.rj.sdhs.ui.friends.model;

public class NearBy {

    public String id;
    public String user_name;
    public String mapx;
    public int distance;
    public String distance_show;
    public String head;
    public String mapy;
    public String classname;
    public int is_friend;
    public String company;
}
