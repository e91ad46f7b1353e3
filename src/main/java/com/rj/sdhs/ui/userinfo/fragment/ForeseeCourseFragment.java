/*
 * Lists upcoming seminar courses page by page with pull-to-refresh and load-more, and opens a
 * course's detail screen when a row is tapped. Every request goes through the presenter's
 * semTrailer, and every answer arrives in success or showError, which end both refresh indicators.
 * A refresh asks for page 1 without touching page and sets isClear; success then empties the list
 * and sets page to 1. A load-more increments page first, and showError decrements it again if that
 * request fails.
 */
package com.rj.sdhs.ui.userinfo.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentForeseeBinding;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.userinfo.adapter.ForeseeForCourseAdapter;
import com.rj.sdhs.ui.userinfo.model.ForeseeCourse;
import com.rj.sdhs.ui.userinfo.presenter.impl.ForeseePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ForeseeCourseFragment extends BaseLazyFragment<ForeseePresenter, FragmentForeseeBinding> implements IPresenter, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    /**
     * 1-based number of the last page requested or shown.
     */
    private int page = 1;
    private int pageSize = 10;
    private ForeseeForCourseAdapter mForeseeForCourseAdapter;
    /**
     * True while a refresh is pending. It makes success replace the rows rather than append to
     * them, and it stops showError from rolling page back.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foresee;
    }

    @Override
    protected void initEventAndData() {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint)
                .build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mForeseeForCourseAdapter = new ForeseeForCourseAdapter(R.layout.item_foresee, new ArrayList<ForeseeCourse>());
        binding.recyclerView.setAdapter(mForeseeForCourseAdapter);
        mForeseeForCourseAdapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, with isClear false, so its rows are appended to
        // the empty adapter.
        mPresenter.semTrailer(page, pageSize);
    }

    @Override
    public void success(int type, Object object) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        // Page is reset here rather than in onRefresh, so the counter changes only once a refresh
        // has succeeded; for example, at page 3 a refresh fetches page 1 and page drops to 1 here.
        if (isClear) {
            mForeseeForCourseAdapter.getData().clear();
            mForeseeForCourseAdapter.notifyDataSetChanged();
            isClear = false;
            page = 1;
        }
        List<ForeseeCourse> foreseeCourseList = (List<ForeseeCourse>) object;
        if (foreseeCourseList != null && !foreseeCourseList.isEmpty()) {
            mForeseeForCourseAdapter.addData(foreseeCourseList);
        }
    }

    @Override
    public void fail(int type, Object object) {
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        // A failed refresh only clears the flag, keeping page and the current rows. A failed
        // load-more steps page back, for example from 4 to 3, but never below 1.
        if (isClear) {
            isClear = false;
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so the presenter receives the next page number; showError
        // undoes this on failure.
        page++;
        mPresenter.semTrailer(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id of the tapped item goes to the detail screen under the key "id".
        bundle.putString("id", mForeseeForCourseAdapter.getData().get(position).id);
        IntentUtil.startActivityWithBundle(getActivity(), SeminarCourseDetailActivity.class, bundle, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        // Page 1 is requested as a literal, and page keeps its old value until success resets it.
        mPresenter.semTrailer(1, pageSize);
    }
}
