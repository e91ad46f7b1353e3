/*
 * Resource operations, each paired with an int code that is unique within this interface; the
 * paged calls take page and pageSize as ints.
 */
package com.rj.sdhs.ui.friends.presenter;

public interface IFindResourcesPresenter {

    int resList = 1;
    void resList(String key_word, String category, String region, String industryId, int page, int pageSize );

    int invited = 2;
    void invited(String resourcesId);

    int praisesResAdd = 3;
    void praisesResAdd(String rid);

    int resInfo = 4;
    void resInfo(String rid);

    int resInvited = 5;
    void resInvited(String rid, int page, int pageSize);

    int resComment = 6;
    void resComment(String rid, int page, int pageSize);

    int commentRes = 7;
    void commentRes(String rid, String content);

    int replyComment = 8;
    void replyComment(String cid, String content);

    //收藏
    int resourcesCollectAdd = 9;
    void resourcesCollectAdd(String rid);

    //取消收藏
    int resourcesCollectCancel = 10;
    void resourcesCollectCancel(String rid);

    /**
     * The constant is named praisesResCancel but the method is praisesCancel; match them by code,
     * not by name.
     */
    int praisesResCancel = 11;
    void praisesCancel(String rid);


    int editRelease = 12;
    void editRelease();

    /**
     * Takes a cid, while delComment in the problem presenter takes id and uses code 19 instead of
     * 13.
     */
    int delComment = 13;
    void delComment(String cid);

    int delRes = 14;
    void delRes(String rid);
}
