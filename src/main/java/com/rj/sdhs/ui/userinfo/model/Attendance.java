/*
 * Attendance data made of the user's info block, a share link and one MyclassBean per class
 * holding its attendance value, with every field kept as a string.
 */
package com.rj.sdhs.ui.userinfo.model;

import java.util.List;

/**
 * 签到
 */

public class Attendance {

    public InfoBean info;
    public String share_url;
    public List<MyclassBean> myclass;

    public static class InfoBean {

        public String id;
        public String user_name;
        public String head;
        public String qrimg;
    }

    public static class MyclassBean {

        public String classid;
        public String attendance;
        public String classname;
        public String id;
        public String curriulumid;
    }
}
