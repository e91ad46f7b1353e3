/*
 * Shows the About page as one picture. initialize asks the AppConfigPresenter for the "ABOUT"
 * config entry, and success receives the result and loads it into the image view. fail does
 * nothing, so on an error the view stays empty.
 */
package com.rj.sdhs.ui.userinfo.activities;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.databinding.ActivityAboutWeBinding;
import com.rj.sdhs.ui.login.model.AppConfig;
import com.rj.sdhs.ui.userinfo.presenter.impl.AppConfigPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class AboutWeActivity extends BaseActivity<AppConfigPresenter, ActivityAboutWeBinding> implements IPresenter {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_setting_about)
                .build(this);
    }

    @Override
    protected void initialize() {
        mPresenter.appConfig("ABOUT");
    }

    @Override
    public void success(int type, Object object) {
        AppConfig appConfig = AppConfig.class.cast(object);
        // The config's content is used as a path. It is appended to the host read from the
        // sdhs.host system property, or to the built-in default host when that property is unset.
        GlideUtil.show(this, System.getProperty("sdhs.host", "http://203.0.113.84") + appConfig.content, binding.ivPicture);
    }

    @Override
    public void fail(int type, Object object) {

    }
}
