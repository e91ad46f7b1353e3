/*
 * Lets an item report the integer type it should be shown as.
 */
package com.landavan.baserecyclerviewadapterlibrary.bean;

public interface MultiItemBean {
    int getItemType();
}
