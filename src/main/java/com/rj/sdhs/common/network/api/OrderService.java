package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.order.model.CreatedOrder;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.OrderInfo;
import com.rj.sdhs.ui.order.model.PayParam;
import com.rj.sdhs.ui.order.model.PendingOrder;
import com.rj.sdhs.ui.order.model.PrepareOrder;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单相关接口
 */

public interface OrderService {

    /**
     * 订单相关
     * 支付宝(appalipay),微信支付(wxapppay),修改手机不传，支付宝支付传授权码,微信支付传预付款id
     *
     * @param id       订单id
     * @param money    支付金额:明确数字2位小树
     * @param pay_type 支付返回 支付宝(appalipay),微信支付(wxapppay), ,VIP专用:aliPayOnline在线支付
     */
    @FormUrlEncoded
    @POST("App/Order/orderPay")
    Observable<BaseBean<PayParam>> orderPay(@NonNull @Field("id") String id,
                                            @NonNull @Field("money") String money,
                                            @NonNull @Field("pay_type") String pay_type);


    /**
     * 订单列表
     *
     * @param type     【必传】订单类型 0:全部订单 1:待付款 2：已付款 3:已取消
     * @param page     当前页数
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("App/Order/myList")
    Observable<BaseBean<CreatedOrder>> orderList(@Field("type") int type,
                                                 @Field("page") int page,
                                                 @Field("pageSize") int pageSize);


    /**
     * 支付后去审核
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/Order/pending")
    Observable<BaseBean<PendingOrder>> pending(@NonNull @Field("id") String id);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("App/Order/orderCancel")
    Observable<BaseBean<Object>> orderCancel(@Field("order_sn") String order_sn);

    /**
     * 订单详情
     *
     * @param order_id 订单id
     */
    @FormUrlEncoded
    @POST("App/Order/orderInfo")
    Observable<BaseBean<OrderInfo>> orderInfo(@Field("order_sn") String order_id);


    /**
     * 课程下单前的信息获取
     *
     * @param catid
     * @param classid
     * @param cid
     */
    @FormUrlEncoded
    @POST("App/Order/preBuildCurOrder")
    Observable<BaseBean<PrepareOrder>> preBuildCurOrder(@Field("catid") String catid,
                                                        @Field("classid") String classid,
                                                        @Field("cid") String cid);

    /**
     * @param money
     * @param order_sn
     * @param curid
     * @param catid
     * @param pay_method
     * @param is_hot_price
     * @param is_coin
     * @param need_invoice 是否开发票 0不开 1 开
     * @param invoice
     * @param referee
     * @param referee_name
     * @param referee_phone
     * @param classid
     * @param name
     * @param phone
     */
    @FormUrlEncoded
    @POST("App/Order/makeOrder")
    Observable<BaseBean<Order>> makeOrder(@Field("money") String money,
                                          @Field("order_sn") String order_sn,
                                          @Field("curid") String curid,
                                          @Field("catid") String catid,
                                          @Field("pay_method") String pay_method,
                                          @Field("is_hot_price") String is_hot_price,
                                          @Field("is_coin") String is_coin,
                                          @Field("need_invoice") String need_invoice,
                                          @Field("invoice") String invoice,
                                          @Field("referee") String referee,
                                          @Field("referee_name") String referee_name,
                                          @Field("referee_phone") String referee_phone,
                                          @Field("classid") String classid,
                                          @Field("name") String name,
                                          @Field("phone") String phone);


    /**
     * @param order_sn
     * @param name
     * @param phone
     */
    @FormUrlEncoded
    @POST("App/Order/confirmPay")
    Observable<BaseBean<Order>> confirmPay(@Field("order_sn") String order_sn,
                                           @Field("name") String name,
                                           @Field("phone") String phone);
}
