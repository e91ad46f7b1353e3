package com.rj.sdhs.common.network.api;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.course.model.CurrInfo;
import com.rj.sdhs.ui.course.model.Edp;
import com.rj.sdhs.ui.course.model.EdpInfo;
import com.rj.sdhs.ui.course.model.OnlineCourse;
import com.rj.sdhs.ui.course.model.OnlineCourseDetail;
import com.rj.sdhs.ui.course.model.ProjectCourse;
import com.rj.sdhs.ui.course.model.ScheduleCurrInfo;
import com.rj.sdhs.ui.course.model.SemInfo;
import com.rj.sdhs.ui.course.model.SeminarCourse;
import com.rj.sdhs.ui.course.model.StudyNote;
import com.rj.sdhs.ui.course.model.VideoModel;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.rj.sdhs.ui.userinfo.model.ForeseeCourse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
 *<b>类描述:</b>课程相关接口
 */
public interface CourseService {

    /**
     * 课程首页展示
     */
    @POST("App/Main/cur_index")
    Observable<BaseBean<CourseMain>> courseMain();

    /**
     * 传递id 1项目 2专题 3讲座 获取项目活动对应的列表
     */
    @FormUrlEncoded
    @POST("App/Curriculum/currList")
    Observable<BaseBean<List<ProjectCourse>>> currList(@Field("id") int id,
                                                       @Field("page") int page,
                                                       @Field("pageSize") int pageSize);

    /**
     * 获取项目基本信息
     */
    @FormUrlEncoded
    @POST("App/Curriculum/currInfo")
    Observable<BaseBean<CurrInfo>> currInfo(@Field("id") int id);

    /**
     * 获取项目基本信息
     */
    @FormUrlEncoded
    @POST("App/Curriculum/currInfo")
    Observable<BaseBean<CurrInfo>> currInfo(@Field("id") String id);

    /**
     * 获取考学日程基本信息
     */
    @FormUrlEncoded
    @POST("App/Curriculum/trailerCurrInfo")
    Observable<BaseBean<ScheduleCurrInfo>> trailerCurrInfo(@Field("subid") String subid);

    /**
     * 项目报名
     *
     * @param catid        商品id
     * @param id           分销员id
     * @param audit_time   申请的天数
     * @param name         报名人名字
     * @param company      公司 没有可不填
     * @param job          职位 没有可不填
     * @param phone        手机号
     * @param supperName   推荐人名字 为空可不填
     * @param supperPhone  为空可不填
     * @param teacherId    老师id 没有可不填
     */
    @FormUrlEncoded
    @POST("App/Curriculum/doAudit")
    Observable<BaseBean<Object>> doAudit(@Field("catid") String catid,
                                         @Field("id") String id,
                                         @Field("audit_time") String audit_time,
                                         @Field("name") String name,
                                         @Field("company") String company,
                                         @Field("job") String job,
                                         @Field("phone") String phone,
                                         @Field("suppername") String supperName,
                                         @Field("supperphone") String supperPhone,
                                         @Field("teacherid") String teacherId);

    /**
     * 获取考试基本信息
     */
    @FormUrlEncoded
    @POST("App/Edp/edpInfo")
    Observable<BaseBean<EdpInfo>> edpInfo(@Field("id") String id);

    /**
     * 获取课程笔记
     */
    @FormUrlEncoded
    @POST("App/Curriculum/noteList")
    Observable<BaseBean<StudyNote>> noteList(@Field("catid") String catid,
                                             @Field("id") String id,
                                             @Field("subid") String subid,
                                             @Field("page") int page,
                                             @Field("pageSize") int pageSize);

    /**
     * 获取考试难度
     */
    @POST("App/Edp/edpList")
    Observable<BaseBean<List<Edp>>> edpList();

    /**
     * 讲座列表
     *
     * @param id
     * @param key_word 搜索关键字
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Seminar/semList")
    Observable<BaseBean<SeminarCourse>> semList(@Field("id") String id,
                                                @Field("key_word") String key_word,
                                                @Field("page") int page,
                                                @Field("pageSize") int pageSize);

    /**
     * 讲座详情
     *
     * @param id 讲座id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Seminar/semInfo")
    Observable<BaseBean<SemInfo>> semInfo(@Field("id") String id);

    /**
     * 消息 - 课程预告
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Trailer/semTrailer")
    Observable<BaseBean<List<ForeseeCourse>>> semTrailer(@Field("page") int page,
                                                         @Field("pageSize") int pageSize);

    /**
     * 讲座点赞和收藏
     *
     * @param seminarid 讲座id
     * @return
     */
    @FormUrlEncoded
    @POST("App/UserCollection/seminarCollectAdd")
    Observable<BaseBean<Object>> seminarCollectAdd(@Field("seminarid") String seminarid);

    /**
     * 视频课程分类
     */
    @FormUrlEncoded
    @POST("App/VideoCourse/CourseList")
    Observable<BaseBean<List<OnlineCourse>>> onlineCourseList(@Field("type") int type,
                                                              @Field("keyword") String keyword,
                                                              @Field("page") int page,
                                                              @Field("pageSize") int pageSize);
    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("App/VideoCourse/CourseDetails")
    Observable<BaseBean<OnlineCourseDetail>> onlineCourseDetails(@Field("id") String id);

    /**
     * 课程对应的视频列表
     */
    @FormUrlEncoded
    @POST("App/VideoCourse/VideoList")
    Observable<BaseBean<List<VideoModel>>> onlineVideoList(@Field("course_id") String id);



}
