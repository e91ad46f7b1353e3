/*
 * Holds one chat history entry: user fields, message text and time, a readed flag and an int
 * unRead count.
 */
package com.rj.sdhs.ui.home.model;

public class ChatHistoryBean {

    public String userName;
    public String headUrl;
    public String className;
    public String HXName;
    public String message;
    public String time;
    public boolean readed;
    public int unRead;
}
