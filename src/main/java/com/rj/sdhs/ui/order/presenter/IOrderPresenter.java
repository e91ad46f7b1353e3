/*
 * Declares the order operations a presenter offers: pre-building and placing an order, paying,
 * listing, detail lookup, confirming payment and cancelling. Each of the eight methods shares its
 * name with an int constant numbered 1 to 8.
 */
package com.rj.sdhs.ui.order.presenter;

public interface IOrderPresenter {

    /**
     * Interface fields are implicitly public static final, so these codes are constants every
     * implementer sees.
     */
    int preBuildCurOrder = 1;
    int makeOrder = 2;
    int orderPay = 3;
    int orderList = 4;
    int pending = 5;
    int orderInfo = 6;
    int confirmPay = 7;
    int orderCancel = 8;

    /**
     * 预生成订单信息
     * @param classId
     * @param curid
     */
    void preBuildCurOrder(String classId, String curid, String catid);

    /**
     * 生成订单信息
     * @param classId
     * @param curid
     */
    void makeOrder(String classId,
                   String curid,
                   String catid,
                   String coid,
                   String name,
                   String phone,
                   String need_invoice,
                   String type,
                   String title,
                   String company,
                   String duty_paragraph,
                   String bank,
                   String account,
                   String address,
                   String need_remarks
                   );

    void orderPay(String classId, String curid, String catid);

    /**
     * Unlike the other calls, paging, status and coin filters are passed as ints.
     */
    void orderList(int page, int status, int isCoin);

    void pending(String order_id);

    void orderInfo(String orderId);

    /**
     * Status and payment method travel as strings here.
     */
    void confirmPay(String order_sn, String status, String paymethod);

    void orderCancel(String order_sn);
}
