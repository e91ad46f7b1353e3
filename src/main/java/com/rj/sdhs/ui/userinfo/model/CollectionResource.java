/*
 * Collected resource record; invited_num is kept as a string while invited_me is an int status
 * code, and isSelect marks whether the item is selected.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 收藏的资源
 */

public class CollectionResource {

    /**
     * invited_me : 1已邀请，已查看 2已邀请，未查看 3未邀请，4上面两种类型都需要隐藏，只有线上页面没有隐藏 ,5过期已邀请
     * invited_num : 邀请函个数
     */

    public String id;
    public String resourcesid;
    public String userid;
    public String add_time;
    public String title;
    public String uname;
    public String head;
    public String classname;
    public boolean isSelect;//是否被选中
    public String invited_num;
    public int invited_me;
}
