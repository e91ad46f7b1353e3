/*
 * Declares image upload endpoints as a Retrofit service, sending images as base64 text inside form
 * fields instead of multipart parts.
 */
package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit expands the String array into one upload field per element, so three images post upload
 * three times; form encoding also percent-escapes base64 plus and slash characters.
 */
public interface UpLoadService {
    /**
     * 单个图片上传接口
     *
     * @param upload 数据流base64
     */
    @FormUrlEncoded
    @POST("App/Upload/imageUpLoad")
    Observable<BaseBean<ImageUrl>> imageUpLoad(@NonNull @Field("upload") String upload);


    /**
     * 多个图片上传接口
     *
     * @param upload 数据流base64
     */
    @FormUrlEncoded
    @POST("App/Upload/imageMultiUpLoad")
    Observable<BaseBean<List<ImageUrl>>> imageMultiUpLoad(@NonNull @Field("upload") String[] upload);
}
