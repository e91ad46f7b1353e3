/*
 * Search result for adding friends: a list of matched users, each with its own relationship flags,
 * plus industry categories that can be offered as a filter.
 */
package com.rj.sdhs.ui.friends.model;

import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

public class AddFriends {

    public List<UserBean> user;
    /**
     * id : 1
     * name : 交通商贸物流
     */
    public List<Classify> industryList;

    public static class UserBean {
        public String id;
        public String user_name;
        public String head;
        public String company;
        public String classname;
        public int is_friend;//0 未加好友 1已经加过 2申请过
        public int is_myapply;
        public int is_sheapply;
    }
}
