/*
 * Response model for the alumni circle home screen. Its public fields mirror the keys of the
 * sample JSON kept in the comments. The top level holds the student flag, three new-item counters,
 * and lists of resources, asks, friend applications and banners. Every nested type implements
 * Serializable, so the whole tree can go through Java serialization. A member type that was not
 * Serializable would make that throw.
 */
package com.rj.sdhs.ui.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 校友圈首页
 */
public class AlumnusIndex implements Serializable {

    /**
     * is_student : 0
     * resources : {"see_res_count":0,"my_res_count":1,"list":[{"userid":"3","id":"20","title":"西餐","is_invited":1,"is_me":"0","add_time":"1528968305"}],"mylist":[{"add_time":"1528968305","id":"20","title":"西餐","is_me":"3"}]}
     * new_resources_num : 0
     * new_ask_num : 0
     * new_friends_num : 0
     * asks : [{"id":"2","title":"长期找这些法律问题","content":"2222222","reply":[{"content":"6666666"}]}]
     * new_friends : [{"id":"2","uname":"2222","addr":"夫妇士大夫,234234","content":"2222222","add_time":"3243234","applid":"4","isPass":false}]
     * banner : [{"pic":"http://xxx","title":"新内容/新案例/讲座公告","link_type":1}]
     */

    public String is_student;
    /**
     * Wraps both resource lists together with their counts, and the counts are kept as strings.
     */
    public ResourcesBean resources;
    /**
     * Unlike the counts inside resources, the three new-item counters are ints.
     */
    public int new_resources_num;
    public int new_ask_num;
    public int new_friends_num;
    public List<AsksBean> asks;
    public List<NewFriendsBean> new_friends;
    /**
     * Banner items reuse HomeBanner, the same type that the home and course models use.
     */
    public List<HomeBanner> banner;

    public static class ResourcesBean implements Serializable{
        /**
         * see_res_count : 0
         * my_res_count : 1
         * list : [{"userid":"3","id":"20","title":"西餐","is_invited":1,"is_me":"0","add_time":"1528968305"}]
         * mylist : [{"add_time":"1528968305","id":"20","title":"西餐","is_me":"3"}]
         */

        public String see_res_count;
        public String my_res_count;
        public List<ListBean> list;
        public List<MylistBean> mylist;

        /**
         * An entry in the main resource list, carrying userid and is_invited, which entries of
         * mylist lack.
         */
        public static class ListBean implements Serializable{
            /**
             * userid : 3
             * id : 20
             * title : 西餐
             * is_invited : 1
             * is_me : 0
             * add_time : 1528968305
             */

            public String userid;
            public String id;
            public String title;
            public String is_invited;
            public String is_me;
            public String add_time;
        }

        /**
         * An entry in mylist: only id, title, add_time and is_me.
         */
        public static class MylistBean implements Serializable{
            /**
             * add_time : 1528968305
             * id : 20
             * title : 西餐
             * is_me : 3
             */

            public String add_time;
            public String id;
            public String title;
            public String is_me;
        }
    }

    /**
     * A question together with its nested replies, each of which holds only content.
     */
    public static class AsksBean implements Serializable{
        /**
         * id : 2
         * title : 长期找这些法律问题
         * content : 2222222
         * reply : [{"content":"6666666"}]
         */

        public String id;
        public String title;
        public String content;
        public List<ReplyBean> reply;

        public static class ReplyBean implements Serializable{
            /**
             * content : 6666666
             */

            public String content;
        }
    }

    /**
     * A pending friend application shown on the alumni home screen.
     */
    public static class NewFriendsBean implements Serializable{
        /**
         * id : 2
         * uname : 2222
         * addr : 夫妇士大夫,234234
         * content : 2222222
         * add_time : 3243234
         * applid : 4
         * isPass : false
         */

        public String id;
        public String uname;
        public String addr;
        public String content;
        public String add_time;
        public String applid;
        /**
         * isPass is the only boolean in these beans; every other flag or id is kept as a String.
         */
        public boolean isPass;
    }
}
