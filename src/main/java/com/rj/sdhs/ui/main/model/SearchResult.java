/*
 * Search response holding two result lists: shared CourseBean entries in clist and the lighter
 * CurlistBean entries in curlist.
 */
package com.rj.sdhs.ui.main.model;

import com.rj.sdhs.ui.common.model.CourseBean;

import java.util.List;

public class SearchResult {

    public List<CourseBean> clist;
    public List<CurlistBean> curlist;

    public static class CurlistBean {
        /**
         * id : 6
         * buy_type : 1
         * student_coin : 0
         * student_money : 99
         * catid : 16
         */

        public String id;
        public String name;
        /**
         * buy_type and catid are read as ints, while both prices stay strings.
         */
        public int buy_type;
        public String student_coin;
        public String student_money;
        public String thumb;
        public int catid;
    }
}
