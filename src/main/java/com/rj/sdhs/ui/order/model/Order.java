/*
 * Serializable order summary: order number, intact flag, money, id and cname.
 */
package com.rj.sdhs.ui.order.model;

import java.io.Serializable;

public class Order implements Serializable{
    public String order_sn;
    public int intact;
    public String money;
    public String id;
    public String cname;
}
