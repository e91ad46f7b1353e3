package com.rj.sdhs.common.widget.dialog.listener;

/**
 * @method 发布监听
 */
public interface PublishListener {
    /**
     * @method 点击了我要发布
     */
    void onClickPublish();

    /**
     * @method 点击了我的发布
     */
    void onClickMyPublish();

}
