/*
 * Holds a reading's full content along with its share_url, share_title and share_describe fields.
 */
package com.rj.sdhs.ui.home.model;

public class ReadInfo {

    public String id;
    public String title;
    public String thumb;
    public String content;
    public String share_url;
    public String share_title;
    public String share_describe;
    public String add_time;
    public String times;
}
