/*
 * One published resource entry: counters are strings, while praises_num, praises_me and is_friend
 * are ints, and both booleans start false.
 */
package com.rj.sdhs.ui.friends.model;

import java.util.List;

public class PublishResources {


    /**
     * praises : 0   //点赞数量
     * praises_me : 1  //是否已赞1是0否
     * is_me : 1  //是否是本人发布的1是0否
     * is_invited : 0  //是否邀请过1是0否
     * comment_num : 0  //评论数
     * invited_num : 0   //邀请数
     */

    public String id;
    public String userid;
    public String title;
    public String head;
    public String add_time;
    public String uname;
    public String classname;
    public String praises;
    public String is_me;
    public String is_invited;
    public String comment_num;
    public String invited_num;

    public boolean isAdd; //0 是添加， 1是之前的

    public boolean isExpand;

    public int praises_num;
    public int praises_me;
    public int is_friend;


    /**
     * Each image carries its own id and the id of the resource it belongs to.
     */
    public List<ImageBean> images;

    public static class ImageBean {
        public String id;
        public String image;
        public String resourcesid;
    }

}
