/*
 * Two string fields, type and dy_id, with no logic of their own.
 */
package com.rj.sdhs.ui.home.model;

public class JPushExtra {
    public String type;
    public String dy_id;
}
