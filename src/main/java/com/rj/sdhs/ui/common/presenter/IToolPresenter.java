package com.rj.sdhs.ui.common.presenter;

/**
 * The int constants are request codes that tell apart results delivered to one shared callback, so
 * each must stay unique.
 */
public interface IToolPresenter {
    int isFirstShare = 20000000;// 是否第一次分享
    int scan = 30000000;// 扫一扫
    int getResCat = 40000000;// 获取素材分类
    int getClassify = 50000000;// 获取分类
    int messageUnread = 60000000;// 未读消息
    int getAllTeachers = 70000000;// 获取所有教师
    int allRegion = 100000000;// 获取全部地区

    /**
     * 获取是否第一次分享接口
     */
    void isFirstShare();

    /**
     * 扫一扫
     */
    void scan(String id, String type);

    /**
     * 获取素材分类
     */
    void getResCat();

    /**
     * 获取分类
     */
    void getClassify(int type);

    /**
     * 获取未读消息
     */
    void messageUnread(boolean flag);

    /**
     * 获取所有教师
     */
    void getAllTeachers();

    /**
     * 获取全部地区
     */
    void allRegion();
}
