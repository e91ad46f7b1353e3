package com.rj.sdhs.ui.login.model;

/**
 * Result of code verification. The caller uses jump to choose the next page.
 */
public class CheckCode {

    public String token;
    public String user_id;
    public String huanxin;//环信账号
    public String huanxin_pwd;//环信密码
    public int jump;//跳转到哪页 1登录页 2注册页
}
