/*
 * Holds an order-creation result: an int type plus a list of order rows, each with order number,
 * course details, money as text and payment flags.
 */
package com.rj.sdhs.ui.order.model;

import java.util.List;

public class CreatedOrder {

    public int type;

    public List<ListBean> list;

    public static class ListBean {
    	public String order_sn; //订单号
        public String name; //课程名称
        public String thumb; //课程图片
        public String money; //课程费用
        public String id;
        public String curid; //课程id
        public int is_coin; //是否是乐币
        public int pay_method;
        public String catid;
        public String audited;
        public String status; //状态
    }
}
