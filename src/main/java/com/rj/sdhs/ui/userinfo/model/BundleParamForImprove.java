/*
 * Carries profile-editing fields between screens; it implements Serializable so that one instance
 * can travel as a single Bundle extra instead of twelve separate values.
 */
package com.rj.sdhs.ui.userinfo.model;

import java.io.Serializable;

/**
 * 完善资料bundle参数
 */

public class BundleParamForImprove implements Serializable{
    public String name;
    public String sex;
    public String birthday;//生日
    public String education;//学历
    public String company;
    public String job;
    public String address;
    public String invoiceType;//发票类型
    public String invoice;//发票抬头
    public String province,city,district;

    /**
     * All twelve parameters are Strings, so the compiler cannot catch two swapped arguments;
     * callers must pass them in exactly this order, ending with province, city and district.
     */
    public BundleParamForImprove(String name, String sex, String birthday, String education, String company, String job, String address, String invoiceType, String invoice, String province, String city, String district) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.education = education;
        this.company = company;
        this.job = job;
        this.address = address;
        this.invoiceType = invoiceType;
        this.invoice = invoice;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
