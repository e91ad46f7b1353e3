package com.rj.sdhs.ui.order.model;

import java.io.Serializable;

/**
 * All fields are strings, so codes such as 1 or 2 compare as text, not numbers.
 */
public class RequestInvoiceParam implements Serializable {
    public String type;//"发票类型（必填）：1普通发票，2软文发票",
    public String title;//"发票抬头（必填）：1个人，2，单位",
    public String company;//"单位名称（当抬头为单位时，必填）",
    public String phone;//"手机号",
    public String email;//"邮箱",
    public String account;//"账%20号（当抬头为单位时，必填）",
    public String address;//"地%20址（当抬头为单位时，必填）",
    public String bank;//"开户行（当抬头为单位时，必填）",
    public String duty_paragraph;//"税务登记号（当抬头为单位时，必填）",
    public String texture;//"付款类型（必填） 1：网银 2：支票",
}
