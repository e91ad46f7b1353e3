/*
 * Group member profile made of string fields, with helpers for a sex label and a full head image
 * path.
 */
package com.rj.sdhs.ui.userinfo.model;

import android.text.TextUtils;

/**
 * 群成员
 */

public class UserInfo {

    public String id;
    public String classname;
    public String user_name;
    public String coin;
    public String sex;
    public String head;
    public String intact;
    public String invoice_header;
    public String province;
    public String city;
    public String district;
    public String education;
    public String company;
    public String job;
    public String birthday;
    public String development;
    public String staff;
    public String sale;
    public String industry;
    public String enterprise_problems;
    public String docking_resources;
    public String provide_resources;
    public String effect;

    public String getSex(){
        return TextUtils.equals("2",sex)?"女":(TextUtils.equals("1",sex)?"男":"未知");
    }
    /**
     * 头像路径
     */
    public String getHeadPath(){
        // Prefixes head with the sdhs.host system property, or with a fixed default host when that
        // property is unset; a null head is appended as the text null.
        return System.getProperty("sdhs.host", "http://203.0.113.84") + head;
    }
}
