/*
 * Lets the user pay for the Order passed under "bean": clicking a method row asks the presenter
 * for payment parameters, which are then handed to PayManager. Each click stores a code in payWay
 * and calls orderPay with the order number, the amount and the same code as a string. The
 * presenter's success callback branches on payWay, so the field must be set before the request
 * goes out. PayManager reports the outcome through payCall, which on success moves on to
 * OrderSubmitSuccessActivity.
 */
package com.rj.sdhs.ui.order.activity;

import android.os.Bundle;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PayManager;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityPayBinding;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.PayParam;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class PayActivity extends BaseActivity<OrderPresenter, ActivityPayBinding> implements IPresenter, PayManager.PayCallListener {

    private Order mOrder;
    private PayManager mPayManager;
    /**
     * Holds the most recent parameters returned by the presenter.
     */
    private PayParam mPayParam;

    // 1 = WeChat, 2 = Alipay, 3 = bank card
    private int payWay = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("支付结算").build(this);
    }

    @Override
    protected void initialize() {

        mOrder = (Order) getIntent().getSerializableExtra("bean");
        // The amount is shown as received with a currency prefix, so "99.00" becomes "¥99.00".
        binding.tvMoney.setText("¥" + mOrder.money);

        // Registering this activity as the listener is what routes PayManager's result into
        // payCall.
        mPayManager = new PayManager(this);
        mPayManager.setPayCallListener(this);

        // Each method row shows a size-15 title line in one color, then a size-14 subtitle in a
        // lighter color, joined by the newline in the first part.
        TextViewUtil.ColorfulText yinlian_1 = TextViewUtil.getColorfulText("银行卡支付\n", R.color.g323232, 15);
        TextViewUtil.ColorfulText yinlian_2 = TextViewUtil.getColorfulText("中国建设银行存蓄卡", R.color.g646464, 14);
        TextViewUtil.setColorfulTextView(binding.tvYinLian, yinlian_1, yinlian_2);

        TextViewUtil.ColorfulText ali_1 = TextViewUtil.getColorfulText("支付宝支付\n", R.color.g323232, 15);
        TextViewUtil.ColorfulText ali_2 = TextViewUtil.getColorfulText("跳转到支付宝支付", R.color.g646464, 14);
        TextViewUtil.setColorfulTextView(binding.tvAli, ali_1, ali_2);

        TextViewUtil.ColorfulText wx_1 = TextViewUtil.getColorfulText("微信支付\n", R.color.g323232, 15);
        TextViewUtil.ColorfulText wx_2 = TextViewUtil.getColorfulText("跳转到微信支付", R.color.g646464, 14);
        TextViewUtil.setColorfulTextView(binding.tvWx, wx_1, wx_2);


        binding.rlYinLian.setOnClickListener(v -> {
            payWay = 3;
            mPresenter.orderPay(mOrder.order_sn, mOrder.money, "3");
        });

        binding.rlAli.setOnClickListener(v -> {
            payWay = 2;
            mPresenter.orderPay(mOrder.order_sn, mOrder.money, "2");
        });

        binding.rlWx.setOnClickListener(v -> {
            payWay = 1;
            mPresenter.orderPay(mOrder.order_sn, mOrder.money, "1");
        });

    }

    @Override
    public void success(int type, Object obj) {
        // obj must be a PayParam, or the cast throws ClassCastException.
        mPayParam = PayParam.class.cast(obj);
        // The branch follows the row clicked last, not the type argument; clicking rlAli sets
        // payWay to 2, so the alipay part of the response is used.
        switch (payWay) {
            case 1:
                // For code 1 alone, the parameters are also stored in the static
                // BaseApp.mPayParam, so code outside this activity can read them.
                BaseApp.mPayParam = mPayParam;
                mPayManager.WxPay(mPayParam.wechat);
                break;
            case 2:
                mPayManager.AliPay(mPayParam.alipay);
                break;
        }
    }


    @Override
    public void fail(int type, Object obj) {

    }


    @Override
    public void payCall(boolean flag) {
        // A failed payment is told, and the user stays on this screen. On success the same
        // Order and the incoming "c_type" are passed on unchanged.
        if (flag) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", mOrder);
            mBundle.putString("c_type", getIntent().getStringExtra("c_type"));
            IntentUtil.startActivityWithBundle(this, OrderSubmitSuccessActivity.class, mBundle, true);
        } else {
            ToastUtil.s("支付失败");
        }
    }

}
