/*
 * Holds a registration response: token, huanxin account and password, and a user profile. It has
 * the same shape as Login, but there is no top-level user_id. Its UserBean adds invoice_type and
 * has no class list.
 */
package com.rj.sdhs.ui.login.model;

public class Register {

    public String token;
    public UserBean user;
    public String huanxin;//环信账号
    public String huanxin_pwd;//环信密码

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
        /**
         * Kept as a String, so callers compare against "1" or "0" rather than ints.
         */
        public String invoice_type;//是否有发票抬头 1有 0无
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
        public String staff;
        public String sex;
        public String head;
    }
}
