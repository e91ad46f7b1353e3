/*
 * Shows one block of text held as an app configuration entry. initialize asks the presenter for
 * the "SCAN_EXPLAIN" entry, and the success callback puts that entry's content into the text view.
 * Failures leave the view empty.
 */
package com.rj.sdhs.ui.main.activities;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityContentShowBinding;
import com.rj.sdhs.ui.login.model.AppConfig;
import com.rj.sdhs.ui.userinfo.presenter.impl.AppConfigPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class ContentShowActivity extends BaseActivity<AppConfigPresenter, ActivityContentShowBinding> implements IPresenter {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_show;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("签到说明").build(this);
    }

    @Override
    protected void initialize() {
        mPresenter.appConfig("SCAN_EXPLAIN");
    }

    @Override
    public void success(int type, Object object) {
        // The result is cast to AppConfig, so a result of any other type throws ClassCastException
        // here.
        binding.tvContent.setText(AppConfig.class.cast(object).content);
    }

    @Override
    public void fail(int type, Object object) {

    }
}
