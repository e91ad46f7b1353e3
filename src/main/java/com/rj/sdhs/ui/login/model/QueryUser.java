/*
 * User lookup result: numeric id, nickname, phone, sex and head.
 */
package com.rj.sdhs.ui.login.model;

public class QueryUser {

    public int id;
    public String nickname;
    public String phone;
    public String sex;
    public String head;
}
