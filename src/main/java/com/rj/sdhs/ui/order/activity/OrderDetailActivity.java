/*
 * Shows the details of one order, loaded by the "id" intent extra, and lets an unpaid online order
 * go on to payment. Each onResume asks OrderPresenter for the order, and the presenter answers
 * through success(): type 6 carries an OrderInfo, which fills the thumbnail, status, price,
 * student info and invoice sections. Type 7 carries the Order returned after confirmPay and opens
 * PayActivity. The invoice rows are inflated and appended once per activity instance, guarded by
 * isFirst.
 */
package com.rj.sdhs.ui.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityOrderDetailBinding;
import com.rj.sdhs.ui.course.activity.EdpDetailActivity;
import com.rj.sdhs.ui.course.activity.OnlineCourseDetailActivity;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.OrderInfo;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.io.Serializable;

/**
 * Presenter results arrive through the IPresenter callbacks success and fail, keyed by an int type
 * code; binding is the generated view binding for R.layout.activity_order_detail.
 */
public class OrderDetailActivity extends BaseActivity<OrderPresenter, ActivityOrderDetailBinding> implements IPresenter {
    /**
     * Set to true only when an unpaid online order needs student remarks; the pay button listener
     * reads it to decide whether the name and phone fields must be filled. Nothing in this class
     * sets it back to false.
     */
    private boolean needRemark;
    /**
     * onResume reloads the order every time the screen returns, and the invoice rows are added
     * with addView. This flag limits that to the first load, so a second resume does not append a
     * second copy of every row.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("订单详情")
                .build(this);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the return from PayActivity or a course detail screen, so
        // status and price reflect the latest server state.
        mPresenter.orderInfo(getIntent().getStringExtra("id"));
    }

    @Override
    public void success(int type, Object object) {
        // Only codes 6 and 7 are handled; any other type is ignored.
        switch (type) {
            // order details loaded
            case 6:
                // Class.cast throws ClassCastException if the presenter passes anything other than
                // an OrderInfo for code 6.
                OrderInfo info = OrderInfo.class.cast(object);
                final OrderInfo OrderInfo = info;
                String url;
                // A catid of 4 uses thumb exactly as received; every other category passes it
                // through ResponseUtils.getImageUrlPath first.
                if (OrderInfo.catid == 4) {
                    url = OrderInfo.thumb;
                } else {
                    url = ResponseUtils.getImageUrlPath(OrderInfo.thumb);
                }
                GlideUtil.show(this, url, binding.ivThumb);
                // Tapping the thumbnail opens the detail screen matching catid, passing curid as
                // "id". Values 1 to 4 each map to one screen; any other catid makes the tap do
                // nothing.
                binding.ivThumb.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", OrderInfo.curid);
                    if (OrderInfo.catid == 1) {
                        IntentUtil.startActivityWithBundle(this, ProjectDetailActivity.class, bundle, false);
                    } else if (OrderInfo.catid == 2) {
                        IntentUtil.startActivityWithBundle(this, SeminarCourseDetailActivity.class, bundle, false);
                    } else if (OrderInfo.catid == 3) {
                        IntentUtil.startActivityWithBundle(this, EdpDetailActivity.class, bundle, false);
                    } else if (OrderInfo.catid == 4) {
                        IntentUtil.startActivityWithBundle(this, OnlineCourseDetailActivity.class, bundle, false);
                    }
                });
                binding.tvClass.setText(OrderInfo.name);
                // All optional sections are hidden first so each reload starts from the same
                // baseline. For example, if the order went from status 0 to 1 while the user was
                // paying, the pay bar shown on the earlier load disappears.
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutRemark.setVisibility(View.GONE);
                binding.etRemarkName.setVisibility(View.GONE);
                binding.etRemakPhone.setVisibility(View.GONE);
                // Status 0 is the pending state. The bottom pay bar appears only when pay_method
                // is 1, so an unpaid offline order shows its status and price but gives no way to
                // pay here.
                if (OrderInfo.status == 0) {
                    if (OrderInfo.pay_method == 1) {
                        binding.layoutBottom.setVisibility(View.VISIBLE);
                        if (OrderInfo.need_remarks == 1) {
                            binding.layoutRemark.setVisibility(View.VISIBLE);
                            binding.etRemarkName.setVisibility(View.VISIBLE);
                            binding.etRemakPhone.setVisibility(View.VISIBLE);
                            needRemark = true;
                            // The tip is three coloured spans, starting with a red asterisk that
                            // marks the student info as required before paying.
                            TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("*", R.color.da0023, 15);
                            TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText("上课学员信息", R.color.g323232, 15);
                            TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText("(该班级上课学员信息)", R.color.g646464, 15);
                            TextViewUtil.setColorfulTextView(binding.tvTip, colorfulText1, colorfulText2, colorfulText3);
                            binding.layoutRemark.setVisibility(View.VISIBLE);
                            // Values saved earlier are prefilled into the editable fields, so the
                            // user can correct them rather than retype them.
                            if (OrderInfo.remarks != null) {
                                binding.etRemarkName.setText(OrderInfo.remarks.name);
                                binding.etRemakPhone.setText(OrderInfo.remarks.phone);
                            }
                        }
                    }
                    binding.tvStatus.setText("待支付");
                    // The total reads as a label followed by "¥" and the price. When is_coin is 0,
                    // the price block further down runs later and replaces this text.
                    TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText("待支付: ", R.color.g999999, 15);
                    TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("¥" + OrderInfo.price, R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice, colorfulText, colorfulText1);
                    // The listener keeps a reference to this load's OrderInfo, so confirmPay
                    // always uses the order_sn from the most recent response that built the bar.
                    binding.tvPay.setOnClickListener(v -> {
                        // The name is checked before the phone, so only one prompt shows per tap.
                        // Emptiness is tested on the trimmed text, and the trimmed values are what
                        // is sent.
                        if (needRemark){
                            if (TextUtils.isEmpty(binding.etRemarkName.getText().toString().trim())){
                                ToastUtil.s("请填写上课学员姓名");
                            }else if (TextUtils.isEmpty(binding.etRemakPhone.getText().toString().trim())){
                                ToastUtil.s("请填写上课学员电话");
                            }else {
                                mPresenter.confirmPay(OrderInfo.order_sn, binding.etRemarkName.getText().toString().trim(), binding.etRemakPhone.getText().toString().trim());
                            }

                        } else {
                            // Orders that need no student info send null for both name and phone.
                            mPresenter.confirmPay(OrderInfo.order_sn, null, null);
                        }
                    });
                } else if (OrderInfo.status == 1) {
                    binding.tvStatus.setText("已完成");
                    // For a completed order the saved remarks appear in read-only text views, not
                    // the edit fields. The tip drops the required-field asterisk.
                    if (OrderInfo.remarks != null) {
                        binding.layoutRemark.setVisibility(View.VISIBLE);
                        binding.tvRemarkName.setVisibility(View.VISIBLE);
                        binding.tvRemakPhone.setVisibility(View.VISIBLE);
                        TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText("上课学员信息", R.color.g323232, 15);
                        TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText("(该班级上课学员信息)", R.color.g646464, 15);
                        TextViewUtil.setColorfulTextView(binding.tvTip, colorfulText2, colorfulText3);
                        binding.tvRemarkName.setText(OrderInfo.remarks.name);
                        binding.tvRemakPhone.setText(OrderInfo.remarks.phone);
                    }

                }
                // is_coin picks the price format: 0 shows the free label in both price views. 1
                // appends the coin unit, so a price of 99 shows "99学币". Any other value shows
                // "¥99". tvTotalPrice is only overwritten in the free case.
                if (OrderInfo.is_coin == 0) {
                    binding.tvPrice.setText("免费");
                    binding.tvTotalPrice.setText("免费");
                } else {
                    if (OrderInfo.is_coin == 1) {
                        binding.tvPrice.setText(OrderInfo.price + "学币");
                    } else {
                        binding.tvPrice.setText("¥" + OrderInfo.price);
                    }
                }

                binding.tvOrderId.setText(OrderInfo.order_sn);
                // add_time is formatted by ResponseUtils.stampToDate using the given pattern.
                binding.tvOrderTime.setText(ResponseUtils.stampToDate(OrderInfo.add_time, "yyyy-MM-dd HH:mm:ss"));
                if (OrderInfo.pay_method == 1) {
                    binding.tvPayWay.setText("线上支付");
                } else {
                    binding.tvPayWay.setText("线下支付");
                }
                if (isFirst) {
                    isFirst = false;
                    // When need_invoice is 0, a single row with the value "待定" is added. The break
                    // leaves the whole switch, which skips handInvoice.
                    if (OrderInfo.need_invoice == 0) {
                        View textureLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                        TextView tvTexture = (TextView) textureLayout.findViewById(R.id.tv_label);
                        TextView tvTextureValue = (TextView) textureLayout.findViewById(R.id.tv_value);
                        tvTexture.setText("发票信息");
                        binding.layoutInvoice.addView(textureLayout);
                        tvTextureValue.setText("待定");
                        break;
                    }
                    // Any need_invoice value other than 0 builds the full invoice section from the
                    // invoice bean.
                    handInvoice(OrderInfo.invoice);
                }
                break;
            // payment confirmed, continue to the pay screen
            case 7:
                Bundle bundle = new Bundle();
                // The Order is passed as a Serializable extra under "bean", with "c_type" set to
                // "OnLine", so PayActivity can tell how it was reached. The cast fails with
                // ClassCastException if the payload is not an Order.
                bundle.putSerializable("bean", (Serializable) Order.class.cast(object));
                bundle.putString("c_type", "OnLine");
                IntentUtil.startActivityWithBundle(this, PayActivity.class, bundle, false);
                break;
        }

    }

    /**
     * A failed request of either type leaves the screen as it was; nothing is shown to the user
     * here.
     */
    @Override
    public void fail(int type, Object object) {

    }

