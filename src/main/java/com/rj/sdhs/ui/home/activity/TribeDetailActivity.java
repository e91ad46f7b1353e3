/*
 * Shows one tribe's detail page with two tabs, a summary and an activity list, plus a launch
 * button. Each time the screen resumes it asks the presenter for tribe info using the intent extra
 * "id", which defaults to -1. The presenter answers through success, which fills in the toolbar
 * title and images, builds both tab fragments and selects the summary tab. The tab clicks swap the
 * matching fragment into layout_content, so they stay unclickable until success has created the
 * fragments. The launch button works only when the tribe's launch flag is 1: it requests the tribe
 * name for the stored id, and that result opens LaunchEditActivity.
 */
package com.rj.sdhs.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.databinding.ActivityTribeDetailBinding;
import com.rj.sdhs.ui.common.fragment.WebViewFragment;
import com.rj.sdhs.ui.home.fragment.ActivityListFragment;
import com.rj.sdhs.ui.home.model.TribeInfo;
import com.rj.sdhs.ui.home.model.TribeName;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.io.Serializable;

public class TribeDetailActivity extends BaseActivity<TribePresenter, ActivityTribeDetailBinding> implements IPresenter, View.OnClickListener {
    private CommonToolbar mCommonToolbar;
    /**
     * Both fragments are null until the first tribeInfo result and are rebuilt on every later one;
     * onClick hands them straight to a fragment transaction.
     */
    private WebViewFragment mWebViewFragment;
    private ActivityListFragment mActivityListFragment;
    /**
     * Tribe id from the last tribeInfo result. Only the launch click reads it, and that listener
     * is attached in the same result, so the id is set before it is used.
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mCommonToolbar = new CommonToolbar.Builder().build(this);
        return mCommonToolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from LaunchEditActivity, so the page and both
        // fragments are reloaded each time.
        mPresenter.tribeInfo(getIntent().getIntExtra("id", -1));
    }

    @Override
    protected void initialize() {
        binding.tvSummary.setOnClickListener(this);
        binding.tvList.setOnClickListener(this);
        // setOnClickListener makes the view clickable again, so disable afterwards until data arrives
        binding.tvSummary.setClickable(false);
        binding.tvList.setClickable(false);
    }

    @Override
    public void success(int type, Object object) {
        Bundle bundle = new Bundle();
        switch (type) {
            case ITribePresenter.tribeInfo:
                binding.tvSummary.setClickable(true);
                binding.tvList.setClickable(true);
                TribeInfo tribeInfo = TribeInfo.class.cast(object);
                mCommonToolbar.setToolbarTitle(tribeInfo.name);
                GlideUtil.show(this, ResponseUtils.getImageUrlPath(tribeInfo.thumb), binding.ivBg);
                GlideUtil.showCircle(this, ResponseUtils.getImageUrlPath(tribeInfo.logo), binding.ivLabel);
                bundle.putString("content", tribeInfo.introduction);
                mWebViewFragment = WebViewFragment.newInstance(bundle);
                // A fresh bundle is needed because the previous one now holds the web fragment's
                // arguments.
                bundle = new Bundle();
                bundle.putInt("canSee", tribeInfo.launch);
                bundle.putSerializable("act_list", tribeInfo.act_list);
                mActivityListFragment = ActivityListFragment.newInstance(bundle);
                // Goes through onClick to show the summary fragment built above, which is why it
                // must come after both fragments are assigned.
                binding.tvSummary.performClick();
                if (tribeInfo.act_list != null && !tribeInfo.act_list.isEmpty()) {
                    binding.tvList.setText("活动列表(" + tribeInfo.act_list.size() + ")");
                }
                mId = tribeInfo.id;
                // With any other value no listener is attached, so the button only looks disabled
                // and clicks on it do nothing.
                if (tribeInfo.launch == 1) {
                    binding.tvLaunch.setOnClickListener(this);
                } else {
                    binding.tvLaunch.setBackgroundResource(R.drawable.drawable_disable_click);
                }
                break;
            case ITribePresenter.getTribeName:
                bundle.putSerializable("bean", (Serializable) TribeName.class.cast(object));
                IntentUtil.startActivityWithBundle(this, LaunchEditActivity.class, bundle, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_summary:
                binding.viewList.setVisibility(View.GONE);
                binding.viewSummary.setVisibility(View.VISIBLE);
                setTvAttr(binding.tvSummary);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mWebViewFragment).commit();
                break;
            case R.id.tv_list:
                binding.viewList.setVisibility(View.VISIBLE);
                binding.viewSummary.setVisibility(View.GONE);
                setTvAttr(binding.tvList);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mActivityListFragment).commit();
                break;
            case R.id.tv_launch:
                mPresenter.getTribeName(mId);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tab labels to the normal color, then highlights the one passed in.
     */
    private void setTvAttr(TextView tv) {
        binding.tvSummary.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvList.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
    }
}
