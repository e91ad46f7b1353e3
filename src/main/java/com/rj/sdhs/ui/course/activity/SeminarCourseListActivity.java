/*
 * Shows one seminar's courses as a paged list, lets the user narrow it by picking a sub-course
 * from a dropdown or typing a search keyword, and opens a detail screen for a tapped course. Every
 * load asks the presenter's semList for the current id, keyword, page and page size, and each
 * answer arrives in success, which adds the items to the list adapter. The fields page, mId,
 * mKeyWord and isClear carry state from each trigger to that callback. Any trigger that starts a
 * new query sets isClear and resets page to 1, so success empties the list before adding. The
 * first answer also fills the dropdown.
 */
package com.rj.sdhs.ui.course.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivitySeminarCourseListBinding;
import com.rj.sdhs.ui.common.adapter.SearchCourseAdapter;
import com.rj.sdhs.ui.common.model.CourseBean;
import com.rj.sdhs.ui.course.adapter.SeminarCourseAdapter;
import com.rj.sdhs.ui.course.model.SeminarCourse;
import com.rj.sdhs.ui.course.presenter.impl.CoursePresenter;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课列表
 */
public class SeminarCourseListActivity extends BaseActivity<CoursePresenter, ActivitySeminarCourseListBinding> implements IPresenter, BaseQuickAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshLoadmoreListener {
    private SeminarCourseAdapter mSeminarCourseAdapter;
    private SearchCourseAdapter mSearchCourseAdapter;
    /**
     * Paging starts at 1: onLoadmore increments page before asking, while a refresh or new filter
     * resets it to 1, and showError steps it back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private String mId;
    private String mKeyWord;
    /**
     * Set in setToolbar from the "seminar_course" intent extra; initialize reads its id, so it
     * must be assigned before initialize runs.
     */
    private CourseMain.SeminarBean mSeminar;
    /**
     * Whether the dropdown list is currently open.
     */
    private boolean isClickAll;
    /**
     * Tells the next success call to clear the list before adding items; success resets it to
     * false.
     */
    private boolean isClear;
    /**
     * True until the first success, which fills the dropdown once and skips the toast for that
     * first load.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seminar_course_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mSeminar = (CourseMain.SeminarBean) getIntent().getSerializableExtra("seminar_course");
        return new CommonToolbar.Builder()
                .setTitle(mSeminar.name)
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.tvAllCourse.setFocusable(true);
        binding.tvAllCourse.setFocusableInTouchMode(true);
        binding.tvAllCourse.requestFocus();
        mId = mSeminar.id;
        // The first load uses the seminar's own id with a null keyword, and its answer supplies
        // the dropdown entries.
        mPresenter.semList(mId,null, page, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        mSeminarCourseAdapter = new SeminarCourseAdapter(R.layout.item_seminar_course, new ArrayList<>());
        binding.recyclerView.setAdapter(mSeminarCourseAdapter);
        mSeminarCourseAdapter.setOnItemClickListener(this);
        binding.rvAllCourse.setLayoutManager(new LinearLayoutManager(this));
        mSearchCourseAdapter = new SearchCourseAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvAllCourse.setAdapter(mSearchCourseAdapter);
        // Each tap flips the dropdown open or closed, dimming the course list to half opacity
        // while it is open.
        binding.tvAllCourse.setOnClickListener(v -> {
            isClickAll = !isClickAll;
            if (isClickAll) {
                binding.rvAllCourse.setVisibility(View.VISIBLE);
                binding.recyclerView.setAlpha(0.5f);
            } else {
                binding.rvAllCourse.setVisibility(View.GONE);
                binding.recyclerView.setAlpha(1.0f);
            }
        });
        // Picking an entry clears the keyword and search text, makes that entry's id the new mId
        // and restarts paging from page 1.
        mSearchCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.tvAllCourse.setText(mSearchCourseAdapter.getData().get(position).name);
            binding.rvAllCourse.setVisibility(View.GONE);
            binding.recyclerView.setAlpha(1.0f);
            mKeyWord = "";
            binding.etSearchKeyWord.setText("");
            binding.tvAllCourse.setText(mSearchCourseAdapter.getData().get(position).name);
            mId = mSearchCourseAdapter.getData().get(position).id;
            isClickAll = false;
            isClear = true;
            page = 1;
            mPresenter.semList(mId,mKeyWord, page, pageSize);
        });
        binding.etSearchKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            boolean handle = false;
            // Only the search action is consumed; other editor actions return false so their
            // default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                binding.rvAllCourse.setVisibility(View.GONE);
                binding.recyclerView.setAlpha(1.0f);
                isClickAll = false;
                binding.recyclerView.setBackgroundColor(CompatUtil.getColor(this,R.color.ffffff));
                binding.recyclerView.getBackground().setAlpha(0);
                // The trimmed text is kept as the keyword for later refresh and load-more calls,
                // combined with the current mId.
                mKeyWord = binding.etSearchKeyWord.getText().toString().trim();
                isClear = true;
                page = 1;
                mPresenter.semList(mId, mKeyWord, page, pageSize);
                handle = true;
            } else {
                handle = false;
            }
            return handle;
        });
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void success(int type, Object object) {
        // Both finish calls run on each answer because it may be replying to either a refresh or a
        // load-more.
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        if (isClear) {
            isClear = false;
            mSeminarCourseAdapter.getData().clear();
            mSeminarCourseAdapter.notifyDataSetChanged();
        }
        SeminarCourse seminarCourse = SeminarCourse.class.cast(object);
        // A null or empty semlist adds nothing. After the first load, a toast shows only when
        // items actually arrive.
        if (seminarCourse.semlist != null && !seminarCourse.semlist.isEmpty()) {
            mSeminarCourseAdapter.addData(seminarCourse.semlist);
            if (!isFirst) {
                ToastUtil.s(BaseApp.msg);
            }
        }
        // The dropdown gets one entry carrying just a name, followed by every clist item; for
        // example, three clist items give four rows.
        if (isFirst) {
            CourseBean cb = new CourseBean();
            cb.name = "全部课程";
            List<CourseBean> listCb = new ArrayList<>();
            listCb.add(cb);
            listCb.addAll(seminarCourse.clist);
            mSearchCourseAdapter.addData(listCb);
            isFirst = false;
        }

    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // A failed refresh or filter leaves isClear set, so the next successful answer still
        // empties the list first.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (!isClear && page > 1) {
            page--;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped course's id is passed to the detail screen under the key "id".
        bundle.putString("id", mSeminarCourseAdapter.getData().get(position).id);
        IntentUtil.startActivityWithBundle(this, SeminarCourseDetailActivity.class, bundle, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, from page 2 this asks for page 3 with the same id and keyword. If that
        // fails, showError returns page to 2.
        page++;
        mPresenter.semList(mId, mKeyWord, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh keeps the current mId and keyword and only restarts paging.
        isClear = true;
        page = 1;
        mPresenter.semList(mId, mKeyWord, page, pageSize);
    }
}
