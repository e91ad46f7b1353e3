/*
 * Shows the confirmation screen after an order is paid or submitted, filling it from the
 * serialized Order passed under "bean" and choosing its wording from the "c_type" extra.
 * setToolbar stores "c_type" in mType, and initialize reads it later, so the toolbar must be built
 * before initialize runs. The one action button depends on order.intact: when it is 1 the button
 * closes any open order screens and returns home, otherwise it opens the sign-up completion flow.
 */
package com.rj.sdhs.ui.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityOrderSubmitSuccessBinding;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.userinfo.activities.ImproveSignUpFirstActivity;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class OrderSubmitSuccessActivity extends BaseActivity<RxPresenter, ActivityOrderSubmitSuccessBinding> {

    /**
     * Only the exact value "OnLine" selects the paid wording; a missing extra gives null, which
     * TextUtils.equals treats as unequal, so the submitted wording is used.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit_success;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mType = getIntent().getStringExtra("c_type");
        String title;
        if (TextUtils.equals(mType, "OnLine")) {
            title = "缴费成功";
        } else {
            title = "提交订单成功";
        }
        return new CommonToolbar.Builder().setTitle(title).build(this);
    }

    @Override
    protected void initialize() {
        if (!TextUtils.equals(mType, "OnLine")) {
            // The tip and flag texts are overwritten only for non-online types; for "OnLine" the
            // layout's own texts stay.
            binding.tvPayTip.setText("待支付金额");
            binding.tvSuccessFlag.setText("提交订单成功");
        }

        Order order = (Order) getIntent().getSerializableExtra("bean");

        binding.tvOrderId.setText(order.order_sn);
        binding.tvCourseName.setText(order.cname);
        binding.tvMoney.setText(order.money);

        // Only intact == 1 gets the return-home button; any other value, including 0, leads to the
        // sign-up completion screen.
        if (order.intact == 1) {
            binding.tvImprove.setText("返回首页");
            binding.tvImprove.setBackgroundResource(R.drawable.drawable_black_r44);
            binding.tvImprove.setOnClickListener(v -> {
                // PrepareOrderActivity and OrderDetailActivity are looked up through AppManager
                // and finished only if found, so neither stays on the stack beneath the home
                // screen.
                Activity activity = AppManager.getInstance().find(PrepareOrderActivity.class);
                if (activity != null) {
                    activity.finish();
                }
                Activity activityDel = AppManager.getInstance().find(OrderDetailActivity.class);
                if (activityDel != null) {
                    activityDel.finish();
                }
                IntentUtil.startActivity(this, MainActivity.class, true);
            });
        } else {
            binding.tvImprove.setText("完善报名信息");
            binding.tvImprove.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // These two string values are the only extras given to ImproveSignUpFirstActivity.
                bundle.putString("id", "2");
                bundle.putString("key_from", "form_order");
                IntentUtil.startActivityWithBundle(getActivity(), ImproveSignUpFirstActivity.class, bundle, true);
            });
        }


    }
}
