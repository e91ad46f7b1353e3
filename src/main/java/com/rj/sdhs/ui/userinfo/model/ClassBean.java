/*
 * One class session as read from JSON, with string status and time fields, int flags and counts,
 * and a nested NewPlane; ScheduleListener hands whole instances of it to its makeup,
 * refresherTraining and invite callbacks.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 班级
 */

public class ClassBean {

    /**
     * status : 0未上课，1正在上课，2已上课，3已请假已上课
     */

    public String id;
    public String status;
    public String invite_title;
    public String invite_url;
    public String invite_describe;
    public String teacher;
    public String topic;
    public String year;
    public String month;
    public int is_leave;
    public String show_time;
    public String semid;
    public int is_refresher;
    public int refresher_num;
    public int is_makeup;//0是否满足补课条件,0不能,1能
    public int makeup_num;//0补课次数
    public NewPlane new_plane;
    public int have_invite;//0单班接口有没有邀请函
    public int is_sign;//0是否报名了下节课程
    public String teacherid;
    public String class_start_time;
    public String class_end_time;

    /**
     * Nested plan with its own id, address, and start and end times, all kept as strings.
     */
    public static class NewPlane {
        //0单班接口新的计划
        public String id;
        public String address;
        public String start_time;
        public String end_time;
    }
}
