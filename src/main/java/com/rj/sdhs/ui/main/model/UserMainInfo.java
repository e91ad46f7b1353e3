/*
 * Profile model for the current user's main page, with display helpers that turn the level code
 * and class list into text. Its fields mirror the sample JSON keys.
 */
package com.rj.sdhs.ui.main.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMainInfo {

    /**
     * id : 2
     * head :
     * sex : 1
     * coin : 88
     * position : 9
     * company : 算的股份才能给你
     * job : 处理框架速度快，
     * industry : 律师/法务
     * effect : 来不及洗漱的噶第三季度
     * system_sign : 1     1 是 0 否  系统消息开启
     */

    public String id;
    public String user_name;
    public String head;
    public String sex;
    public String coin;
    public String position;
    public String address;
    public String company;
    public String job;
    public String industry;
    public String level;
    public String effect;
    /**
     * class is a Java keyword, so Gson maps the JSON key "class" onto classX.
     */
    @SerializedName("class")
    public List<ClassBean> classX;
    public int system_sign;

    /**
     * Maps the level code to a title. A null or empty level, or "0", returns "未知", and "3", for
     * example, returns "新晋探花".
     */
    public String getLevel(){
        String levelStr = "";
        if (TextUtils.isEmpty(level)){
            return "未知";
        }else {
            switch (level){
                case "0":
                    levelStr = "未知";
                    break;
                case    "1":
                    levelStr = "普通用户";
                    break;
                case "2":
                    levelStr = "新科进士";
                    break;
                case "3":
                    levelStr = "新晋探花";
                    break;
                case "4":
                    levelStr = "升级榜眼";
                    break;
                case "5":
                    levelStr = "资深状元";
                    // Any code outside "0" to "5" matches no case, so the method returns the empty
                    // string it started with.
                    break;
            }
        }

        return levelStr;
    }

    /**
     * Joins every class name in brackets, with a space between entries and none after the last.
     * Names A and B give "【A】 【B】", and a null or empty list gives "".
     */
    public String getClassName(){
        String className = "";

        if (classX == null || classX.isEmpty()){
            return className;
        }else {
            for (int i = 0; i < classX.size(); i++){
                ClassBean cb = classX.get(i);

                if (i < classX.size() - 1){
                    className += "【" + cb.classname + "】 ";
                }else {
                    // A null classname is concatenated as the text "null".
                    className += "【" + cb.classname + "】";
                }
            }
        }
        return className;
    }

    public static class ClassBean {
        /**
         * classname : 系统分班
         */

        public String classname;
    }
}
