/*
 * Contract for reading and editing user profile data, uploading or setting an avatar, and fetching
 * a signature and app settings. Each method has a same-named int code; the fields are implicitly
 * public static final.
 */
package com.rj.sdhs.ui.userinfo.presenter;

import java.io.File;

public interface IUserInfoPresenter {

    //获取用户信息
    int getUserInfo = 1;
    //获取用户全部信息
    int getUserAllInfo = 2;
    //个人信息主页
    int userMainInfo = 3;
    //用户信息设置
    int userSet = 6;
    //修改头像
    int uploadAvatar = 7;
    //修改头像
    int userHeadSet = 8;
    //个性签名
    int systemSign = 9;
    //获取软件配置
    int appConfig = 10;

    int setMore = 5;

    void getUserInfo();

    void getUserAllInfo(String entry);

    //个人信息主页
    void userMainInfo();

    /**
     * userSet takes six basic profile fields in the order name, sex, birthday, company, job,
     * education.
     */
    void userSet(String userName,String sex, String birthday, String company, String job,String education);

    /**
     * setMore takes twenty strings and orders the shared fields differently from userSet:
     * education comes before company and job, so arguments must not be copied across positionally.
     */
    void setMore(String userName,String sex,String birthday,String education,String company,String job,
                 String province,String city,String district ,String invoice_type,String invoiceHeader,String industry,
                 String sale ,String staff ,String development,String interestCourse ,String enterpriseProblems,
                 String provideResources,String dockingResources,String hobby);

    /**
     * 头像上传
     * @param file
     */
    void uploadAvatar(File file);

    /**
     * 修改头
     * @param img
     */
    void userHeadSet(String img);

    /**
     * 个性签名获取
     */
    void systemSign();

    /**
     * 获取配置
     */
    void appConfig(String name);

}
