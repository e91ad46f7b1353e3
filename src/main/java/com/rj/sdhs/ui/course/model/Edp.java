/*
 * Plain holder of an item's id, name and thumbnail.
 */
package com.rj.sdhs.ui.course.model;

public class Edp {
    public String id;
    public String name;
    public String thumb;
}
