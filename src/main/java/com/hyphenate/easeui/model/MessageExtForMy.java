/*
 * Gson-mapped message extra with cover and name, reading the JSON key "class" into classX.
 */
package com.hyphenate.easeui.model;

import com.google.gson.annotations.SerializedName;

public class MessageExtForMy {
    public String cover;
    public String name;
    @SerializedName(value = "class")
    public String classX;
}
