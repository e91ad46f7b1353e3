package com.rj.sdhs.ui.friends.model;

public class ReportCat {

    /**
     * id : 1
     * name : 历史
     * show_content : 1
     */
    public String id;
    public String name;
    public String show_content; //0：我要反馈 1：其他理由
    /**
     * A selection flag that starts false and is not one of the listed keys.
     */
    public boolean isSelect;
}
