/*
 * Pending-order record holding buyer, referee, course and class details, nearly all as strings;
 * only catid and flag are ints.
 */
package com.rj.sdhs.ui.order.model;

public class PendingOrder {
	public String order_id;
	public String order_sn;
	public String userid;
	public String sign_num;
	public String money;
	public String coin;
	public String name;
	public String tname;
	public String phone;
	public String pay_time;
	public String referee;
	public String referee_name;
	public String referee_phone;
	public String pay_method;
	public int  catid;
	public String curid;
	public String start_time;
	public String price;
	public String is_hot_price;
	public String classid;
	public String classname;
	public int flag;
	public String add_time;
	public String thumb;
	public String need_invoice;
	/**
	 * Uses RequestInvoiceParam, so invoice type, title and texture come as strings rather than
	 * OrderInfo.InvoiceBean's ints.
	 */
	public RequestInvoiceParam invoice;
}
