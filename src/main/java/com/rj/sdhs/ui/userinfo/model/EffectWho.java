/*
 * Flat record of one user in the achievement list, including that user's class name.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 成就谁的模型
 */

public class EffectWho {

    public String userid;
    public String id;
    public String user_name;
    public String classname;
    public String head;
}
