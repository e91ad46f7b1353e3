/*
 * Contract for paging through three kinds of collected items, deleting them by id string, and an
 * invite call by resource id. The int fields are implicitly public static final codes named after
 * the methods.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface ICollectionPresenter {

    int curCollectionList = 1;
    int resourcesCollectionList = 2;
    int problemCollectionList = 3;
    int curCollectDel = 4;
    int resourcesCollectDel = 5;
    int curCollectDelete = 6;
    int problemCollectDel = 6;
    int invited = 7;

    /**
     * The three list calls take the same page number and page size pair.
     */
    void curCollectionList(int curPage,int pageSize);
    void resourcesCollectionList(int curPage,int pageSize);
    void problemCollectionList(int curPage,int pageSize);
    void curCollectDel(String crsId);
    void curCollectDelete(String crsId);
    void problemCollectDel(String colId);
    void resourcesCollectDel(String colResource);
    void invited(String resourcesId);
}
