/*
 * Collected course with a selection flag and getPrice, which builds the display price text from
 * buy_type and the two student price fields.
 */
package com.rj.sdhs.ui.userinfo.model;

import android.text.TextUtils;

/**
 * 收藏的课程
 */

public class CollectionCourse {

    /**
     * buy_type : 类型，0：免费，1：精品，2：热门精品
     */

    public String id;
    public String name;
    public String curid;
    public String thumb;
    public String tname;
    public String buy_type;
    public String catid;
    public String student_money;
    public String student_coin;
    public boolean isSelect;//是否被选中

    /**
     * An empty or null buy_type, or any code other than 0, 1 or 2, leaves the result as the empty
     * string; for example, buy_type 1 with money 99 and coin 10 gives ¥ 99/10学币, while buy_type 2
     * with money 99 gives ¥ 99.
     */
    public String getPrice(){
        String price = "";
        if(!TextUtils.isEmpty(buy_type)){
            switch (buy_type){
                case "0":
                    price = "免费";
                    break;
                case "1":
                    price = "¥ " + student_money+"/" + student_coin +"学币";
                    break;
                case "2":
                    price = "¥ " + student_money;
                    break;
            }
        }
        return price;
    }
}
