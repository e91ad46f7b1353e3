package com.rj.sdhs.ui.friends.presenter;

/**
 * Each int constant is implicitly public static final and sits beside its method. The values 1 to
 * 16 are all distinct.
 */
public interface IFindFriendsPresenter {
  /*好友首页*/
  int friIndex = 1;
  void friIndex();

  /*好友-班级圈*/
  int classFriList = 2;
  void classFriList();

  /*好友-榜眼*/
  int applyCover = 3;
  void applyCover();

  /*好友-状元*/
  int applyExpert = 4;
  void applyExpert();

  /*好友-榜眼*/
  int coverList = 5;
  void coverList(int page,int pageSize);

  /*好友-状元*/
  int expertList = 6;
  void expertList(int page,int pageSize);

  /*好友-推荐好友*/
  int recFriList = 7;
  void recFriList(int page,int pageSize);

  /*新的朋友*/
  int newFriends = 8;
  void newFriends(int page,int pageSize);

  /*通过好友申请*/
  int adoptApply = 9;
  void adoptApply(String id,int type);

  /*申请好友*/
  int applyToFriend = 10;
  void applyToFriend(String id,String content, String address);

  /*用户主页*/
  int homepage = 11;
  void homepage(String userid);

  /*附近*/
  int nearby = 12;
  void nearby(String mx, String my, String wide, String high);

  /* 搜索直接添加好友*/
  int addFriends = 13;
  /**
   * page and pageSize are ints, while region and industryId are passed as Strings.
   */
  void addFriends(String key_word, String region, String industryId, String type, int page, int pageSize);

  /*解除好友*/
  int relieve = 14;
  void relieve(String desUserId);

  /*修改位置*/
  int updatePosition = 15;
  /**
   * loadDialog is the only boolean argument among these methods.
   */
  void updatePosition(String mapx, String mapy, boolean loadDialog);


  int otherFriList = 16;
  void otherFriList();

}
