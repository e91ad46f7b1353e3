/*
 * Shows a rich-text agreement chosen by the key_from extra. setToolbar reads the extra and picks
 * the title. initialize then asks AppConfigPresenter for the matching config key, and success
 * renders the returned content as HTML. initialize uses the mFrom value read in setToolbar, so it
 * depends on setToolbar running earlier.
 */
package com.rj.sdhs.ui.login.activities;

import android.text.Html;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityProtocolBinding;
import com.rj.sdhs.ui.login.model.AppConfig;
import com.rj.sdhs.ui.userinfo.presenter.impl.AppConfigPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class ProtocolActivity extends BaseActivity<AppConfigPresenter, ActivityProtocolBinding> implements IPresenter {

    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // Any key_from value other than the two cases leaves the title empty, and initialize then
        // sends no request.
        mFrom = getIntent().getStringExtra("key_from");
        String title = "";
        switch (mFrom) {
            case "form_agreement":
                title = "用户服务协议";
                break;
            case "form_agreement_buy":
                title = "用户购买须知";
                break;
        }
        return new CommonToolbar.Builder()
                .setTitle(title)
                .build(this);
    }

    @Override
    protected void initialize() {
        switch (mFrom) {
            case "form_agreement":
                mPresenter.appConfig("AGREEMENT");
                break;
            case "form_agreement_buy":
                mPresenter.appConfig("NOTES_TO_BUY");
                break;
        }
    }

    @Override
    public void success(int type, Object object) {
        AppConfig appConfig = AppConfig.class.cast(object);
        // Every type is handled the same way. The object is cast to AppConfig, and its content is
        // shown with its HTML markup parsed into styled text.
        binding.tvContent.setText(Html.fromHtml(appConfig.content));
    }

    @Override
    public void fail(int type, Object object) {

    }
}
