/*
 * Holds an online course's details: teacher, price, share fields, an int purchase flag and the
 * list of its videos.
 */
package com.rj.sdhs.ui.course.model;

import java.util.List;

public class OnlineCourseDetail {
    public String id;
    public String name;
    public int type;
    public String teacher;
    public String price;
    public String details;
    public String share_logo;
    public String share_title;
    public String share_url;
    public String share_describe;
    public int is_buy;
    public List<VideoModel> video_list;
}
