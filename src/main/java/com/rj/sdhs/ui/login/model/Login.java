/*
 * Holds a login response: token, user id, huanxin account and password, and a nested user profile.
 * The public fields are matched to JSON keys by name, so the snake_case names must stay as they
 * are. Almost every profile value, numbers included, is kept as a String.
 */
package com.rj.sdhs.ui.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Login {

    public String token;
    public String user_id;
    public String huanxin;//环信账号
    public String huanxin_pwd;//环信密码
    public UserBean user;

    public static class UserBean {

        public String user_name;
        public String id;
        public String hobby;
        public String address;
        public String effect;
        public String birthday;
        public String job;
        public String coin;
        public String company;
        public String docking_resources;
        public String invoice_header;
        public String development;
        public String education;
        public String industry;
        public String industry_name;
        public String intact;
        public String interest_course;
        public String level;
        public String provide_resources;
        public String province;
        public String city;
        public String district;
        public String enterprise_problems;
        public String sale;
        /**
         * The JSON key "class" is a Java keyword, so Gson maps it to classX through this
         * annotation.
         */
        @SerializedName("class")
        public List<ClassBean> classX;
        public String staff;
        public String sex;
        public String head;

        public static class ClassBean {

            public String classname;
        }
    }
}
