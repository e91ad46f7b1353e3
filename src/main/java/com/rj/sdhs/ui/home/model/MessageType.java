/*
 * Pairs an int type_id with a type_name string.
 */
package com.rj.sdhs.ui.home.model;

public class MessageType{

    public int type_id;
    public String type_name;
}
