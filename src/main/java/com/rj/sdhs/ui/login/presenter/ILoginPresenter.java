package com.rj.sdhs.ui.login.presenter;

/**
 * Each constant names one request type, numbered 1 to 9. The values must stay distinct so that one
 * int always means one operation.
 */
public interface ILoginPresenter {
    /**
     * Shares its name with the queryUser method. Java keeps fields and methods in separate
     * namespaces, so both compile.
     */
    int queryUser = 1;//绑定微信和查询用户
    int register = 2;//注册
    int login = 3;//登录
    int getPhoneCode = 4;//获取验证码
    int resetPwd = 5;//重置密码
    int changePwd = 6;//修改密码
    int changePhone = 7;//修改手机号
    int loginSocialite = 8;//第三方登录
    int checkCode = 9;//校验验证码

    /**
     * @param type         类型区分 wechat
     * @param access_token 令牌
     * @param mx           经度
     * @param my           纬度
     * @param openid       微信openid
     * @param uid          用户id
     */
    void loginSocialite(String type, String access_token, String mx, String my, String openid, String uid);

    /**
     * 查询用户
     *
     * @param phone
     */
    void queryUser(String phone);

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param code
     * @param mx       经度
     * @param my       纬度
     * @param type     登录类型
     * @param openid   微信openid
     */
    void register(String phone, String password, String code, double mx, double my, String type, String openid);

    /**
     * Takes the phone number, the code and an entry together with the position (mx, my), the
     * openid and a type.
     */
    void checkCode(String phone, String code, String entry, String mx, String my, String openid, String type);

    /**
     * @param phone    手机号
     * @param password 密码
     * @param mx       经度
     * @param my       纬度
     */
    void login(String phone, String password, String mx, String my);

    /**
     * @param phone 手机号
     * @param type  类型
     */
    void getPhoneCode(String phone, String type, String entry);

    /**
     * @param phone    手机号
     * @param password
     * @param code     验证码
     */
    void resetPwd(String phone, String password, String code);

    /**
     * 修改手机号
     *
     * @param phone    原手机号
     * @param newPhone 新手机号
     * @param code     原手机验证码
     * @param newCode  新手机验证码
     */
    void changePhone(String phone, String newPhone, String code, String newCode);

}
