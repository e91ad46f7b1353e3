/*
 * Runs a paged course search and lists the results, with a dropdown of categories. The search
 * state is held in mKeyWord, mCategory, mPage and isClear. A new search resets the page to 1 and
 * sets isClear so that success replaces the list; load-more raises the page and appends to it. The
 * keyword comes from the launching intent or from the result of SearchHistoryActivity, and
 * choosing a category clears it. The first successful response also fills the dropdown, with an
 * "all courses" entry at its top.
 */
package com.rj.sdhs.ui.main.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivitySearchBinding;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.common.adapter.SearchCourseAdapter;
import com.rj.sdhs.ui.common.model.CourseBean;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.main.adapter.SearchResultAdapter;
import com.rj.sdhs.ui.main.model.SearchResult;
import com.rj.sdhs.ui.main.presenter.impl.SearchPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter, ActivitySearchBinding> implements IPresenter, OnLoadmoreListener {

    /**
     * Page number sent with the search, starting at 1. showError rolls it back when an appended
     * page fails.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * True while the category dropdown is open.
     */
    private boolean isClickAll;
    private SearchCourseAdapter mCourseAdapter;
    private SearchResult mSearchResult;
    private String mKeyWord;
    private String mCategory;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * True for a new search, so the next success replaces the list. False for load-more, so the
     * next success appends.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }


    @Override
    protected void initialize() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // mCategory is still null here, so the first search uses the keyword alone.
        mKeyWord = getIntent().getStringExtra("result");
        binding.tvSearchKeyWord.setText(mKeyWord);
        mPresenter.search(mKeyWord, mCategory, mPage, mPageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint)
                .build());
        mSearchResultAdapter = new SearchResultAdapter(R.layout.item_seminar_course, new ArrayList<>());
        binding.recyclerView.setAdapter(mSearchResultAdapter);
        // An item with catid 1 opens the project detail screen and any other item opens the
        // seminar course detail; each gets the item's id.
        mSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResult.CurlistBean item = (SearchResult.CurlistBean) mSearchResultAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.id);
            if (item.catid == 1) {
                IntentUtil.startActivityWithBundle(this, ProjectDetailActivity.class, bundle, false);
            } else {
                IntentUtil.startActivityWithBundle(this, SeminarCourseDetailActivity.class, bundle, false);
            }
        });


        binding.rvAllCourse.setLayoutManager(new LinearLayoutManager(this));
        mCourseAdapter = new SearchCourseAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvAllCourse.setAdapter(mCourseAdapter);
        // Each tap toggles the dropdown. Results are dimmed to half opacity while it is open.
        binding.tvAllCourse.setOnClickListener(v -> {
            isClickAll = !isClickAll;
            if (isClickAll) {
                binding.rvAllCourse.setVisibility(View.VISIBLE);
                binding.recyclerView.setAlpha(0.5f);
            } else {
                binding.rvAllCourse.setVisibility(View.GONE);
                binding.recyclerView.setAlpha(1);
            }
        });
        // Choosing a category starts a search by category alone: the keyword is set to empty, the
        // page goes back to 1 and isClear is set so the results replace the list.
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.tvAllCourse.setText(((CourseBean) mCourseAdapter.getData().get(position)).name);
            binding.rvAllCourse.setVisibility(View.GONE);
            binding.recyclerView.setBackgroundColor(CompatUtil.getColor(this, R.color.ffffff));
            binding.recyclerView.setAlpha(1);
            isClickAll = false;
            mKeyWord = "";
            mCategory = ((CourseBean) mCourseAdapter.getData().get(position)).id;
            mPage = 1;
            isClear = true;
            mPresenter.search(mKeyWord, mCategory, mPage, mPageSize);
        });
        // Pull-to-refresh is off, so the only paging gesture is load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);

        // Runs the current keyword and category again from page 1.
        binding.tvSearch.setOnClickListener(view -> {
            mPage = 1;
            isClear = true;
            mPresenter.search(mKeyWord, mCategory, mPage, mPageSize);
        });

        binding.tvSearchKeyWord.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_course_search");
            IntentUtil.startActivityWithBundleForResult(this, SearchHistoryActivity.class, bundle, 1108, false);
        });
    }

    @Override
    public void success(int type, Object object) {
        // Loading stops first so the footer ends even when the page holds no items.
        binding.refreshLayout.finishLoadmore();
        if (isClear) mSearchResultAdapter.getData().clear();
        mSearchResult = SearchResult.class.cast(object);
        // An empty or null page adds nothing, but the list is still refreshed, so after a clear it
        // shows empty.
        if (mSearchResult.curlist != null && !mSearchResult.curlist.isEmpty()) {
            mSearchResultAdapter.addData(mSearchResult.curlist);
        }
        mSearchResultAdapter.notifyDataSetChanged();
        // Shows the message held in BaseApp.msg after every successful search.
        ToastUtil.s(BaseApp.msg);
        // The dropdown is filled once, from the first response's clist, with the "all courses"
        // entry placed before the categories.
        if (isFirst) {
            CourseBean cb = new CourseBean();
            cb.name = "全部课程";
            List<CourseBean> listCb = new ArrayList<>();
            listCb.add(cb);
            listCb.addAll(mSearchResult.clist);
            mCourseAdapter.addData(listCb);
            isFirst = false;
        }
    }

    private boolean isFirst = true;

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        binding.refreshLayout.finishLoadmore();
        // Only a failed load-more undoes its increment. For example, if page 3 fails, mPage goes
        // back to 2 and the next load-more asks for page 3 again. A new search stays at page 1.
        if (!isClear && mPage > 1) mPage--;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Appends the next page for the same keyword and category.
        isClear = false;
        mPage++;
        mPresenter.search(mKeyWord, mCategory, mPage, mPageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1108:// 从历史记录搜索进来
                // A search starts only when an Intent comes back; resultCode is not checked. The
                // new keyword replaces the old one, and the chosen category is kept.
                if (data != null) {
                    mKeyWord = data.getStringExtra("result");
                    binding.tvSearchKeyWord.setText(data.getStringExtra("result"));
                    mPage = 1;
                    isClear = true;
                    mPresenter.search(mKeyWord, mCategory, mPage, mPageSize);
                }
                break;

        }
    }
}
