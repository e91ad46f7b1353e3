package com.rj.sdhs.common.network.api;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.userinfo.model.CollectionAsk;
import com.rj.sdhs.ui.userinfo.model.CollectionCourse;
import com.rj.sdhs.ui.userinfo.model.CollectionResource;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户控藏相关接口
 */

public interface UserCollectionService {

    /**
     * 课程控藏列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/UserCollection/curCollectionList")
    Observable<BaseBean<List<CollectionCourse>>> curCollectionList(@Field("page") int page,
                                                                   @Field("pageSize") int pageSize);

    /**
     * 课程控藏删除
     *
     * @param id 控藏iD
     */
    @FormUrlEncoded
    @POST("App/UserCollection/curCollectDel")
    Observable<BaseBean<Object>> curCollectDelete(@Field("id") String id);

    /**
     * 课程收藏取消
     *
     * @param catid 课程类型
     * @param id 课程id
     */
    @FormUrlEncoded
    @POST("App/UserCollection/curCollectCancel")
    Observable<BaseBean<Object>> curCollectDel(@Field("catid") String catid,
                                                @Field("curid") String id);


    /**
     * 问题控藏列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/UserCollection/problemCollectionList")
    Observable<BaseBean<List<CollectionAsk>>> problemCollectionList(@Field("page") int page,
                                                                    @Field("pageSize") int pageSize);

    /**
     * 问题控藏删除
     *
     * @param id 控藏iD
     */
    @FormUrlEncoded
    @POST("App/UserCollection/problemCollectDel")
    Observable<BaseBean<Object>> problemCollectDel(@Field("id") String id);


    /**
     * 资源收藏列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/UserCollection/resourcesCollectionList")
    Observable<BaseBean<List<CollectionResource>>> resourcesCollectionList(@Field("page") int page,
                                                                           @Field("pageSize") int pageSize);

    /**
     * 资源收藏删除
     *
     * @param id 收藏iD
     */
    @FormUrlEncoded
    @POST("App/UserCollection/resourcesCollectDel")
    Observable<BaseBean<Object>> resourcesCollectDel(@Field("id") String id);

    /**
     * 资源收藏取消
     *
     * @param id 课程id
     */
    @FormUrlEncoded
    @POST("App/UserCollection/resourcesCollectCancel")
    Observable<BaseBean<Object>> resourcesCollectCancel(@Field("id") String id);
}
