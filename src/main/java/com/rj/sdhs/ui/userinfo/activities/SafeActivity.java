/*
 * Account security screen: shows the stored phone number and offers two rows that open the
 * password-change screen and the phone-change screen. There is no presenter work; all the
 * behaviour lives in the resume refresh and the click listeners.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivitySafeBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class SafeActivity extends BaseActivity<RxPresenter, ActivitySafeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_setting_safe)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the phone again on every resume rather than once in `initialize`, so a stored
        // number that changed while another screen was in front shows when this one returns.
        binding.tvPhone.setText(ConstantsForUser.getUserPhone());
    }

    @Override
    protected void initialize() {
        binding.tvModifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(SafeActivity.this, ModifyPwdActivity.class, false);
            }
        });

        binding.rlModifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(SafeActivity.this, ModifyPhoneActivity.class, false);
            }
        });
    }

}
