/*
 * Friends grouped by class: each object carries ids and a class name, and Gson fills the JSON
 * class key into its member list.
 */
package com.rj.sdhs.ui.friends.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyFriends {

    /**
     * id : 0
     * curriulumid : 0
     * classid : 1
     */

    public String id;
    public String curriulumid;
    public String classid;
    public String class_name;

    /**
     * Renamed because class is a Java keyword; Gson still reads the key class.
     */
    @SerializedName("class")
    public List<ClassBean> classX;

    public static class ClassBean {
        public String userid;
        public String user_name;
        public String head;
        public String company;
    }
}
