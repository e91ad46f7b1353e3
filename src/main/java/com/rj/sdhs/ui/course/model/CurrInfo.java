/*
 * Holds a course's details: share text, price, enrollment counts, two class lists, and int flags
 * for the current user's collect, audition and sign-up state.
 */
package com.rj.sdhs.ui.course.model;

import com.rj.sdhs.ui.common.model.ClassesBean;

import java.util.List;

public class CurrInfo {
    public String id;
    public String cover;
    public String name;
    public String share_url;
    public String share_title;
    public String share_describe;
    public String need_num;
    public int surplus;
    public String sign_num;
    public String money;
    public String details;
    public List<ClassesBean> sign_class;
    public List<ClassesBean> classes;
    public String note_count;
    public int is_collect;
    public int audition_me;
    public int sign_me;
}
