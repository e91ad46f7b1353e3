/*
 * Question-list result: type entries that can serve as filter tabs, and a page of question
 * entries; list is declared as ArrayList, so it can be passed to APIs that need that type.
 */
package com.rj.sdhs.ui.friends.model;

import java.util.ArrayList;
import java.util.List;

public class ProblemList {

    /**
     * id : 1
     * name : 全部
     */

    public List<TypeBean> type;

    public ArrayList<ListBean> list;

    public static class TypeBean {
        public String id;
        public String name;
    }

    public static class ListBean {
        public String id;
        public String userid;
        public String title;
        public String content;
        public String add_time;
        public String anonymous;
        public String uname;
        public String coin;
        public String head;
        public String classname;
        public String answer_num;

        /**
         * These are ints while answer_num is a String, so compare these with 0 and that one with
         * "0".
         */
        public int praises_num;
        public int praises_me; //0 就是没点赞

    }
}
