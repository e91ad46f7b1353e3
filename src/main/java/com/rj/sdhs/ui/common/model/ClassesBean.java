/*
 * A plain id and name item with a selected flag for choice lists.
 */
package com.rj.sdhs.ui.common.model;

public class ClassesBean {
    public String id;
    public String name;
    public boolean selected;
}
