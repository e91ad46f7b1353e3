/*
 * Declares the app settings endpoints as a Retrofit service: configuration lookup by name, guide
 * pages, version update and feedback. Each is a POST that returns an RxJava Observable of BaseBean
 * and runs only once subscribed.
 */
package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.login.model.AppConfig;
import com.rj.sdhs.ui.main.model.VersionUpdate;
import com.rj.sdhs.ui.userinfo.model.AppGuide;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only appConfig and feedbackAdd carry form fields; appGuide and updateVersion post with no
 * fields, and NonNull marks are lint hints only.
 */
public interface SetService {

    /**
     * 获取常量配置
     */
    @FormUrlEncoded
    @POST("App/Set/appConfig")
    Observable<BaseBean<AppConfig>> appConfig(@NonNull @Field("name") String name);


    /**
     * 获取引导页面配置接口】
     */
    @POST("App/Set/appGuide")
    Observable<BaseBean<List<AppGuide>>> appGuide();

    /**
     * 版本更新
     */
    @POST("App/Set/update_apk")
    Observable<BaseBean<VersionUpdate>> updateVersion();


    /**
     * 意见反馈
     *
     * @param content 反馈内容
     */
    @FormUrlEncoded
    @POST("App/Set/feedbackAdd")
    Observable<BaseBean<Object>> feedbackAdd(@NonNull @Field("content") String content);
}
