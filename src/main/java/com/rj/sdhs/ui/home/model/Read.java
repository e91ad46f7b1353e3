/*
 * Holds a reading item's id, title, thumb, times and add_time, all as strings.
 */
package com.rj.sdhs.ui.home.model;

public class Read {

    public String id;
    public String title;
    public String thumb;
    public String times;
    public String add_time;
}
