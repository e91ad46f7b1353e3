/*
 * Lets the user submit feedback text: the submit button sends the content through the presenter's
 * adviceFeedback, or shows a toast when it is empty. Any success callback shows a confirmation
 * toast and closes the screen. A failure does nothing, so the typed text stays.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityAdviceBackBinding;
import com.rj.sdhs.ui.userinfo.presenter.impl.AdviceFeedbackPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * Function:  反馈建议
 */
public class AdviceBackActivity extends BaseActivity<AdviceFeedbackPresenter, ActivityAdviceBackBinding> implements IPresenter{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_back;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_setting_advice)
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.btnSubmit.setOnClickListener(v -> {
           // The text is checked as typed, without trimming, using ARouter's TextUtils rather than
           // Android's.
           if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
               ToastUtil.s("反馈内容为空!!!");
           } else {
               mPresenter.adviceFeedback(binding.etContent.getText().toString());
           }
        });
    }

    @Override
    public void success(int type, Object object) {
        // The type and object are ignored, since this screen makes only one kind of request.
        ToastUtil.s("提交成功!!!");
        finish();
    }

    @Override
    public void fail(int type, Object object) {

    }
}
