/*
 * Lists the user's collected courses with pull-to-refresh and load-more through
 * CollectionPresenter, opens a seminar or project detail on tap, and deletes selected rows.
 * Loading starts when lazyLoad triggers a refresh. onRefresh sets isClear and asks for page 1,
 * while onLoadmore raises page, marks isLoadingMore and asks for the next page. success stops both
 * indicators, replaces or appends rows and clears isLoadingMore. showError undoes the page raise
 * only when a load-more was in flight, and a successful delete of the comma-joined selected ids
 * refreshes the list from the start.
 */
package com.rj.sdhs.ui.userinfo.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentCollectionBinding;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.adapter.CollectionCourseAdapter;
import com.rj.sdhs.ui.userinfo.model.CollectionCourse;
import com.rj.sdhs.ui.userinfo.presenter.ICollectionPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.CollectionPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏项目
 */
public class CollectionForCourseFragment extends BaseLazyFragment<CollectionPresenter, FragmentCollectionBinding> implements IPresenter, OnLoadmoreListener, OnRefreshLoadmoreListener {
    private CollectionCourseAdapter mCourseAdapter;
    private int page = 1;
    private int pageSize = 10;
    private boolean isClear;
    /**
     * True from onLoadmore until its reply or error arrives; showError checks this flag, not the
     * refresh layout's state, to decide whether to roll page back.
     */
    private boolean isLoadingMore;

    public static CollectionForCourseFragment newInstance(Bundle arguments) {
        CollectionForCourseFragment fragment = new CollectionForCourseFragment();
        if (null != arguments) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initEventAndData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.eeeeee));
        // The cast requires the host activity to be CollectionActivity, otherwise a
        // ClassCastException is thrown.
        mCourseAdapter = new CollectionCourseAdapter((CollectionActivity) getActivity(), R.layout.item_collection_course, new ArrayList<>());
        // Stroke width 40 for this divider paint, against 2 in the resource list.
        paint.setStrokeWidth(40);
        binding.recyclerView.setAdapter(mCourseAdapter);

        mCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionCourse course = mCourseAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen gets curid, while deletion uses the collection id; catid "2" is
                // a seminar (研讨课), the others projects.
                bundle.putString("id", course.curid);//课程id
                IntentUtil.startActivityWithBundle(getActivity(), "2".equals(course.catid) ? SeminarCourseDetailActivity.class : ProjectDetailActivity.class, bundle, false);
            }
        });

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Sends nothing when no row is selected.
     */
    public void delete() {
        if (!TextUtils.isEmpty(getCourseIds())) {
            mPresenter.curCollectDelete(getCourseIds());
        }
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Joins the collection ids of the selected rows: ids 3, 7 and 12 give ",3,7,12" and then
     * "3,7,12"; with no selection it returns an empty string.
     */
    private String getCourseIds() {
        String ids = "";
        List<CollectionCourse> data = mCourseAdapter.getData();
        for (CollectionCourse course : data) {
            if (course.isSelect) {
                ids += "," + course.id; //收藏id
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1);
        }
        return ids;
    }

    public void notifyDataSetChanged() {
        if (mCourseAdapter != null) {
            mCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(int requestCode, Object object) {
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        switch (requestCode) {
            case ICollectionPresenter.curCollectionList:
                List<CollectionCourse> courseList = (List<CollectionCourse>) object;
                // Cleared on any list reply, whether refresh or load-more, so a later error does
                // not roll page back.
                isLoadingMore = false;
                if (isClear) {
                    mCourseAdapter.getData().clear();
                    mCourseAdapter.notifyDataSetChanged();
                    isClear = false;
                    // Reset here rather than in onRefresh, so a failed refresh keeps the current
                    // page.
                    page = 1;
                }
                if (null != courseList && !courseList.isEmpty()) {
                    mCourseAdapter.addData(courseList);
                }
                break;
            case ICollectionPresenter.curCollectDelete:
                ToastUtil.s("删除成功");
                // Reloads from page 1, which also restarts paging.
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void fail(int requestCode, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // For example, page goes from 2 to 3 through load-more and then an error arrives: page
        // returns to 2, so the next swipe asks for 3 again.
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        // Cleared so that a load-more after a failed refresh appends rows instead of wiping the
        // list.
        isClear = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        isLoadingMore = true;
        mPresenter.curCollectionList(page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        // Cleared so that a failed refresh does not roll page back.
        isLoadingMore = false;
        mPresenter.curCollectionList(1, pageSize);
    }
}
