/*
 * Collects invoice choices for an order and hands them back to the calling screen as a
 * RequestInvoiceParam. Three selector groups feed one click handler: the medium (none, paper or
 * electronic), the kind for paper (common or special), and the header (person or company). Each
 * click records a code in a field and toggles which input panels are shown. An incoming param is
 * replayed through simulated clicks to restore the form. The confirm button checks only the fields
 * the chosen combination needs, then sets the result and finishes.
 */
package com.rj.sdhs.ui.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityInvoiceBinding;
import com.rj.sdhs.ui.order.model.RequestInvoiceParam;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class InvoiceActivity extends BaseActivity<RxPresenter, ActivityInvoiceBinding> implements View.OnClickListener {
    /**
     * Used as the result code on every path that saves. The caller receives the param as an extra
     * under resultKey, the same key initialize reads a previous selection from, so the data can
     * round-trip.
     */
    public static int resultCode = 10000;
    public static String resultKey = "invoice";

    /**
     * Medium code, copied into RequestInvoiceParam.texture on submit. It starts at "1", but
     * initialize always overwrites it, because handData and the else branch each end in one of the
     * three medium clicks.
     */
    private String textType = "1";//发票类型： 0不开发票，1纸质发票，2电子发票
    /**
     * Kind code, read on submit and by tv_paper when it decides whether llHeader shows. It keeps
     * its last value while the medium is electronic or none.
     */
    private String type = "1";//普票,专票 // 1-普票，2-专票
    /**
     * Header code; null until tvPerson or tvCompany is clicked. A null value makes submit show the
     * completion prompt for paper common and for electronic invoices.
     */
    private String title;//发票抬头  1-个人，2-单位
    private String company;//单位名称
    private String duty_paragraph;//税号
    private String phone;//注册电话/手机
    private String bank;//开户行
    private String account;//账户
    private String email;//电子邮箱

    /**
     * Object returned to the caller, replaced by the incoming param when one exists. Fields this
     * screen does not assign on the chosen path keep their earlier values, for example bank
     * details after switching from special to common.
     */
    private RequestInvoiceParam mInvoiceParam = new RequestInvoiceParam();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_invoice;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("发票信息")
                .build(this);


    }

    @Override
    protected void initialize() {
        initText();
        // Listeners must be attached before the incoming param is replayed below, because handData
        // relies on performClick reaching onClick.
        binding.tvNone.setOnClickListener(this);
        binding.tvPaper.setOnClickListener(this);
        binding.tvElectronics.setOnClickListener(this);
        binding.tvCommon.setOnClickListener(this);
        binding.tvSpecial.setOnClickListener(this);
        binding.tvPerson.setOnClickListener(this);
        binding.tvCompany.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);

        RequestInvoiceParam requestInvoiceParam = (RequestInvoiceParam) getIntent().getSerializableExtra(resultKey);

        if (requestInvoiceParam != null) {
            mInvoiceParam = requestInvoiceParam;
            handData(requestInvoiceParam);

        } else {
            // With no prior selection the form starts at no invoice, with every detail panel
            // hidden.
            binding.tvNone.performClick();
        }

    }

    /**
     * Restores the form in a fixed order: medium, then kind, then header. The kind click must
     * follow the paper click, because tv_paper sets llHeader from the current type field, which
     * still holds its default here; tv_special then hides it again. Company and tax number go into
     * the special panel's fields here and into the company header's fields below, because the
     * param holds only one company and one duty_paragraph.
     */
    private void handData(RequestInvoiceParam requestInvoiceParam) {
        if (TextUtils.equals(requestInvoiceParam.texture, "1")) {
            binding.tvPaper.performClick();
            if (TextUtils.equals(requestInvoiceParam.type, "1")) {
                binding.tvCommon.performClick();
            } else if (TextUtils.equals(requestInvoiceParam.type, "2")) {
                binding.tvSpecial.performClick();

                if (!TextUtils.isEmpty(requestInvoiceParam.company)) {
                    binding.etIncrementCompany.setText(requestInvoiceParam.company);
                    // Places the cursor after the restored text; only the two company fields get
                    // this.
                    binding.etIncrementCompany.setSelection(requestInvoiceParam.company.length());
                }
                if (!TextUtils.isEmpty(requestInvoiceParam.duty_paragraph)) {
                    binding.etTaxNumber.setText(requestInvoiceParam.duty_paragraph);
                }

                if (!TextUtils.isEmpty(requestInvoiceParam.address)) {
                    binding.etAddress.setText(requestInvoiceParam.address);
                }
                if (!TextUtils.isEmpty(requestInvoiceParam.phone)) {
                    binding.etRegisterPhone.setText(requestInvoiceParam.phone);
                }
                if (!TextUtils.isEmpty(requestInvoiceParam.bank)) {
                    binding.etBank.setText(requestInvoiceParam.bank);
                }
                if (!TextUtils.isEmpty(requestInvoiceParam.account)) {
                    binding.etBankAccount.setText(requestInvoiceParam.account);
                }
            }
        } else if (TextUtils.equals(requestInvoiceParam.texture, "2")) {
            binding.tvElectronics.performClick();


            // For electronic invoices, phone and email hold the taker's contact. The same phone
            // field holds the registered phone for special paper invoices.
            if (!TextUtils.isEmpty(requestInvoiceParam.phone)) {
                binding.etTakerPhone.setText(requestInvoiceParam.phone);
            }
            if (!TextUtils.isEmpty(requestInvoiceParam.email)) {
                binding.etTakerMailbox.setText(requestInvoiceParam.email);
            }
        } else {
            // Any other texture, null included, falls back to no invoice.
            binding.tvNone.performClick();
        }


        // Runs whatever the medium is, so a saved header is restored even when the medium is none.
        if (TextUtils.equals(requestInvoiceParam.title, "1")) {
            binding.tvPerson.performClick();
        } else if (TextUtils.equals(requestInvoiceParam.title, "2")) {
            binding.tvCompany.performClick();
            if (!TextUtils.isEmpty(requestInvoiceParam.company)) {
                binding.etCompany.setText(requestInvoiceParam.company);
                binding.etCompany.setSelection(requestInvoiceParam.company.length());
            }
            if (!TextUtils.isEmpty(requestInvoiceParam.duty_paragraph)) {
                binding.etNumber.setText(requestInvoiceParam.duty_paragraph);
            }
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_company:
                title = "2";//发票抬头  1-个人，2-单位
                TextViewUtil.setDrawable(binding.tvCompany, R.mipmap.invoice_selected, 0);
                TextViewUtil.setDrawable(binding.tvPerson, R.mipmap.invoice_unselect, 0);
                binding.etCompany.setVisibility(View.VISIBLE);
                binding.etNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:  //保存并返回
                submitInvoiceInfo();
                break;
            case R.id.tv_paper:
                textType = "1";//发票类型： 0不开发票，1纸质发票，2电子发票
                setTvAttr1(binding.tvPaper);  //控制 纸质发票 电子发票 不开发票 样式相同
                binding.llPaper.setVisibility(View.VISIBLE);
                binding.llTakerInfo.setVisibility(View.GONE);
                // Special invoices take company data in llIncrement, so the header choice stays
                // hidden while the kind is "2".
                if (TextUtils.equals("2", type)) {
                    binding.llHeader.setVisibility(View.GONE);
                } else {
                    binding.llHeader.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_electronics:
                textType = "2";//发票类型： 0不开发票，1纸质发票，2电子发票
                setTvAttr1(binding.tvElectronics);  //控制 纸质发票 电子发票 不开发票 样式相同
                binding.llPaper.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.VISIBLE);
                binding.llTakerInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_none:
                textType = "0";//发票类型： 0不开发票，1纸质发票，2电子发票
                setTvAttr1(binding.tvNone);
                binding.llPaper.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.GONE);
                binding.llTakerInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_common:
                type = "1"; //普票,专票 // 1-普票，2-专票
                setTvAttr2(binding.tvCommon); //控制  普票 专票 样式相同
                binding.llIncrement.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_special:
                type = "2"; //普票,专票 // 1-普票，2-专票
                setTvAttr2(binding.tvSpecial); //控制  普票 专票 样式相同
                binding.llIncrement.setVisibility(View.VISIBLE);
                binding.llHeader.setVisibility(View.GONE);
                break;
            case R.id.tv_person:
                title = "1"; //抬头 1-个人  2-单位
                TextViewUtil.setDrawable(binding.tvPerson, R.mipmap.invoice_selected, 0);
                TextViewUtil.setDrawable(binding.tvCompany, R.mipmap.invoice_unselect, 0);
                binding.etCompany.setVisibility(View.GONE);
                binding.etNumber.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Branches on medium, then kind, then header. It stops at the first empty required field with
     * a toast and leaves the screen open. texture is written before any branch, so it is set on
     * every path.
     */
    private void submitInvoiceInfo() {
        mInvoiceParam.texture = textType;
        if (TextUtils.equals(textType, "0")) {
            // For no invoice, the extra under resultKey is a new empty Intent, so the caller
            // receives no RequestInvoiceParam on this path.
            setResult(resultCode, getIntent().putExtra(resultKey, new Intent()));
            finish();
        } else if (TextUtils.equals(textType, "1")) {
            mInvoiceParam.type = type;

            if (TextUtils.equals(type, "1")) {
                mInvoiceParam.title = title;
                // A person header needs no further input. Title is compared by equality, so a null
                // title reaches the final else.
                if (TextUtils.equals(title, "1")) {
                    setResult(resultCode, getIntent().putExtra(resultKey, mInvoiceParam));
                    finish();
                } else if (TextUtils.equals(title, "2")) {
                    // Emptiness is tested on the raw text but the stored values are trimmed.
                    // Whitespace-only input passes the check and is saved as an empty string.
                    if (TextUtils.isEmpty(binding.etCompany.getText().toString())) {
                        ToastUtil.s("请输入公司名称");
                    } else if (TextUtils.isEmpty(binding.etNumber.getText().toString())) {
                        ToastUtil.s("请输入税号");
                    } else {
                        mInvoiceParam.company = binding.etCompany.getText().toString().trim();
                        mInvoiceParam.duty_paragraph = binding.etNumber.getText().toString().trim();
                        setResult(resultCode, getIntent().putExtra(resultKey, mInvoiceParam));
                        finish();
                    }
                } else {
                    ToastUtil.s("请完善发票信息");
                }
            } else if (TextUtils.equals(type, "2")) {
                // handIncrementInfo writes the special fields into mInvoiceParam only when all are
                // filled. Title is not assigned on this path.
                if (handIncrementInfo()) {
                    setResult(resultCode, getIntent().putExtra(resultKey, mInvoiceParam));
                    finish();
                }

            }


        } else if (TextUtils.equals(textType, "2")) {
            // Electronic invoices require a header choice before any field is checked.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.s("请完善发票信息");
            } else {
                mInvoiceParam.title = title;
                if (TextUtils.equals(title, "1")) {
                    // With a person header, taker phone and email are copied without an emptiness
                    // check.
                    mInvoiceParam.phone = binding.etTakerPhone.getText().toString().trim();
                    mInvoiceParam.email = binding.etTakerMailbox.getText().toString().trim();
                    setResult(resultCode, getIntent().putExtra(resultKey, mInvoiceParam));
                    finish();
                } else {
                    // A company header requires all four fields, checked in this order; the toast
                    // names the first empty one.
                    if (TextUtils.isEmpty(binding.etCompany.getText().toString())) {
                        ToastUtil.s("请输入公司名称");
                    } else if (TextUtils.isEmpty(binding.etNumber.getText().toString())) {
                        ToastUtil.s("请输入税号");
                    } else if (TextUtils.isEmpty(binding.etTakerPhone.getText().toString())) {
                        ToastUtil.s("请输入收票人手机");
                    } else if (TextUtils.isEmpty(binding.etTakerMailbox.getText().toString())) {
                        ToastUtil.s("请输入收票人邮箱");
                    } else {
                        mInvoiceParam.duty_paragraph = binding.etNumber.getText().toString().trim();
                        mInvoiceParam.company = binding.etCompany.getText().toString().trim();
                        mInvoiceParam.phone = binding.etTakerPhone.getText().toString().trim();
                        mInvoiceParam.email = binding.etTakerMailbox.getText().toString().trim();
                        setResult(resultCode, getIntent().putExtra(resultKey, mInvoiceParam));
                        finish();
                    }
                }

            }

        }

    }

    /**
     * Returns true only when all six fields of the special panel are non-empty, after copying them
     * trimmed into mInvoiceParam. On the first empty field it shows a toast and returns false,
     * leaving the param unchanged.
     */
    private boolean handIncrementInfo() {
        if (TextUtils.isEmpty(binding.etIncrementCompany.getText().toString())) {
            ToastUtil.s("请填写企业名称");
        } else if (TextUtils.isEmpty(binding.etTaxNumber.getText().toString())) {
            ToastUtil.s("请填写税号");
        } else if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            ToastUtil.s("请填写注册地址");
        } else if (TextUtils.isEmpty(binding.etRegisterPhone.getText().toString())) {
            ToastUtil.s("请填写注册电话");
        } else if (TextUtils.isEmpty(binding.etBank.getText().toString())) {
            ToastUtil.s("请填写开户行");
        } else if (TextUtils.isEmpty(binding.etBankAccount.getText().toString())) {
            ToastUtil.s("请填写账号");
        } else {
            mInvoiceParam.company = binding.etIncrementCompany.getText().toString().trim();
            mInvoiceParam.duty_paragraph = binding.etTaxNumber.getText().toString().trim();
            mInvoiceParam.address = binding.etAddress.getText().toString().trim();
            mInvoiceParam.phone = binding.etRegisterPhone.getText().toString().trim();
            mInvoiceParam.bank = binding.etBank.getText().toString().trim();
            mInvoiceParam.account = binding.etBankAccount.getText().toString().trim();
            return true;
        }
        return false;
    }

    /**
     * Resets all three medium buttons to the unselected color and background, then highlights the
     * given one. Whichever button is passed, exactly one ends up highlighted.
     */
    private void setTvAttr1(TextView tv) {
        binding.tvPaper.setTextColor(CompatUtil.getColor(this, R.color.g666666));
        binding.tvElectronics.setTextColor(CompatUtil.getColor(this, R.color.g666666));
        binding.tvNone.setTextColor(CompatUtil.getColor(this, R.color.g666666));
        binding.tvPaper.setBackgroundResource(R.drawable.drawable_black_r8);
        binding.tvElectronics.setBackgroundResource(R.drawable.drawable_black_r8);
        binding.tvNone.setBackgroundResource(R.drawable.drawable_black_r8);
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        tv.setBackgroundResource(R.drawable.drawable_class_select);
    }

    /**
     * Same reset-then-highlight pattern as setTvAttr1, for the two kind buttons.
     */
    private void setTvAttr2(TextView tv) {
        binding.tvCommon.setTextColor(CompatUtil.getColor(this, R.color.g666666));
        binding.tvSpecial.setTextColor(CompatUtil.getColor(this, R.color.g666666));
        binding.tvCommon.setBackgroundResource(R.drawable.drawable_black_r8);
        binding.tvSpecial.setBackgroundResource(R.drawable.drawable_black_r8);
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        tv.setBackgroundResource(R.drawable.drawable_class_select);
    }

    /**
     * Passes the range 0 to 1 and the highlight color for each of the six labels.
     */
    private void initText() {
        TextViewUtil.setColor(binding.tv1, 0, 1, R.color.da0023);
        TextViewUtil.setColor(binding.tv2, 0, 1, R.color.da0023);
        TextViewUtil.setColor(binding.tv3, 0, 1, R.color.da0023);
        TextViewUtil.setColor(binding.tv4, 0, 1, R.color.da0023);
        TextViewUtil.setColor(binding.tv5, 0, 1, R.color.da0023);
        TextViewUtil.setColor(binding.tv6, 0, 1, R.color.da0023);
    }

}
