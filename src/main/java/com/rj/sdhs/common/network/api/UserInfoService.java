package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.main.model.UserMainInfo;
import com.rj.sdhs.ui.userinfo.model.Attendance;
import com.rj.sdhs.ui.userinfo.model.Effect;
import com.rj.sdhs.ui.userinfo.model.EffectWho;
import com.rj.sdhs.ui.userinfo.model.Honor;
import com.rj.sdhs.ui.userinfo.model.Schedule;
import com.rj.sdhs.ui.userinfo.model.UserAllInfo;
import com.rj.sdhs.ui.userinfo.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户信息相关接口
 */
public interface UserInfoService {

    /**
     * 赋能情况列表
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/User/affectWho")
    Observable<BaseBean<List<EffectWho>>> affectWho(@Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    /**
     * 考勤记录
     *
     */
    @POST("App/User/attend")
    Observable<BaseBean<Attendance>> attend();

    /**
     * 赋能
     *
     */
    @POST("App/User/effect")
    Observable<BaseBean<Effect>> effect();

    /**
     * 获取用户信息【包括登录】
     */
    @POST("App/User/userInfo")
    Observable<BaseBean<UserInfo>> getUserInfo();

    /**
     * 获取用户全部信息
     */
    @FormUrlEncoded
    @POST("App/User/userAllInfo")
    Observable<BaseBean<UserAllInfo>> getUserAllInfo(@Field("entry") String entry);

    /**
     * 荣耀室
     */
    @POST("App/User/honor")
    Observable<BaseBean<Honor>> honor();

    /**
     * 补假、请假
     *
     * @param id  课程id,默认curirulumic,给了select_course参数并且等于none或者vip的时候,取select_course_id,0则不传,传递其他值则返回选择课程,或vip课程
     * @param status 1补假 0请假
     */
    @FormUrlEncoded
    @POST("App/Curriculum/leave")
    Observable<BaseBean<Object>> leave(@Field("id") String id ,
                                       @Field("status") int status);

    /**
     * 签到拿课程表
     */
    @POST("App/Curriculum/schedule")
    Observable<BaseBean<List<Schedule>>> schedule();

    /**
     * 用户测试签到
     */
    @POST("App/Sign/sysytemSign")
    Observable<BaseBean<Object>> systemSign();

    /**
     * 补全用户信息
     *
     * @param userName
     */
    @FormUrlEncoded
    @POST("App/User/setMore")
    Observable<BaseBean<Object>> setMore(@Nullable @Field("user_name") String userName,//用户昵称
                                         @Nullable @Field("sex") String sex,//性别[1==男,2==女]
                                         @Nullable @Field("birthday") String birthday,//用户生日
                                         @Nullable @Field("education") String education,//学历
                                         @Nullable @Field("company") String company,//公司名称
                                         @Nullable @Field("job") String job,//职位
                                         @Nullable @Field("province") String province,//省份
                                         @Nullable @Field("city") String city,//城市
                                         @Nullable @Field("district") String district,//二级地址
                                         @Nullable @Field("invoice_type") String invoiceHeaderId,//发票抬头key
                                         @Nullable @Field("invoice_header") String invoiceHeader,//发票抬头value
                                         @Nullable @Field("industry") String industry,//行业&业务[多个以英文逗号分割]
                                         @Nullable @Field("sale") String sale,//[销售业务:1B2B推广  2B2C推广  3其它]
                                         @Nullable @Field("staff") String staff,//[员工规模:X<50 50≤X<200 200≤X<500 500≤X<1000 X≥1000]
                                         @Nullable @Field("development") String development,//[企业发展:初创  平稳发展期  衰落期  转型期  上升稳定期]
                                         @Nullable @Field("interest_course") String interestCourse,//[行业兴趣课程:数字化品牌 品牌溯源 视频营销]
                                         @Nullable @Field("enterprise_problems") String enterpriseProblems,//[企业问题:1品牌传播 2产品销售 3员工培训 4团队管理 5经营管理6营销策略7招商代理]
                                         @Nullable @Field("provide_resources") String provideResources,//[企业提供资源]
                                         @Nullable @Field("docking_resources") String dockingResources,//[企业对接资源]
                                         @Nullable @Field("hobby") String hobby//[爱好[
    );

    /**
     * 用户头像修改[]
     *
     * @param head
     */
    @FormUrlEncoded
    @POST("App/User/userHeadSet")
    Observable<BaseBean<Object>> userHeadSet(@NonNull @Field("head") String head);

    /**
     * 修改用户资料
     * 【判断input标签的name值】
     * @param user_name
     * @param sex
     * @param birthday
     * @param company
     * @param job
     * @param education
     */
    @FormUrlEncoded
    @POST("App/User/userSet")
    Observable<BaseBean<Object>> userSet(@Nullable @Field("user_name") String user_name,
                                         @Nullable @Field("sex") String sex,
                                         @Nullable @Field("birthday") String birthday,
                                         @Nullable @Field("company") String company,
                                         @Nullable @Field("job") String job,
                                         @Nullable @Field("education") String education);

    /**
     * 首页数据
     */
    @POST("App/User/userMainInfo")
    Observable<BaseBean<UserMainInfo>> userMainInfo();

}
