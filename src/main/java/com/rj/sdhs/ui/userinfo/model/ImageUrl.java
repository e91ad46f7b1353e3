/*
 * Wraps a single image url string, such as an uploads path.
 */
package com.rj.sdhs.ui.userinfo.model;

public class ImageUrl {

    /**
     * url : /uploads/20180324/a95863ef87808c2ac1921b61924acf99.png
     */

    public String url;
}
