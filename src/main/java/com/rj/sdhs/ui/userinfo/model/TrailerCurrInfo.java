/*
 * Serializable course detail; counts such as sign_num and need_num arrive as strings, while
 * sign_me, is_collect, audition_me and surplus are ints, and classes lists the course's
 * ClassesBean entries.
 */
package com.rj.sdhs.ui.userinfo.model;

import com.rj.sdhs.ui.common.model.ClassesBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程详情
 */

public class TrailerCurrInfo implements Serializable{

    public String id;
    public String name;
    public String cover;
    public String money;
    public String sign_num;
    public String need_num;
    public String share_url;
    public String details;
    public int sign_me;//0
    public int is_collect;//0
    public int audition_me;//0试听
    public int surplus;//5名额
    public ArrayList<ClassesBean> classes;
}
