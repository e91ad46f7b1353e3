/*
 * Public-field holder for one activity's detail, with its images as a nested list of ImagesBean
 * rows that each carry an activity_id. Times, counts and seat are strings; only sign_me is an int.
 */
package com.rj.sdhs.ui.home.model;

import java.util.List;

public class ActivityDetail {

    public String id;
    public String name;
    public String title;
    public String details;
    public String address;
    public String seat;
    public String end_time;
    public String sign_num;
    public String thumb;
    public String start_time;
    public int sign_me;
    public String add_time;

    public String share_url;
    public String share_title;
    public String share_describe;
    public List<ImagesBean> images;
    public String invite_url;

    public static class ImagesBean {

        public String id;
        public String activity_id;
        public String image;
    }
}
