/*
 * Help entry that pairs a question with its answer, plus a mutable boolean isClick flag.
 */
package com.rj.sdhs.ui.userinfo.model;

/**
 * 帮助
 */

public class AppGuide {
    public String problem;
    public String answer;
    public boolean isClick;
}
