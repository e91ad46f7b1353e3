/*
 * Describes an item with a nesting level, a list of sub-items and an expanded flag.
 */
package com.landavan.baserecyclerviewadapterlibrary.bean;

import java.util.List;

public interface IExpandable<T> {

    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
