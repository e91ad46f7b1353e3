/*
 * Holds a tribe, its introduction and its activity list. Both the class and ActListBean implement
 * Serializable because Java serialization fails on any reachable object that is not serializable;
 * ArrayList itself is serializable.
 */
package com.rj.sdhs.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TribeInfo implements Serializable {
    public String id;
    public String name;
    public String logo;
    public String thumb;
    public String introduction;
    public int launch;
    public ArrayList<ActListBean> act_list;

    public static class ActListBean implements Serializable {
        public String id;
        public String title;
        public String thumb;
        public String start_time;
        public int audited;
        public String add_time;
        public String end_time;
        public String attend;
        public int join_num;
        public int join_me;
    }
}
