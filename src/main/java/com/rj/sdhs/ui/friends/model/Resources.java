package com.rj.sdhs.ui.friends.model;

import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

/**
 * Holds two Classify lists and one page of PublishResources items.
 */
public class Resources {

    /**
     * id : 1
     * name : 交通商贸物流
     */

    public List<Classify> industryList;
    /**
     * id : 1
     * name : 专业技能
     */

    public List<Classify> categoryList;
    /**
     * comment_num : 5   //评论数量
     * invited_num :7   //邀请数
     */

    public List<PublishResources> list;
}
