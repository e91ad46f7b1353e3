/*
 * Tribe activity or post entry; attend, sign_me and overdue are int codes as the inline notes
 * describe, and isExpand holds whether the content is expanded.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 部落活动model
 */

public class TribeActivityModel {
    public String id;
    public String add_time;
    public String title;
    public String details;
    public String start_time;
    public String end_time;
    public String thumb;
    public int attend;//参与人数--仅活动显示,可能包含我
    public int sign_me;//我是否签到--仅活动出现
    public int overdue;//1过期，0没过期
    public boolean isExpand;//内容是否展开
}
