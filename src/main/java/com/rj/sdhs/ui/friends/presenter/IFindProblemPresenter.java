/*
 * Question-and-answer operations, each paired with an int code; every code is unique within this
 * interface, so a code tells one request apart from another.
 */
package com.rj.sdhs.ui.friends.presenter;

public interface IFindProblemPresenter {
  /*我的提问和回答*/
  int myProList = 1;
  void myProList(int page,int pageSize);

  /*问题列表*/
  int proList = 2;
  /**
   * keyWord and type are Strings; page and pageSize are ints.
   */
  void proList(String keyWord,String type,int page,int pageSize);

  /*提问*/
  int proAdd = 3;
  /**
   * anonymous is an int while coin is a String.
   */
  void proAdd(String title, String type, String coin, int anonymous, String content,
      String seeIndustry, String seeSeat, String seeJob);

  /*所有区域*/
  int allRegion = 4;
  void allRegion();

  /*行业分类*/
  int getIndustry = 5;
  void getIndustry();

  /*问题分类*/
  int getProCat = 6;

  /*问题点赞*/
  int praisesQue = 7;
  void praisesQue(String qid);

  int praisesAdd = 8;
  /**
   * Takes a cid, as replyAnswer and praisesAnswerCancel do, while the question calls take a qid.
   */
  void praisesAdd(String cid);

  int answerPro = 9;
  void answerPro(String qid, String content);

  /**
   * Codes are not in declaration order here: delSet is 11 and replyAnswer is 10, so do not
   * renumber them by position.
   */
  int delSet = 11;
  void delSet(String qid);

  int replyAnswer = 10;
  void replyAnswer(String cid, String content);

  int problemDetail = 12;
  void problemDetail(String qid);

  int proComment = 13;
  /**
   * Paged like myProList and proList, with page and pageSize as ints.
   */
  void proComment(String qid,int page, int pageSize);

  int problemCollectAdd = 14;
  void problemCollectAdd(String qid);

  int praisesAnswerCancel = 15;
  void praisesAnswerCancel(String cid);

  int praisesQueCancel = 16;
  void praisesQueCancel(String qid);

  int problemCollectCancel = 17;
  void problemCollectCancel(String qid);

  int rewardCoin = 18;
  void rewardCoin(String id);

  int delComment = 19;
  void delComment(String id);
}
