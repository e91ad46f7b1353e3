/*
 * Friend-discovery result: cover and expert status strings, a count of new friends, and lists of
 * recommended, cover and expert friends.
 */
package com.rj.sdhs.ui.friends.model;

import java.util.List;

/**
 * 好友发现
 */

public class FriendsFind {



    public String cover_me; // 1申请成功 2申请中 0申请
    public String exper_me;
    public int new_friends_count;
    public List<RecommendFriends> recom_list;
    public List<CommonFriends> cover_list;
    public List<CommonFriends> expert_list;


}
