/*
 * Shows the courses of one training curriculum, passed in the intent under "project_course" as a
 * serialized CourseMain.CurriculumBean. setToolbar reads that bean for the title, and initialize
 * then parses its id and asks for the first 10 courses, so setToolbar must run before initialize.
 * Refresh returns to page 1 and clears the list on the next success. Load-more appends pages until
 * an empty page switches it off, and refresh switches it back on. Tapping a row opens
 * ProjectDetailActivity with that course's id.
 */
package com.rj.sdhs.ui.course.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityProjectCourseBinding;
import com.rj.sdhs.ui.course.adapter.ProjectCourseAdapter;
import com.rj.sdhs.ui.course.model.ProjectCourse;
import com.rj.sdhs.ui.course.presenter.impl.CoursePresenter;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训项目（子）套课主页
 */
public class ProjectCourseActivity extends BaseActivity<CoursePresenter, ActivityProjectCourseBinding> implements IPresenter, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {

    private CourseMain.CurriculumBean mCurriculum;
    private ProjectCourseAdapter mProjectCourseAdapter;
    private int page = 1;
    private int pageSize = 10;
    private boolean isClear;
    /**
     * When true, every onResume asks again for the current page. Since isClear is not set, the
     * returned rows are appended to what is already listed.
     */
    public boolean isRefresh = false;
    /**
     * Numeric form of mCurriculum.id, parsed once in initialize and reused by every request.
     */
    private int mCurriculumId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_course;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The bean is read here rather than in initialize because the title needs it. If the extra
        // is missing, mCurriculum stays null and reading its name throws a NullPointerException.
        mCurriculum = (CourseMain.CurriculumBean) getIntent().getSerializableExtra("project_course");

        return new CommonToolbar.Builder()
                .setTitle(mCurriculum.name)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            mPresenter.currList(mCurriculumId, page, pageSize);
        }
    }

    @Override
    protected void initialize() {
        // Integer.parseInt throws NumberFormatException when the curriculum id is not a decimal
        // integer string.
        mCurriculumId = Integer.parseInt(mCurriculum.id);
        mPresenter.currList(mCurriculumId, page, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(mPaint).build());
        mProjectCourseAdapter = new ProjectCourseAdapter(R.layout.item_project_course, new ArrayList<>());
        binding.recyclerView.setAdapter(mProjectCourseAdapter);
        mProjectCourseAdapter.setOnItemClickListener(this);

        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int type, Object object) {
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();

        List<ProjectCourse> projectCourseList = (List<ProjectCourse>) object;
        // Clearing only once the new first page has arrived keeps the previous rows visible during
        // a refresh.
        if (isClear) {
            mProjectCourseAdapter.getData().clear();
            mProjectCourseAdapter.notifyDataSetChanged();
            isClear = false;
        }

        // A null or empty page is taken as the end of the list. Load-more is switched off so no
        // further requests go out past the last page.
        if (projectCourseList == null || projectCourseList.isEmpty()) {
            binding.refreshLayout.setEnableLoadmore(false);

        } else {
            mProjectCourseAdapter.addData(projectCourseList);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        // Undoes the load-more increase. A failed load of page 4 returns page to 3, so the next
        // load-more tries page 4 again. During a refresh, page is already 1.
        if (!isClear && page > 1) --page;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which includes every appended page.
        bundle.putString("id", mProjectCourseAdapter.getData().get(position).id);
        IntentUtil.startActivityWithBundle(this, ProjectDetailActivity.class, bundle, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ++page;
        mPresenter.currList(mCurriculumId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load-more back on in case an earlier empty page switched it off, then fetches the
        // first page again.
        binding.refreshLayout.setEnableLoadmore(true);
        isClear = true;
        page = 1;
        mPresenter.currList(mCurriculumId, page, pageSize);
    }
}
