/*
 * Holds a scheduled course session: course and sub ids, share text, counts, address, teacher name,
 * topic, and start and end times, all kept as strings.
 */
package com.rj.sdhs.ui.course.model;

public class ScheduleCurrInfo {
    public String curid;
    public String name;
    public String cover;
    public String share_title;
    public String share_url;
    public String share_describe;
    public String note_count;
    public String sign_num;
    public String details;
    public String address;
    public String subid;
    public String tname;
    public String topic;
    public String class_start_time;
    public String class_end_time;
}
