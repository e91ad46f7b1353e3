/*
 * Public-field holder for an official activity's full detail: student_coin and non_student_coin,
 * address, process, invite and share texts and URLs, and sign-up state. Every field is a string
 * except sign_me, an int.
 */
package com.rj.sdhs.ui.home.model;

public class OfficialActivityDetail {

    public String id;
    public String non_student_coin;
    public String student_coin;
    public String title;
    public String address;
    public String process;
    public String thumb;
    public String start_time;
    public String end_time;
    public String invite_title;
    public String invite_describe;
    public String invite_url;

    public String sign_num;
    public String committee;
    public String add_time;
    public String isfree;
    public String attention;

    public String share_url;
    public String share_title;
    public String share_describe;
    public int sign_me;
}
