/*
 * Holds a user's profile for the home page, filled by Gson, and adds two derived getters: one
 * joins the user's class names into one line, the other turns the numeric level code into a
 * Chinese title.
 */
package com.rj.sdhs.ui.friends.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePage {

    public String id;
    public String is_friend;
    public String huanxin;
    public String user_name;
    public String company;
    public String position;
    public String industry;
    public String provide_resources;
    public String docking_resources;
    public String level;
    public String effect;
    public int is_show;
    public String head;
    public String job;

    /**
     * The JSON key is class, which is a Java keyword, so Gson maps it onto this renamed field.
     */
    @SerializedName("class")
    public List<ClassBean> classX;

    /**
     * Joins every class name with a trailing space and then trims the end; for example, names A
     * and B give "A B ", which becomes "A B"; a null or empty list gives "".
     */
    public String getClassName() {
        if (classX == null || classX.isEmpty()) {
            return "";
        }
        String classname = "";
        for (ClassBean classBean : classX) {
            classname += classBean.classname + " ";
        }
        return classname.trim();
    }

    public String getLevel() {
        // This check also guards the switch below, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(level)) {
            return "";
        }
        // Codes 1 to 5 map to titles; any other code, such as "6" or "0", falls to default and
        // gives "".
        switch (level) {
            case "1":
                return "普通用户";
            case "2":
                return "新科进士";
            case "3":
                return "新晋探花";
            case "4":
                return "升级榜眼";
            case "5":
                return "资深状元";
            default:
                return "";
        }
    }

    public static class ClassBean {
        public String classname;
        public String classid;
    }
}
