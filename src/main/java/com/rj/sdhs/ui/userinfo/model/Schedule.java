/*
 * Schedule for one class group, holding share text, a selection flag and that group's sessions.
 */
package com.rj.sdhs.ui.userinfo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课表
 */

public class Schedule {

    public String id;
    public String class_name;
    public String classid;
    public String curid;
    public String share_describe;
    public String share_title;
    public String share_url;
    public boolean isSelect;

    /**
     * Gson maps the JSON key class onto this field, because class cannot be used as a Java field
     * name.
     */
    @SerializedName("class")
    public List<ClassBean> classX;

}
