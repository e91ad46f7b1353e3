/*
 * Shows a paged list of online courses filtered by the intent's "free_type" and optional
 * "keyword", asking the presenter for 10 courses per page. Pull-to-refresh sets isClear and resets
 * to page 1, so the next success empties the adapter before adding rows. Load-more raises the page
 * number and appends. showError undoes a failed page increase so the same page is asked for again,
 * and tapping a row opens the detail screen with that course's id.
 */
package com.rj.sdhs.ui.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityOnlineListenerCourseBinding;
import com.rj.sdhs.ui.course.adapter.OnlineCourseAdapter;
import com.rj.sdhs.ui.course.model.OnlineCourse;
import com.rj.sdhs.ui.course.presenter.impl.OnlineCoursePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要听课
 */
public class OnlineListenerCourseListActivity extends BaseActivity<OnlineCoursePresenter, ActivityOnlineListenerCourseBinding> implements IPresenter, OnRefreshLoadmoreListener {

    private OnlineCourseAdapter mOnlineCourseAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Course filter sent with every request. It defaults to 1 when the intent carries no
     * "free_type".
     */
    private int mType = 1;
    private String keyword;
    /**
     * Set by onRefresh and reset by the next success, which then empties the list before adding
     * the fresh first page.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_listener_course;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The search button lambda reads mType only when tapped, so it gets the value initialize
        // loaded from the intent rather than the field default.
        return new CommonToolbar.Builder()
                .setTitle(getIntent().getStringExtra("name"))
                .showImageRight(R.mipmap.search, v -> SearchCourseActivity.start(getActivity(), mType))
                .build(this);
    }

    @Override
    protected void initialize() {
        mType = getIntent().getIntExtra("free_type", 1);
        keyword = getIntent().getStringExtra("keyword");


        // A keyword replaces the title and hides the search button
        if (!TextUtils.isEmpty(keyword)) {
            getToolbar().setToolbarTitle(keyword);
            getToolbar().hideImageMenu_right();
        }

        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOnlineCourseAdapter = new OnlineCourseAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(mOnlineCourseAdapter);
        // The clicked position indexes the adapter's current data, so after several appended pages
        // it still picks the id of the tapped row.
        mOnlineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mOnlineCourseAdapter.getData().get(position).id);
            IntentUtil.startActivityWithBundle(this, OnlineCourseDetailActivity.class, bundle, false);
        });

        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        // The first request uses page 1 with isClear false, so its results are simply appended to
        // the empty adapter.
        loadData();
    }

    private void loadData() {
        mPresenter.onlineCourseList(mType, keyword, page, pageSize);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int type, Object object) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        // Unchecked cast of the presenter result. A null or empty list adds nothing, but a pending
        // clear still happens.
        List<OnlineCourse> onlineCourseList = (List<OnlineCourse>) object;
        // Clearing here rather than in onRefresh keeps the old rows on screen until the new first
        // page arrives.
        if (isClear) {
            mOnlineCourseAdapter.getData().clear();
            mOnlineCourseAdapter.notifyDataSetChanged();
            isClear = false;
        }
        if (onlineCourseList != null && !onlineCourseList.isEmpty()) {
            mOnlineCourseAdapter.addData(onlineCourseList);
        }
    }


    @Override
    public void fail(int type, Object object) {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        // Rolls back the load-more increase. If loading page 3 fails, page returns to 2, so the
        // next load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (!isClear && page > 1) --page;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ++page;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isClear = true;
        page = 1;
        loadData();
    }
}
