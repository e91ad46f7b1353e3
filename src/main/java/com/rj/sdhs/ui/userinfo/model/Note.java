/*
 * Serializable note with a title, content, share flag and attached images; getImages turns the
 * nested ImagesBean list into full image paths through ResponseUtils, and isExpand is a display
 * flag kept alongside the server fields.
 */
package com.rj.sdhs.ui.userinfo.model;

import com.rj.sdhs.common.utils.ResponseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔记
 */

public class Note implements Serializable {

    /**
     * id : a95863ef87808c2ac1921b61924acf99
     * name : 高级班
     * add_time : 1521861134
     * title : nnn
     * content : mmmm
     * isshare : 1
     * curriculumid : 8a199444e108902ad37b0bd2f161f1e9
     * images : [{"id":"407","note_id":"a95863ef87808c2ac1921b61924acf99","image":"/uploads/20180324/a95863ef87808c2ac1921b61924acf99.png"},{"id":"408","note_id":"a95863ef87808c2ac1921b61924acf99","image":"/uploads/20180324/a95863ef87808c29c1921b61924acf99.jpg"}]
     */

    public String id;
    public String name;
    public String add_time;
    public String title;
    public String content;
    public String isshare;
    public String curriculumid;
    public List<ImagesBean> images;
    public String share_url;
    public boolean isExpand;//是否展开

    /**
     * Builds a new list on each call, with one entry per ImagesBean in order, taken from
     * ResponseUtils.getImageUrlPath of its image value; images must be non-null or the loop throws
     * NullPointerException, while an empty list yields an empty result.
     */
    public List<String> getImages(){
        List<String> list = new ArrayList<>();
        for(ImagesBean bean:images){
            list.add(ResponseUtils.getImageUrlPath(bean.image));
        }
        return list;
    }
    /**
     * Also Serializable, so a Note can be serialized whole together with its images.
     */
    public static class ImagesBean implements Serializable{
        /**
         * id : 407
         * note_id : a95863ef87808c2ac1921b61924acf99
         * image : /uploads/20180324/a95863ef87808c2ac1921b61924acf99.png
         */

        public String id;
        public String note_id;
        public String image;
    }
}
