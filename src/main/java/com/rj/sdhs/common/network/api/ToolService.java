package com.rj.sdhs.common.network.api;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.userinfo.model.Classify;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *工具类所有服务器接口
 */

public interface ToolService {

    /**
     * 获取所有地区的信息
     */
    @POST("App/Tool/allRegion")
    Observable<BaseBean<List<AllRegion>>> allRegion();

    /**
     * 问题分类页面筛选数据
     */
    @POST("App/Tool/getProCat")
    Observable<BaseBean<List<Classify>>> getProCat();

    /**
     * 获取老师的信息
     */
    @POST("App/Tool/getAllTeachers")
    Observable<BaseBean<List<Classify>>> getAllTeachers();

    /**
     * 根据不同的type获取资源位置的分类信息
     */
    @POST("App/Tool/getResCat")
    Observable<BaseBean<List<Classify>>> getResCat();
    /**
     * 获得关于老师的分类页面筛选数据.
     *
     * @param type 1:课程 3:书籍
     */
    @FormUrlEncoded
    @POST("App/Tool/getClassify")
    Observable<BaseBean<List<Classify>>> getClassify(@Field("type") int type);

    /**
     * 获取书籍或者问题类型的行业或者问题一级分类
     */
    @POST("App/Tool/getIndustry")
    Observable<BaseBean<List<IndustryOrProblemType>>> getIndustry();


    /**
     * 分享统计
     * @param time
     */
    @FormUrlEncoded
    @POST("App/Sign/isFirstShare")
    Observable<BaseBean<Object>> isFirstShare(@Field("time") String time);
}
