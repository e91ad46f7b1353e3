/*
 * Shows a single image, loaded with GlideUtil from the URL in the "imageUrl" intent extra. It has
 * no toolbar and makes no presenter calls.
 */
package com.rj.sdhs.ui.home.activity;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.databinding.ActivityShowWebImageBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class ShowWebImageActivity extends BaseActivity<RxPresenter, ActivityShowWebImageBinding>
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_show_web_image;
    }

    @Override
    protected CommonToolbar setToolbar()
    {
        return null;
    }

    @Override
    protected void initialize()
    {
        GlideUtil.show(this, getIntent().getStringExtra("imageUrl"), binding.ivImage);
    }
}
