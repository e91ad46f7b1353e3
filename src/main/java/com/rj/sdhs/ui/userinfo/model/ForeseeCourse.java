/*
 * Serializable course preview in which the buy_type and sign_me codes follow the inline notes;
 * prices stay strings, and both the money and the coin amounts are kept.
 */
package com.rj.sdhs.ui.userinfo.model;

import java.io.Serializable;

/**
 * 预览课程
 */

public class ForeseeCourse implements Serializable{
    public String id;
    public String name;
    public String thumb;
    public String teacherid;
    public String teacher;
    public String buy_type;//类型，0：免费，1：精品，2：热门精品
    public int sign_me;//免费 是否报名，0未报名，1已报名
    public String student_money;//前台显示
    public String student_coin;//前台显示
    public String end_time;
    public String start_time;
}
