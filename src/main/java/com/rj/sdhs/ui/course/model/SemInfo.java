/*
 * Holds a seminar's details: share text, student money and coin prices, address, teacher and times
 * as strings, and int fields for the audit and buy options, the user's sign-up, audit and collect
 * state, the note count and surplus.
 */
package com.rj.sdhs.ui.course.model;

public class SemInfo {
    public String id;
    public String name;
    public String cover;
    public String thumb;
    public String share_url;
    public String share_title;
    public String share_describe;
    public String need_num;
    public String sign_num;
    public String student_money;
    public String student_coin;
    public String address;
    public String details;
    public String teacher;
    public String start_time;
    public String end_time;
    public int to_audit;
    public int to_buy;
    public int sign_me;
    public int audit_me;
    public int is_collect;
    public int note_count;
    public int surplus;
    public String buy_type;
}
