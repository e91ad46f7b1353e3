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
     * @param token    令牌
     * @param type     类型区分 wechat
     * @param avatar   头像
     * @param userName 微信用户名
     * @param openid   微信openid
     * @param userId   用户id
     */
    void loginSocialite(String token, String type, String avatar, String userName, String openid, String userId);

    /**
     * 查询用户
     *
     * @param id
     */
    void queryUser(String id);

    /**
     * 注册
     *
     * @param account
     * @param password
     * @param verCode
     * @param latitude  纬度
     * @param longitude 经度
     * @param cityId    城市id
     * @param areaId    区域id
     */
    void register(String account, String password, String verCode, double latitude, double longitude, String cityId, String areaId);

    /**
     * Takes the social-login fields (openid, avatar, userName, userId) together with the phone
     * number, the code and a type.
     */
    void checkCode(String phone, String code, String type, String openid, String avatar, String userName, String userId);

    /**
     * @param account  手机号
     * @param password 密码
     * @param verCode  验证码
     * @param loginKey 登录key 如果验证密码错误的次数大于等于3次，第四次登录时需提供 唯一值 如imei等
     */
    void login(String account, String password, String verCode, String loginKey);

    /**
     * @param account 手机号
     * @param key     获取key
     */
    void getPhoneCode(String account, String key, String tag);

    /**
     * @param account  手机号
     * @param key      获取key
     * @param password
     */
    void resetPwd(String account, String key, String password);

    /**
     * 修改手机号
     *
     * @param account
     * @param key
     * @param verCode 验证码
     * @param id      验证码id
     */
    void changePhone(String account, String key, String verCode, String id);

}
