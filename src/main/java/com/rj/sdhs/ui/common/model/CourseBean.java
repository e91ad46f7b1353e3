/*
 * A minimal id and name pair with no selection state.
 */
package com.rj.sdhs.ui.common.model;

public class CourseBean {
    public String id;
    public String name;
}
