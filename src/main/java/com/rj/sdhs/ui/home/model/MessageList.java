/*
 * One page of messages: MessageFragment writes count to a MessageActivity label after a refresh
 * and appends list to its adapter.
 */
package com.rj.sdhs.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageList implements Serializable {
    public int count;
    public ArrayList<MessageBean> list;

    /**
     * Serializable so that MessageFragment can put a bean into a Bundle for MessageDetailActivity.
     */
    public static class MessageBean implements Serializable {
        public String id; //消息id
        public String type;
        public String title; //标题
        public String content; //内容
        public String add_time; //添加时间
        public String summary; //简介
        public int status; // 1已读 0未读
    }
}
