/*
 * Shows an avatar full size from the string passed as the "result" extra, loaded through
 * GlideUtil; tapping the image closes the screen.
 */
package com.rj.sdhs.ui.friends.activities;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.databinding.ActivitySeeBigAvatarBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class SeeBigAvatarActivity extends BaseActivity<RxPresenter, ActivitySeeBigAvatarBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_big_avatar;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        // With no toolbar, tapping the image is the on-screen way back.
        binding.ivAvatar.setOnClickListener(v -> finish());
        GlideUtil.showAvatar(this,getIntent().getStringExtra("result"),binding.ivAvatar);
    }
}
