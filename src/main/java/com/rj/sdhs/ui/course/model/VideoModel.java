/*
 * Video entry holding a title, url, long time, thumbnail and selected flag.
 */
package com.rj.sdhs.ui.course.model;

public class VideoModel {
    public String id;
    public String title;
    public String url;
    public long time;
    public String thumb;
    public boolean selected;
}
