/*
 * Operations for publishing and managing one's own resources, each with an int code; the codes run
 * 1 to 6 but are declared out of order.
 */
package com.rj.sdhs.ui.friends.presenter;

public interface IPublishResourcesPresenter {
 //资源发布
    int resAdd = 2;
    /**
     * All ten arguments are Strings, images included.
     */
    void  resAdd(String title, String category, String hlash_point, String details, String images, String industryId, String seat, String see_industry, String see_seat, String see_job);
    //我的发布资源
    int myResList = 3;
    void  myResList( int page, int pageSize);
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
