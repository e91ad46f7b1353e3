package com.rj.sdhs.ui.friends.presenter;

/**
 * The codes 1 to 6 are unique but declared out of order, so match them by value, not by position.
 */
public interface IPublishResourcesPresenter {
 //资源发布
    int resAdd = 2;
    void  resAdd(String url1, String res, String des, String area, String industry, String onon, String invitedUserId, String address, String summary, String someId);
    //我的发布资源
    int myResList = 3;
    void  myResList( int page, int type);
 //点赞
 int praisesResAdd = 5;
 void  praisesResAdd(String rid);
    //取消点赞
    int praisesCancel = 6;
    void  praisesCancel(String rid);
    //删除
    int delRes = 4;
    void  delRes(String rid);

    int editRelease = 1;
    void editRelease();
}
