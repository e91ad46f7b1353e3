/*
 * Full detail of one resource: text fields, counters as strings, int flags for collect, like and
 * friend, share text and URL, and its images.
 */
package com.rj.sdhs.ui.friends.model;

import java.util.List;

public class ResourceInfo {

    public String is_invited;
    public String id;
    public String userid;
    public String title;
    public String details;
    public String industry;
    public String area;
    public String hlash_point;
    public String add_time;
    public String invited_num;
    public String comment_num;
    public String head;
    public String praises;
    public String uname;
    public String classname;
    public String share_title;
    public String share_describe;
    public String share_url;
    public int is_collect; // 1 已收藏 0 未收藏

    /**
     * These are ints while is_invited is a String, so compare each with a value of its own type.
     */
    public int praises_num;
    public int praises_me;
    public int is_friend;


    public List<ImagesBean> images;

    public static class ImagesBean {
        public String id;
        public String image;
        public String resourcesid;
    }

}