    /**
     * Builds the invoice section as label/value rows, each inflated from
     * R.layout.layout_invoice_for_label and appended to layoutInvoice. The order of the addView
     * calls is the display order. Row counts: paper with type 1 and title 1 gives 3 rows; paper
     * with type 1 and another title gives 5; paper with any other type gives 8; electronic gives 4
     * for title 1 and 6 otherwise.
     */
    private void handInvoice(OrderInfo.InvoiceBean invoice) {
        View textureLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
        TextView tvTexture = (TextView) textureLayout.findViewById(R.id.tv_label);
        TextView tvTextureValue = (TextView) textureLayout.findViewById(R.id.tv_value);
        tvTexture.setText("发票信息");
        // The texture row is always first; its value is filled in by the branch below.
        binding.layoutInvoice.addView(textureLayout);
        // A texture of 1 means paper. Every other value falls through to the electronic branch at
        // the end.
        if (invoice.texture == 1) {
            tvTextureValue.setText("纸质发票");
            View typeLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
            TextView tvType = (TextView) typeLayout.findViewById(R.id.tv_label);
            TextView tvTypeValue = (TextView) typeLayout.findViewById(R.id.tv_value);
            binding.layoutInvoice.addView(typeLayout);
            tvType.setText("发票类型");
            // A type of 1 is the ordinary invoice. Any other value is shown as the special VAT
            // invoice with full company banking details.
            if (invoice.type == 1) {
                tvTypeValue.setText("普通发票");
                View titleLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvTitle = (TextView) titleLayout.findViewById(R.id.tv_label);
                TextView tvTitleValue = (TextView) titleLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(titleLayout);
                tvTitle.setText("发票抬头");
                // A title of 1 means a personal invoice and stops after the title row. Any other
                // value is treated as a company and adds tax number and company name rows, in that
                // order.
                if (invoice.title == 1) {
                    tvTitleValue.setText("个人");
                } else {
                    tvTitleValue.setText("单位");

                    View numberLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                    TextView tvNumber = (TextView) numberLayout.findViewById(R.id.tv_label);
                    TextView tvNumberValue = (TextView) numberLayout.findViewById(R.id.tv_value);
                    binding.layoutInvoice.addView(numberLayout);
                    tvNumber.setText("税号");
                    tvNumberValue.setText(invoice.duty_paragraph);

                    View companyLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                    TextView tvCompany = (TextView) companyLayout.findViewById(R.id.tv_label);
                    TextView tvCompanyValue = (TextView) companyLayout.findViewById(R.id.tv_value);
                    binding.layoutInvoice.addView(companyLayout);
                    tvCompany.setText("公司名称");
                    tvCompanyValue.setText(invoice.company);
                }

            } else {
                // The VAT branch has no title row. Its six detail rows appear in this order:
                // company, tax number, registered address, registered phone, bank, account.
                tvTypeValue.setText("增值税专用发票");
                View companyLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvCompany = (TextView) companyLayout.findViewById(R.id.tv_label);
                TextView tvCompanyValue = (TextView) companyLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(companyLayout);
                tvCompany.setText("企业名称");
                tvCompanyValue.setText(invoice.company);

                View numberLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvNumber = (TextView) numberLayout.findViewById(R.id.tv_label);
                TextView tvNumberValue = (TextView) numberLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(numberLayout);
                tvNumber.setText("税号");
                tvNumberValue.setText(invoice.duty_paragraph);

                View addressLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvAddress = (TextView) addressLayout.findViewById(R.id.tv_label);
                TextView tvAddressValue = (TextView) addressLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(addressLayout);
                tvAddress.setText("注册地址");
                tvAddressValue.setText(invoice.address);

                View phoneLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvPhone = (TextView) phoneLayout.findViewById(R.id.tv_label);
                TextView tvPhoneValue = (TextView) phoneLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(phoneLayout);
                tvPhone.setText("注册电话");
                tvPhoneValue.setText(invoice.phone);

                View bankLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvBank = (TextView) bankLayout.findViewById(R.id.tv_label);
                TextView tvBankValue = (TextView) bankLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(bankLayout);
                tvBank.setText("开户行");
                tvBankValue.setText(invoice.bank);

                View accountLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvAccount = (TextView) accountLayout.findViewById(R.id.tv_label);
                TextView tvAccountValue = (TextView) accountLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(accountLayout);
                tvAccount.setText("账号");
                tvAccountValue.setText(invoice.account);
            }

        } else {
            // The electronic invoice has no type row; it goes straight to the title.
            tvTextureValue.setText("电子发票");

            View titleLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
            TextView tvTitle = (TextView) titleLayout.findViewById(R.id.tv_label);
            TextView tvTitleValue = (TextView) titleLayout.findViewById(R.id.tv_value);
            binding.layoutInvoice.addView(titleLayout);
            tvTitle.setText("发票抬头");
            if (invoice.title == 1) {
                tvTitleValue.setText("个人");
            } else {
                tvTitleValue.setText("单位");

                // Here the company case lists the tax number before the company name, the same
                // order as the paper ordinary invoice. The company label text differs from the
                // paper branches.
                View numberLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvNumber = (TextView) numberLayout.findViewById(R.id.tv_label);
                TextView tvNumberValue = (TextView) numberLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(numberLayout);
                tvNumber.setText("税号");
                tvNumberValue.setText(invoice.duty_paragraph);

                View companyLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
                TextView tvCompany = (TextView) companyLayout.findViewById(R.id.tv_label);
                TextView tvCompanyValue = (TextView) companyLayout.findViewById(R.id.tv_value);
                binding.layoutInvoice.addView(companyLayout);
                tvCompany.setText("单位名称");
                tvCompanyValue.setText(invoice.company);
            }

            // The recipient phone and email rows are added after the title rows for both personal
            // and company electronic invoices.
            View phoneLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
            TextView tvPhone = (TextView) phoneLayout.findViewById(R.id.tv_label);
            TextView tvPhoneValue = (TextView) phoneLayout.findViewById(R.id.tv_value);
            binding.layoutInvoice.addView(phoneLayout);
            tvPhone.setText("收票人手机");
            tvPhoneValue.setText(invoice.phone);

            View mailBoxLayout = View.inflate(this, R.layout.layout_invoice_for_label, null);
            TextView tvMailBox = (TextView) mailBoxLayout.findViewById(R.id.tv_label);
            TextView tvMailBoxValue = (TextView) mailBoxLayout.findViewById(R.id.tv_value);
            binding.layoutInvoice.addView(mailBoxLayout);
            tvMailBox.setText("收票人邮箱");
            tvMailBoxValue.setText(invoice.email);
        }
    }
}
