package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.home.model.Tribe;
import com.rj.sdhs.ui.home.model.TribeInfo;
import com.rj.sdhs.ui.home.model.TribeName;
import com.rj.sdhs.ui.userinfo.model.Attend;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 部落及活动相关接口
 */
public interface TribeService {

    /**
     * 添加部落活动
     *
     * @param id
     * @param title
     * @param start_time
     * @param end_time
     * @param seat
     * @param address
     * @param thumb
     * @param images
     * @param details
     */
    @FormUrlEncoded
    @POST("App/Tribe/activityAdd")
    Observable<BaseBean<Object>> activityAdd(@Field("id") String id,
                                             @NonNull @Field("title") String title,
                                             @NonNull @Field("start_time") String start_time,
                                             @NonNull @Field("end_time") String end_time,
                                             @NonNull @Field("seat") String seat,
                                             @NonNull @Field("address") String address,
                                             @NonNull @Field("thumb") String thumb,
                                             @NonNull @Field("images") String images,
                                             @NonNull @Field("details") String details);


    /**
     * 部落列表
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Tribe/tribeList")
    Observable<BaseBean<List<Tribe>>> tribeList(@Field("page") int page,
                                                @Field("pageSize") int pageSize);


    /**
     * 部落详情
     */
    @FormUrlEncoded
    @POST("App/Tribe/tribeInfo")
    Observable<BaseBean<TribeInfo>> tribeInfo(@Field("id") int id);


    /**
     * 部落添加成员(部落详情点击加入部落)
     */
    @FormUrlEncoded
    @POST("App/Tribe/signAdd")
    Observable<BaseBean<Object>> signAdd(@Field("id") String id);


    /**
     * 部落退出
     */
    @FormUrlEncoded
    @POST("App/Tribe/signDel")
    Observable<BaseBean<Object>> signDel(@Field("id") String id);


    /**
     * 部落名称
     */
    @FormUrlEncoded
    @POST("App/Tribe/getTribeName")
    Observable<BaseBean<TribeName>> getTribeName(@Field("id") String id);


    /**
     * 请求我的专属活动/收藏/已报名/推荐/成就/脚币/设置列表
     *
     * @param type     【必传】2表示请求收藏列表
     * @param page     当前页数
     * @param pageSize 每页的条目
     */
    @FormUrlEncoded
    @POST("App/MyActivities/attend")
    Observable<BaseBean<List<Attend>>> attend(@Field("type") int type,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * Cancel the registration
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/OfficialEvent/cancel_sign")
    Observable<BaseBean<Object>> cancelSignUpForOfficial(@Field("id") String id);


    /**
     * 报名
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/OfficialEvent/sign_up")
    Observable<BaseBean<Object>> signUpForOfficial(@Field("id") String id);
}
