package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.login.model.CheckCode;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.model.LoginSocialite;
import com.rj.sdhs.ui.login.model.QueryUser;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.model.VerifyCode;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录相关接口请求 api
 */
public interface LoginService {

    /**
     * 验证码相关
     * 1.用户注册获取验证码
     * 2.用户找回密码(忘记密码)
     * 3.用户登录》此处type废弃 此参数的通过登录/queryUser接口查看用户信息获取type
     * 4.一键登录绑定手机号
     * 5.第三方登录
     * 6.第三方登录绑定新手机[目前不用传]
     * 7.更换手机更换手机号验证码 newPhone-newCode
     **/
    @FormUrlEncoded
    @POST("App/Login/phoneCode")
    Observable<BaseBean<VerifyCode>> getPhoneCode(@NonNull @Field("phone") String phone,
                                                  @NonNull @Field("type") String type,
                                                  @Field("entry") String entry);

    /**
     * 检查验证码
     * 1.用户注册获取验证码
     * 2.用户找回密码
     * 3.用户登录[此处type废弃 此参数的通过登录/queryUser接口查看用户信息获取type(type需要穿咋处你点传递giving加密)]
     * 5.第三方登录
     * 6.第三方登录绑定新手机[目前不用传]
     * 7.更换手机更换手机号验证码
     * 15.绑定手机号新账号
     *
     * @param phone
     * @param code  验证码
     * @param mx    经度
     * @param my    纬度
     * @param type  登录类型>1.原平台账号登录，2.新账号登录，3.专家账号登录
     * @param openid 第六种 的openid 先用一键登录 返回结果中包含openid时传该值作为openid
     */
    @FormUrlEncoded
    @POST("App/Login/checkCode")
    Observable<BaseBean<CheckCode>> checkCode(@NonNull @Field("phone") String phone,
                                              @NonNull @Field("code") String code,
                                              @Field("entry") String entry,
                                              @Field("mx") String mx,
                                              @Field("my") String my,
                                              @Field("openid") String openid,
                                              @Field("type") String type);

    /**
     * 注册
     *
     * @param phone    手机号
     * @param password 密码
     * @param code     验证码
     * @param mx       经度
     * @param my       纬度
     * @param type     登录类型传递
     * @param openid   微信的openid
     */
    @FormUrlEncoded
    @POST("App/Login/register")
    Observable<BaseBean<Register>> register(@NonNull @Field("phone") String phone,
                                            @NonNull @Field("password") String password,
                                            @NonNull @Field("code") String code,
                                            @NonNull @Field("mx") double mx,
                                            @NonNull @Field("my") double my,
                                            @NonNull @Field("type") String type,
                                            @NonNull @Field("openid") String openid);

    /**
     * 登录查询用户信息
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("App/Login/queryUser")
    Observable<BaseBean<QueryUser>> queryUser(@NonNull @Field("phone") String phone);


    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     * @param mx       经度
     * @param my       纬度
     */
    @FormUrlEncoded
    @POST("App/Login/login")
    Observable<BaseBean<Login>> login(@NonNull @Field("phone") String phone,
                                      @NonNull @Field("password") String password,
                                      @Field("mx") String mx,
                                      @Field("my") String my);

    /**
     * 用户修改密码
     *
     * @param phone 手机号
     * @param password 密码
     * @param code     验证码
     */
    @FormUrlEncoded
    @POST("App/Login/resetPwd")
    Observable<BaseBean<Object>> resetPwd(@NonNull @Field("phone") String phone,
                                          @NonNull @Field("password") String password,
                                          @NonNull @Field("code") String code);


    /**
     * 第三方登录
     *
     * @param type         类型： weixin/qq/weibo
     * @param access_token access_token
     * @param mx           经度
     * @param my           纬度
     * @param openid       微信/qq登录使用 openid ---新版微信登录的代替unionid
     * @param uid          微博登录使用 uid
     */
    @FormUrlEncoded
    @POST("App/Login/loginSocialite")
    Observable<BaseBean<LoginSocialite>> loginSocialite(@NonNull @Field("type") String type,
                                                        @NonNull @Field("access_token") String access_token,
                                                        @Field("mx") String mx,
                                                        @Field("my") String my,
                                                        @Field("openid") String openid,
                                                        @Field("uid") String uid);

    /**
     * 更换手机
     *
     * @param phone    原手机号
     * @param newPhone 新手机号
     * @param code     原手机验证码
     * @param newCode  新手机验证码
     */
    @FormUrlEncoded
    @POST("App/Login/changePhone")
    Observable<BaseBean<Object>> changePhone(@NonNull @Field("phone") String phone,
                                             @NonNull @Field("newPhone") String newPhone,
                                             @NonNull @Field("code") String code,
                                             @NonNull @Field("newCode") String newCode);
}
