package com.rj.sdhs.ui.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 - 课程首页
 */
public class CourseMain implements Serializable{


    public List<HomeBanner> banner;
    public List<SeminarBean> seminar;
    public List<CurriculumBean> curriculum;
    public List<EdpBean> edp;

    public static class SeminarBean implements Serializable{
        /**
         * id : 1
         * name : 论诉讼中的公司事务
         * image : http://xxx
         */

        public String id;
        public String name;
        public String image;
    }

    /**
     * Like SeminarBean and CurriculumBean, EdpBean implements Serializable.
     */
    public static class EdpBean implements Serializable {
        /**
         * id : 1
         * name : 从上海到硅谷
         * image : 1
         */

        public String id;
        public String name;
        public String image;
    }

    public static class CurriculumBean implements Serializable {
        /**
         * id : 1
         * name : 深度复盘，独此一家！
         * image : http://xxx
         */

        public String id;
        public String name;
        public String image;

        /**
         * isEdp has no counterpart in the JSON sample, so Gson leaves it false unless the payload
         * carries that key.
         */
        public boolean isEdp;
    }
}
