/*
 * Lets the user pick one of two invoice types and enter a tax number, then returns both to the
 * caller. initialize restores the earlier choice from the c_type and invoiceHeader extras. The two
 * type labels toggle common, specially and invoiceType so that at most one type is selected. The
 * toolbar's right-hand action checks that state before sending the launching intent back as the
 * result.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityInvoiceHeadBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * Description： 发票抬头填写
 */

public class InvoiceHeadActivity extends BaseActivity<RxPresenter,ActivityInvoiceHeadBinding> {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_invoice_head;
	}

	@Override
	protected CommonToolbar setToolbar() {
		return new CommonToolbar.Builder()
				.setTitle("发票抬头")
				.showTextRight("完成", v -> {
					if(!common&&!specially){
						ToastUtil.s("请选择发票类型");
					}else if(TextUtils.isEmpty(binding.etNumber.getText().toString().trim())){
						ToastUtil.s("请输入税号");
					}else {
						// The launching intent is reused, so its extras come back too. c_type is
						// overwritten only when a type string is set, and the text returns under
						// "name" with result code 1114.
						final Intent intent = getIntent();
						if(!TextUtils.isEmpty(invoiceType)) {
							intent.putExtra("c_type", invoiceType);
						}
						intent.putExtra("name", binding.etNumber.getText().toString().trim());
						setResult(1114, intent);
						finish();
					}
				}).build(this);
	}

	/**
	 * At most one flag is true; both false means no type is chosen.
	 */
	private boolean common, specially;
    private String invoiceType;
	@Override
	protected void initialize() {
		invoiceType = getIntent().getStringExtra("c_type");
		final String invoiceHeader = getIntent().getStringExtra("invoiceHeader");
		if(!TextUtils.isEmpty(invoiceHeader)){
			binding.etNumber.setText(invoiceHeader);
            // Places the cursor after the restored text.
            binding.etNumber.setSelection(invoiceHeader.length());
		}
		//1:普通发票,2:专用发票
		if(TextUtils.equals(invoiceType,"1")){
			common = true;
			TextViewUtil.setDrawable(binding.tvCommonInvoice, R.mipmap.register_agree,0);
		}else if(TextUtils.equals(invoiceType,"2")){
			specially = true;
			TextViewUtil.setDrawable(binding.tvSpeciallyInvoice, R.mipmap.register_agree,0);

		}
		binding.tvCommonInvoice.setOnClickListener(v -> {
			// Clicking the selected label unselects it and sets invoiceType to "", so confirming
			// is then refused. Clicking the other label moves the choice here.
			common = !common;
			specially = false;
			TextViewUtil.setDrawable(binding.tvSpeciallyInvoice, R.mipmap.register_disagree, 0);
			if(common) {
				invoiceType="1";
				TextViewUtil.setDrawable(binding.tvCommonInvoice, R.mipmap.register_agree, 0);
			} else {
				invoiceType="";
				TextViewUtil.setDrawable(binding.tvCommonInvoice, R.mipmap.register_disagree, 0);
			}
		});
		binding.tvSpeciallyInvoice.setOnClickListener(v -> {
			specially = !specially;
			common = false;
			TextViewUtil.setDrawable(binding.tvCommonInvoice, R.mipmap.register_disagree, 0);
			if(specially) {
				invoiceType="2";
				TextViewUtil.setDrawable(binding.tvSpeciallyInvoice, R.mipmap.register_agree, 0);
			} else {
				invoiceType="";
				TextViewUtil.setDrawable(binding.tvSpeciallyInvoice, R.mipmap.register_disagree, 0);
			}

		});
	}
}
