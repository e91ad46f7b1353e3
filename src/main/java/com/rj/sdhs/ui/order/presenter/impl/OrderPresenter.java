/*
 * Sends each order request through the order service from RetrofitManager, runs the reply through
 * a NetworkTransformerHelper built on the view, and hands the result back to that view. Every
 * method starts its own subscription and returns at once, and codes 1 to 8 mark the requests in
 * the order they appear. Only the pre-build request reports errors through fail with its code; the
 * others pass the bare throwable to showError.
 */
package com.rj.sdhs.ui.order.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.order.presenter.IOrderPresenter;

// The first argument of success/fail tells the view which request answered.
public class OrderPresenter extends ToolPresenter implements IOrderPresenter {
    @Override
    public void preBuildCurOrder (String catId, String classId, String cId) {
        // Failure also carries code 1, so the view can match both outcomes of this call.
        RetrofitManager.getOrderService().preBuildCurOrder(catId, classId, cId).compose(new NetworkTransformerHelper<>(mView)).subscribe(preBuildCurOrderBean -> {
            mView.success(1,preBuildCurOrderBean);
        }, throwable -> {
            mView.fail(1,throwable);
        });

    }

    @Override
    public void makeOrder (String money, String orderSn, String cuId, String catId, String payMethod, String is_hot_price, String is_coin, String need_invoice, String invoice,String referee,String refereeName,String referee_Phone,String classId,String name,String phone) {
        // Fifteen strings go to the service in this exact order, so swapping two of them still
        // compiles but sends the wrong values.
        RetrofitManager.getOrderService().makeOrder(money,orderSn,cuId,catId,payMethod,is_hot_price,is_coin,need_invoice,invoice,referee,refereeName,referee_Phone,classId,name,phone).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(2,o);
        },mView::showError);
    }

    @Override
    public void orderPay(String id, String money, String pay_type) {
        RetrofitManager.getOrderService().orderPay(id,money,pay_type).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(3,o);
        },mView::showError);
    }

    @Override
    public void orderList(int type, int page, int pageSize) {
        // Page and page size go to the service unchecked.
        RetrofitManager.getOrderService().orderList(type,page,pageSize).compose(new NetworkTransformerHelper<>(mView)).subscribe(
                o -> {
                    mView.success(4,o);
                },
                mView::showError
        );
    }

    @Override
    public void pending(String id) {
        RetrofitManager.getOrderService().pending(id).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(5,o);
        },mView::showError);
    }

    @Override
    public void orderInfo(String orderSn) {
        RetrofitManager.getOrderService().orderInfo(orderSn).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(6,o);
        },mView::showError);
    }

    @Override
    public void confirmPay(String orderSn,String name,String phone) {
        // Confirmation answers with code 7, apart from code 3 for orderPay, so a view that issues
        // both can tell them apart.
        RetrofitManager.getOrderService().confirmPay(orderSn,name,phone).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(7,o);
        },mView::showError);
    }

    @Override
    public void orderCancel(String orderSn) {
        // Cancellation uses code 8, the highest code this presenter sends.
        RetrofitManager.getOrderService().orderCancel(orderSn).compose(new NetworkTransformerHelper<>(mView)).subscribe(o -> {
            mView.success(8,o);
        },mView::showError);
    }
}
