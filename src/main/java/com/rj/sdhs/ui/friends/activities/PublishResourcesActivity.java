/*
 * Entry screen for publishing resources: it requests release info on start and keeps the publish
 * button disabled until that info arrives. The response's image is shown, and the button is
 * enabled only when the user is neither muted (gag == 1) nor a non-student (student == 0), each
 * blocking case showing its own tip. Tapping the button opens PublishResourcesEditActivity.
 */
package com.rj.sdhs.ui.friends.activities;

import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.databinding.ActivityPublishResourcesBinding;
import com.rj.sdhs.ui.friends.model.EditRelease;
import com.rj.sdhs.ui.friends.presenter.impl.PublishResourcesPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * describe:发布资源
 */
public class PublishResourcesActivity extends BaseActivity<PublishResourcesPresenter, ActivityPublishResourcesBinding> implements IPresenter {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_resources;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("发布资源").build(this);
    }

    @Override
    protected void initialize() {
        mPresenter.editRelease();
        // Disabled until success decides, so no tap gets through before the checks.
        binding.btnPublish.setEnabled(false);
        binding.btnPublish.setOnClickListener(v -> {
            IntentUtil.startActivity(this, PublishResourcesEditActivity.class, true);
        });
    }

    @Override
    public void success(int type, Object object) {
        // Every success is treated as an EditRelease, and the cast throws if another type arrives.
        EditRelease editRelease = (EditRelease) EditRelease.class.cast(object);
        GlideUtil.show(this, ResponseUtils.getImageUrlPath(editRelease.image), binding.ivPicture);
        if (editRelease.gag == 1) {
            binding.tvTip.setText("你已被禁言,暂时不能发布资源");
            binding.btnPublish.setEnabled(false);
            binding.tvTip.setVisibility(View.VISIBLE);
        } else {
            binding.btnPublish.setEnabled(true);
        }
        // This check runs last and can override the first: gag=0 with student=0 gives disabled,
        // and gag=1 with student=1 stays disabled through the else branch.
        if (editRelease.student == 0) {
            binding.tvTipStudent.setText("您还不是学员,暂时没有发布资源的权限");
            binding.btnPublish.setEnabled(false);
            binding.tvTipStudent.setVisibility(View.VISIBLE);
        } else {
            // a muted user stays unable to publish
            binding.btnPublish.setEnabled(editRelease.gag != 1);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }
}
