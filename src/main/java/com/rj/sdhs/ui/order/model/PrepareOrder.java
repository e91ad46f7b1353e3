/*
 * Pre-built order preview; add_time and is_hot_price are ints here, though PendingOrder holds them
 * as strings and flag as an int.
 */
package com.rj.sdhs.ui.order.model;

public class PrepareOrder {
	public int add_time;
	public String thumb;
	public String tname;
	public String money;
	public String student_coin;
	public String classid;
	public String classname;
	public int catid;
	public String name;
	public String order_sn;
	public String phone;
	public String start_time;
	public String flag;
	public int is_hot_price;
}
