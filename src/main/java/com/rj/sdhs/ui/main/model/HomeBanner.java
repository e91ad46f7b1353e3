/*
 * Banner entry for the home, course and alumni screens. Its link field holds JSON text, which
 * getLinkId parses on demand.
 */
package com.rj.sdhs.ui.main.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    /**
     * pic : http://xxx
     * title : 新内容/新案例/讲座公告
     * link_type : 1
     * id : 3
     */

    public String pic;
    public String title;
    public String link;
    public String link_type;
    public String id;

    /**
     * Parses link with a fresh Gson into IDBean and returns its id; a link of {"id":"3"} gives
     * "3".
     */
    public String getLinkId(){
        return new Gson().fromJson(link, IDBean.class).id;
    }


    public static class IDBean{
        public String id;
    }
}
