/*
 * Shows one paged list chosen by the "key_from" intent extra: reading items, hot courses or
 * official activities. setToolbar reads the extra into mFrom and picks the title, then initialize
 * builds the matching adapter and asks the presenter for page 1, so mFrom must be set before
 * initialize runs. Pull to refresh resets to page 1 and marks the old rows for clearing, load more
 * raises the page, and success appends each returned page or turns load more off when a page is
 * empty. Official activity rows also report sign-up and cancel taps here, and the tapped position
 * is kept until the presenter's result arrives so that row's count can be adjusted.
 */
package com.rj.sdhs.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.home.model.HotCourse;
import com.rj.sdhs.ui.home.model.OfficialActivity;
import com.rj.sdhs.ui.home.model.Read;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.main.adapter.ActivityAdapter;
import com.rj.sdhs.ui.main.adapter.NewHotCourseAdapter;
import com.rj.sdhs.ui.main.adapter.ReadAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查看更多
 */
public class HomeMoreActivity extends BaseActivity<HomePresenter, ActivityCommonListBinding> implements IPresenter,
        BaseQuickAdapter.OnItemClickListener, OnLoadmoreListener, SignUpAndCancelSignListener, OnRefreshLoadmoreListener {

    /**
     * Which list this screen shows: "form_read", "form_hot_course" or "form_official_activity".
     * Any other value leaves the title empty, sets no adapter and loads nothing.
     */
    private String mFrom = "";
    /**
     * Only the adapter that matches mFrom is created. The other two stay null, so each one may be
     * used only inside its own branch.
     */
    private ReadAdapter mReadAdapter;
    private NewHotCourseAdapter mHotCourseAdapter;
    private ActivityAdapter mActivityAdapter;

    /**
     * Page of the last list request, counted from 1. onLoadmore raises it, onRefresh resets it,
     * and showError lowers it again when a load more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onRefresh so the next list result replaces the shown rows instead of adding to them.
     * success clears it once it has been used.
     */
    private boolean isClear;

    /**
     * Row positions of the latest cancel tap and sign-up tap, read back in success when the
     * matching presenter result comes in. Only the most recent tap of each kind is kept.
     */
    private int mCancelSignPosition;
    private int mSignUpPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // getStringExtra returns null when the extra is absent, and a switch on a null string
        // throws NullPointerException, so callers must pass "key_from".
        mFrom = getIntent().getStringExtra("key_from");
        String title = "";
        switch (mFrom) {
            case "form_read":
                title = "精英导读";
                break;
            case "form_hot_course":
                title = "热门课程";
                break;
            case "form_official_activity":
                title = "官方活动";
                break;
        }

        return new CommonToolbar.Builder()
                .setTitle(title)
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 设置适配器
        switch (mFrom) {
            case "form_read":
                mPresenter.readingList(page, pageSize);

                mReadAdapter = new ReadAdapter(R.layout.item_read, new ArrayList<Read>());
                binding.recyclerView.setAdapter(mReadAdapter);
                mReadAdapter.setOnItemClickListener(this);
                break;
            case "form_hot_course":
                mPresenter.hotList(page, pageSize);

                mHotCourseAdapter = new NewHotCourseAdapter(R.layout.item_new_hot_course, new ArrayList<HotCourse>());
                binding.recyclerView.setAdapter(mHotCourseAdapter);
                mHotCourseAdapter.setOnItemClickListener(this);
                break;
            case "form_official_activity":
                mPresenter.officialActivityList(page, pageSize);

                mActivityAdapter = new ActivityAdapter(R.layout.item_activity, new ArrayList<OfficialActivity>(), this);
                binding.recyclerView.setAdapter(mActivityAdapter);
                mActivityAdapter.setOnItemClickListener(this);
                break;
        }
        // One listener handles both gestures, through onRefresh and onLoadmore below.
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int type, Object object) {
        // Both indicators are stopped for every result type, including sign-up results.
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        switch (type) {
            case IHomePresenter.readingList:
                List<Read> readList = (List<Read>) object;
                // After a refresh the old rows are dropped before the new page is added, so
                // refreshed data never follows stale rows.
                if (isClear) {
                    mReadAdapter.getData().clear();
                    mReadAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                // A null or empty page counts as the end. Load more stays off until onRefresh
                // turns it on again.
                if (readList != null && !readList.isEmpty()) {
                    mReadAdapter.addData(readList);

                } else {
                    ToastUtil.s("没有更多了");
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                break;
            case IHomePresenter.hotList:
                List<HotCourse> hotCourseList = (List<HotCourse>) object;
                if (isClear) {
                    mHotCourseAdapter.getData().clear();
                    mHotCourseAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                if (hotCourseList != null && !hotCourseList.isEmpty()) {
                    mHotCourseAdapter.addData(hotCourseList);
                } else {
                    ToastUtil.s("没有更多了");
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                break;
            case IHomePresenter.officialActivityList:
                List<OfficialActivity> officialActivityList = (List<OfficialActivity>) object;
                if (isClear) {
                    mActivityAdapter.getData().clear();
                    mActivityAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                if (officialActivityList != null && !officialActivityList.isEmpty()) {
                    mActivityAdapter.addData(officialActivityList);
                } else {
                    ToastUtil.s("没有更多了");
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                break;
            case ITribePresenter.signUpForOfficial:
                ToastUtil.s("报名成功");
                // Updates the signed-up row in place: sign_me becomes 1 and the count string rises
                // by one, for example "5" becomes "6".
                OfficialActivity officialActivity = mActivityAdapter.getData().get(mSignUpPosition);
                officialActivity.sign_me = 1;
                officialActivity.sign_num = (Integer.parseInt(officialActivity.sign_num) + 1) + "";

                mActivityAdapter.notifyItemChanged(mSignUpPosition);
                break;
            case ITribePresenter.cancelSignUpForOfficial:
                ToastUtil.s("已取消报名");
                // Reverses a sign-up: sign_me becomes 0 and the count falls by one, for example
                // "6" becomes "5".
                OfficialActivity cancelSignOfficialActivity = mActivityAdapter.getData().get(mCancelSignPosition);
                cancelSignOfficialActivity.sign_me = 0;
                cancelSignOfficialActivity.sign_num = (Integer.parseInt(cancelSignOfficialActivity.sign_num) - 1) + "";

                mActivityAdapter.notifyItemChanged(mCancelSignPosition);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Stops both indicators after a failed request, and restores the page a failed load more raised.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        switch (mFrom) {
            case "form_read":
                // Raises the view count shown in the list, for example "12" becomes "13", before
                // the detail opens, so the list reflects the visit without a reload.
                mReadAdapter.getData().get(position).times = (Integer.parseInt(mReadAdapter.getData().get(position).times) + 1) + "";
                mReadAdapter.notifyDataSetChanged();

                // Read and activity details get the id as an int, while hot course details get
                // string ids.
                bundle.putInt("id", Integer.parseInt(mReadAdapter.getData().get(position).id));
                IntentUtil.startActivityWithBundle(this, ReadDetailActivity.class, bundle, false);
                break;
            case "form_hot_course":
                HotCourse hotCourse = mHotCourseAdapter.getData().get(position);
                // id starts as curid. Category "2" opens the seminar detail with that value; category
                // "1" opens the project detail with courseid.
                bundle.putString("id", hotCourse.curid);
                if (TextUtils.equals(hotCourse.catid, "1")) {
                    bundle.putString("sub_id", hotCourse.curid);
                    bundle.putString("id", hotCourse.courseid);
                    bundle.putString("name", hotCourse.name);
                    IntentUtil.startActivityWithBundle(this, ProjectDetailActivity.class, bundle, false);
                } else if (TextUtils.equals(hotCourse.catid, "2")) {
                    IntentUtil.startActivityWithBundle(this, SeminarCourseDetailActivity.class, bundle, false);

                }
                break;
            case "form_official_activity":
                bundle.putInt("id", Integer.parseInt(mActivityAdapter.getData().get(position).id));
                IntentUtil.startActivityWithBundle(this, OfficialActivityDetailActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request. If the request fails, showError lowers it, so the
        // next load more asks for the same page.
        page++;
        switch (mFrom) {
            case "form_read":
                mPresenter.readingList(page, pageSize);
                break;
            case "form_hot_course":
                mPresenter.hotList(page, pageSize);
                break;
            case "form_official_activity":
                mPresenter.officialActivityList(page, pageSize);
                break;
        }
    }

    @Override
    public void signUp(String officialActivityId, int position) {
        mPresenter.signUpForOfficial(officialActivityId);
        // The position is stored so success can find the row when the sign-up result arrives.
        this.mSignUpPosition = position;
    }

    @Override
    public void cancelSign(String officialActivityId, int position) {
        mPresenter.cancelSignUpForOfficial(officialActivityId);
        this.mCancelSignPosition = position;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load more is turned back on, because an earlier empty page may have turned it off.
        binding.refreshLayout.setEnableLoadmore(true);
        page = 1;
        isClear = true;
        switch (mFrom) {
            case "form_read":
                mPresenter.readingList(page, pageSize);
                break;
            case "form_hot_course":
                mPresenter.hotList(page, pageSize);
                break;
            case "form_official_activity":
                mPresenter.officialActivityList(page, pageSize);
                break;
        }
    }
}
