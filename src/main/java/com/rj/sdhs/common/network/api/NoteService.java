package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.userinfo.model.BuyCourse;
import com.rj.sdhs.ui.userinfo.model.Note;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 笔记相关接口
 */

public interface NoteService {

    /**
     * 已购课程列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Note/myCurList")
    Observable<BaseBean<List<BuyCourse>>> myCurList(@Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    /**
     * 笔记数量获取,接口返回数组,数组号码和笔记catid对应(数组格式,注意数组号码与catid对应)
     *
     * @param curriculumid 课程id
     * @param catid        笔记类型:0全部笔记 1 课程笔记 2资源笔记 3问题笔记 获得全部笔记
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Note/myNoteList")
    Observable<BaseBean<List<Note>>> myNoteList(@Field("curriculumid") int curriculumid,
                                                @Field("catid") String catid,
                                                @Field("page") int page,
                                                @Field("pageSize") int pageSize);

    /**
     * 笔记添加
     *
     * @param catid           【不可为空】笔记类型:1 课程笔记 2资源笔记 3问题笔记
     * @param id              课程id/资源id不传/问题id 【不可为空】在详情界面关联返回的id 课程id的话
     * @param subid           二级目录id【课程有的时候可以不传】
     * @param isshare         【不可为空】0不公开 1部落 2鹿具 是否公开笔记
     * @param title           【可为空】
     * @param content         【不可为空】
     * @param images          【不可为空】上述多图url地址集合多枚【数组家json】
     */
    @FormUrlEncoded
    @POST("App/Note/noteAdd")
    Observable<BaseBean<Object>> noteAdd(@Field("catid") String catid,
                                         @Field("id") String id,
                                         @Field("subid") String subid,
                                         @Field("isshare") int isshare,
                                         @NonNull @Field("title") String title,
                                         @NonNull @Field("content") String content,
                                         @NonNull @Field("images") String images);

    /**
     * 笔记详情
     *
     * @param id 笔记id
     */
    @FormUrlEncoded
    @POST("App/Note/noteDetail")
    Observable<BaseBean<Note>> noteDetail(@Field("id") int id);

    /**
     * 笔记编辑
     *
     * @param id      笔记id
     * @param isshare 【不可为空】0不公开 1部落 2鹿具 是否公开笔记
     * @param title   【可为空】
     * @param content 【不可为空】
     * @param images  【不可为空】上述多图url地址集合多枚【为空则赋值空】
     */
    @FormUrlEncoded
    @POST("App/Note/noteEdit")
    Observable<BaseBean<Object>> noteEdit(@Field("id") String id,
                                          @Field("isshare") int isshare,
                                          @Field("title") String title,
                                          @Field("content") String content,
                                          @Field("images") String images);

    /**
     * 笔记删除
     *
     * @param id 笔记id
     */
    @FormUrlEncoded
    @POST("App/Note/noteDel")
    Observable<BaseBean<Object>> noteDel(@Field("id") String id);

}
