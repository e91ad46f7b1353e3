/*
 * Order detail record with status, price, coin and payment flags, course fields, and nested
 * invoice and remark objects beside the need_invoice and need_remarks int flags.
 */
package com.rj.sdhs.ui.order.model;

public class OrderInfo {

    public String id;
    public String order_sn;
    public int need_invoice;
    public int need_remarks;
    public int status;
    public String price;
    public String add_time;
    public int is_coin;
    public int pay_method;

    public String curid;
    public String name;
    public String thumb;
    public int catid;

    public InvoiceBean invoice;

    public Remark remarks;

    /**
     * Invoice type, title and texture are ints here, while RequestInvoiceParam keeps the same
     * fields as strings.
     */
    public static class InvoiceBean {
        public int type;
        public int title;
        public String company;
        public String address;
        public int texture;
        public String phone;
        public String account;
        public String bank;
        public String duty_paragraph;
        public String order_sn;
        public String id;
        public String order_id;
        public String email;
    }

    /**
     * Only a contact name and phone make up the order's remarks.
     */
    public static class Remark {
        public String name;
        public String phone;
    }
}
