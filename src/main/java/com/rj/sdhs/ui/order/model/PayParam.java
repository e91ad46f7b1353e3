/*
 * Payment parameters read from the server reply: wechat carries the WeChat Pay fields, and alipay
 * the Alipay order string.
 */
package com.rj.sdhs.ui.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数：微信支付用 wechat，支付宝用 alipay（订单信息串）
 */
public class PayParam {

    public WXPayParam wechat;
    public String alipay;

    public static class WXPayParam {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * "package" 是 Java 关键字
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
