/*
 * Declares the home presenter's requests, each named alongside an int code; interface fields are
 * implicitly public static final. The codes are distinct, and related requests share a thousand:
 * readingInfo 2100 sits beside readingList 2000, and delComment 9200 sits with 9000 and 9100.
 */
package com.rj.sdhs.ui.home.presenter;

public interface IHomePresenter {
    int getAds = 1000;
    int readingList = 2000;
    int readingInfo = 2100;
    int hotList = 3000;
    int officialActivityList = 4000;
    int officialActivityInfo = 4100;
    int activityInfo = 5000;
    int commentList = 8000;
    int readCommentAdd = 9100;
    int commentPraisesAdd = 9000;
    int delComment = 9200;

    void getAds(String type);

    void readingList(int page, int pageSize);

    void readingInfo(int id);

    void hotList(int page, int pageSize);

    void officialActivityList(int page, int pageSize);

    void officialActivityInfo(int id);

    void activityInfo(int id);

    void delComment(String id);

    void commentList(int readId, int page, int pageSize);

    void commentPraisesAdd(int id);

    void readCommentAdd(int id, String contents);

}
