/*
 * Holds rid and content strings and an int jumpid, with no behavior.
 */
package com.rj.sdhs.ui.home.model;

public class MessageContent {
    public String rid;
    public int jumpid;
    public String content;
}
