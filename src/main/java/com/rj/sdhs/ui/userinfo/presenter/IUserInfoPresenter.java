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

    /**
     * Code 5 sits between userMainInfo (3) and userSet (6). No code 4 is declared.
     */
    int setMore = 5;

    void getUserInfo();

    void getUserAllInfo(String stuId);

    //个人信息主页
    void userMainInfo();

    void userSet(String stuImg,String stuName, String stuGrade, String stuSex, String stuSign,String noteMood);

    /**
     * All twenty parameters are Strings passed by position. A swapped pair still compiles, so
     * callers must match this order exactly.
     */
    void setMore(String stuCode,String type,String stuName,String stuIdCard,String stuPhone,String stuPXZT,
                 String stuGRQK,String stuKSH,String stuClass ,String stuBMH,String stuXH,String stuSFSFZ,
                 String stuSpecialty ,String stuZymc ,String stuMC,String stuCardNumber ,String stuDormitory,
                 String stuBedLocation,String stuDormitoryPhone,String id);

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
    void appConfig(String code);

}
