/*
 * Message requests; MessageFragment compares the type it receives in success with messageDel to
 * tell a delete from a list result.
 */
package com.rj.sdhs.ui.home.presenter;

public interface IMessagePresenter {
    int messageTypeList = 1;
    int messageList = 2;
    int messageDel = 3;
    int messageRead = 3;
    void messageTypeList();
    void messageList(int page, int pagesize, int type);
    void messageDel(String id);
    void messageRead(String msgId);
}
