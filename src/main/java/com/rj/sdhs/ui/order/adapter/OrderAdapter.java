/*
 * Binds each order row: it picks the image URL by category, fills in the name and price, then sets
 * up the cancel and pay buttons from the order's status ("0" awaiting payment, "1" paid) and
 * pay_method (1 online, 2 offline). Taps on those buttons go to the PayListener given through
 * setPayListener. Later text writes overwrite earlier ones: tv_course_name gets the name, then a
 * payment-method label, then "免费" when is_coin is 0.
 */
package com.rj.sdhs.ui.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.ui.order.model.CreatedOrder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<CreatedOrder.ListBean, BaseViewHolder> {
    /**
     * The click lambdas below call this directly, so setPayListener must run before any cancel or
     * pay button is tapped.
     */
    private PayListener mPayListener;

    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<CreatedOrder.ListBean> data) {
        super(layoutResId, data);
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatedOrder.ListBean item) {
        //分类4直接使用thumb地址
        String url;
        // A null catid does not equal "4", so it takes the getImageUrlPath branch.
        if (TextUtils.equals("4", item.catid)) {
            url = item.thumb;
        } else {
            url = ResponseUtils.getImageUrlPath(item.thumb);
        }
        GlideUtil.show(mContext, url, (ImageView) helper.getView(R.id.iv_picture));

        // tv_class keeps the order name, while tv_course_name is usually replaced further down.
        // The price gets a yuan prefix, e.g. money "99" shows "¥99".
        helper.setText(R.id.tv_course_name, item.name)
                .setText(R.id.tv_class, item.name)
                .setText(R.id.tv_price, "¥" + item.money);

        TextView tvCancel = helper.getView(R.id.tv_cancel);
        // Only statuses "0" and "1" change the tip and the cancel button here.
        if (TextUtils.equals(item.status, "0")) {//待付款
            helper.setText(R.id.tv_order_tip, "待付款");
            tvCancel.setVisibility(View.VISIBLE);
            // getLayoutPosition is read at click time, so the fragment gets the row's current
            // position and can remove that row after the cancel succeeds.
            tvCancel.setOnClickListener(view -> mPayListener.onCancelOrder(item.order_sn, helper.getLayoutPosition()));
        } else if (TextUtils.equals(item.status, "1")) {//已付款
            helper.setText(R.id.tv_order_tip, "已付款");
            tvCancel.setVisibility(View.INVISIBLE);
        }

        TextView tvPay = helper.getView(R.id.tv_pay);
        // The listener is set on every row, but the setEnabled(false) calls below keep a disabled
        // button from delivering the click.
        tvPay.setOnClickListener(view -> mPayListener.onClickPay(item.id));
        // An offline pending order hides the pay button. An online pending one shows an enabled
        // "去支付" in white. A paid order of either kind shows a disabled "已付款" in dark text.
        if (item.pay_method == 2) {//线下缴费
            helper.setText(R.id.tv_course_name, "线下缴费");
            if (TextUtils.equals(item.status, "0")) {//待付款
                tvPay.setVisibility(View.INVISIBLE);
                tvPay.setEnabled(false);
            } else if (TextUtils.equals(item.status, "1")) {//已付款
                tvPay.setText("已付款");
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setEnabled(false);
                tvPay.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            }
        } else if (item.pay_method == 1) {//线上缴费
            helper.setText(R.id.tv_course_name, "线上缴费");
            tvPay.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.status, "0")) {//待付款
                tvPay.setText("去支付");
                tvPay.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                tvPay.setEnabled(true);
            } else if (TextUtils.equals(item.status, "1")) {//已付款
                tvPay.setText("已付款");
                tvPay.setEnabled(false);
                tvPay.setTextColor(CompatUtil.getColor(mContext, R.color.g323232));
            }
        }

        // This runs last, so is_coin 0 overrides both the label and the price, e.g. money "0"
        // shows "免费" instead of "¥0".
        if (item.is_coin==0){
            helper.setText(R.id.tv_course_name, "免费");
            helper.setText(R.id.tv_price, "免费");
        }

    }

    /**
     * onClickPay receives the order's id, while onCancelOrder receives its order_sn plus the row
     * position.
     */
    public interface PayListener {
        void onClickPay(String id);

        void onCancelOrder(String orderNumber, int position);
    }
}
