/*
 * Holds a third-party login result. is_reg is the only int field, and user is untyped Object, so
 * its content needs casting.
 */
package com.rj.sdhs.ui.login.model;

public class LoginSocialite {

    /**
     * type :
     * openid :
     * user_name :
     * avatar :
     * token :
     * user_id :
     * is_reg :
     */

    public String huanxin;
    public String huanxin_pwd;

    public String token;
    public String user_id;
    public String openid;
    public String avatar;
    public String type;
    public String user_name;
    public int is_reg;
    public Object user;
}
