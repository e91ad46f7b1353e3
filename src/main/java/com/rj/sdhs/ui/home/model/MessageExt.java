/*
 * Three strings; Gson maps the JSON key "class" onto classX because class is a Java keyword.
 */
package com.rj.sdhs.ui.home.model;

import com.google.gson.annotations.SerializedName;

public class MessageExt {

    public String name;
    public String cover;
    @SerializedName("class")
    public String classX;
}
