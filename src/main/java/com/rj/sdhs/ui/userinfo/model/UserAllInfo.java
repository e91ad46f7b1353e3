/*
 * Full user profile read from JSON, with helpers that turn raw fields into display values:
 * getAddress joins the region names, getSex maps the code to a label, and getIndustry and
 * getClassifyList split comma-separated text into item lists. The nested ClassBean shadows the
 * package-level ClassBean, so classX entries carry only a class name.
 */
package com.rj.sdhs.ui.userinfo.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详细信息
 */

public class UserAllInfo {

    /**
     * sex :    1男，2女
     * head :    头像
     * education :    学历
     * development :   发展目标
     * staff :  团队人数
     * sale :  年销售额
     * industry :    所选的行业
     */

    public String id;
    public String user_name;
    public String sex;
    public String head;
    public String province;
    public String city;
    public String district;
    public String education;
    public String company;
    public String job;
    public String address;
    public String coin;
    public String invoice_type;
    public String invoice_header;
    public String birthday;
    public String development;
    public String staff;
    public String sale;
    public String industry;
    public String enterprise_problems;
    public String docking_resources;
    public String provide_resources;
    public String hobby;
    public String effecte;//效果
    public String intact;
    public String interest_course;
    public String province_name;
    public String city_name;
    public String district_name;
    public String industry_name;

    @SerializedName("class")
    public List<ClassBean> classX;

    public static class ClassBean {

        public String classname;
    }

    /**
     * When the province, city and district names all equal 中国, this returns empty. Otherwise the
     * conditional binds looser than +, so an empty province returns empty whatever the city is. A
     * set province is followed by ,city and ,district for each non-empty part; for example, 山东 and
     * 济南 with no district give 山东,济南.
     */
    public String getAddress(){
        if(TextUtils.equals(province_name,"中国") && TextUtils.equals(city_name,"中国") && TextUtils.equals(district_name,"中国")){
            return "";
        }else{
            return TextUtils.isEmpty(province_name)?"":province_name
                    +(TextUtils.isEmpty(city_name)?"":","+city_name)
                    +(TextUtils.isEmpty(district_name)?"":","+district_name);
        }
    }
    public String getSex(){
        // Code 2 gives 女, code 1 gives 男, and anything else, including null, gives 未知.
        return TextUtils.equals("2",sex)?"女":(TextUtils.equals("1",sex)?"男":"未知");
    }

    /**
     * A null or empty industry_name gives an empty list. With a comma the text is split, so a,,b
     * yields three items including an empty one, while split drops a trailing empty part, so a,
     * yields one item. Every item is marked selected.
     */
    public List<IndustryOrProblemType> getIndustry(){
        List<IndustryOrProblemType> list = new ArrayList<>();
        if(!TextUtils.isEmpty(industry_name) && industry_name.contains(",")){
            String[] splitArrays = industry_name.split(",");
            for(String splitStr:splitArrays){
                IndustryOrProblemType bean = new IndustryOrProblemType();
                bean.isSelect = true;
                bean.name = splitStr;
                list.add(bean);
            }
        }else{
            if(!TextUtils.isEmpty(industry_name)){
                IndustryOrProblemType bean = new IndustryOrProblemType();
                bean.isSelect = true;
                bean.name = industry_name;
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * Applies the same splitting as getIndustry to str, but the items keep the default unselected
     * isSelect.
     */
    public List<Classify> getClassifyList(String str){
        List<Classify> list = new ArrayList<>();
        if(!TextUtils.isEmpty(str) && str.contains(",")){
            String[] splitArrays = str.split(",");
            for(String splitStr:splitArrays){
                Classify bean = new Classify();
                bean.name = splitStr;
                list.add(bean);
            }
        }else{
            if(!TextUtils.isEmpty(str)){
                Classify bean = new Classify();
                bean.name = str;
                list.add(bean);
            }
        }
        return list;
    }
}
