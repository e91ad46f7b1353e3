package com.rj.sdhs.ui.friends.activities;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityVerifyApplyBinding;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class VerifyApplyActivity extends BaseActivity<FindFriendsPresenter, ActivityVerifyApplyBinding> implements IPresenter {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_apply;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // "发送" sends the "id" and "address" extras with the trimmed message; only the people nearby
        // list knows an address (the current position), other callers send none. The outcome comes
        // back through success or showError.
        return new CommonToolbar.Builder().setTitle("验证申请")
                .showTextRight("发送", v ->mPresenter.applyToFriend(getIntent().getStringExtra("id"),binding.etContent.getText().toString().trim(),getIntent().getStringExtra("address"))).build(this);
    }

    @Override
    protected void initialize() {

    }


    /**
     * Any success type closes the screen after the toast.
     */
    @Override
    public void success(int type, Object object) {
        ToastUtil.s("发送成功");
        finish();
    }

    /**
     * On failure the screen stays open, so the user can send again.
     */
    @Override
    public void fail(int type, Object object) {

    }
}
