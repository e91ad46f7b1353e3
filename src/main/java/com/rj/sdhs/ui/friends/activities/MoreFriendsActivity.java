/*
 * Shows one paged list of people, chosen by the key_from extra: cover people, experts or
 * recommended contacts. setToolbar reads the extra into mFrom and picks the title, and initialize
 * and onLoadmore switch on that same value. Those branches request pages of the matching kind and
 * attach the matching adapter. success appends each non-empty page or shows a no-more toast, and
 * showError steps the page back after a failure. Row taps open either the verify-apply screen or
 * the person's home page, passing the row's id.
 */
package com.rj.sdhs.ui.friends.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.friends.adapter.CommonFriendsAdapter;
import com.rj.sdhs.ui.friends.adapter.RecommendFriendsAdapter;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.model.CommonFriends;
import com.rj.sdhs.ui.friends.model.RecommendFriends;
import com.rj.sdhs.ui.friends.presenter.IFindFriendsPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面人物/专家行家/人脉推荐 列表
 */
public class MoreFriendsActivity extends BaseActivity<FindFriendsPresenter, ActivityCommonListBinding> implements IPresenter, OnLoadmoreListener {

    /**
     * Empty until setToolbar fills it from the key_from extra. A value other than the three known
     * ones leaves the title empty, and then no request is sent and no adapter is attached.
     */
    private String mFrom = "";
    /**
     * One-based page number: initialize fetches page 1 and the first load-more asks for page 2. It
     * is never rolled back after an empty page; a failed load-more page is stepped back so it is
     * asked for again.
     */
    private int page = 1;
    /**
     * Rows asked for per request; the same size is used for all three lists.
     */
    private int pageSize = 10;
    /**
     * initialize creates only the adapter that matches mFrom; the other two stay null.
     */
    private CommonFriendsAdapter mCoverAdapter, mExpertAdapter;
    private RecommendFriendsAdapter mRecommendFriendsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonToolbar setToolbar() {

        String title = "";
        mFrom = getIntent().getStringExtra("key_from");
        // The keys use the form_ prefix, and the same three strings are checked again in
        // initialize and onLoadmore.
        switch (mFrom) {
            case "form_cover":
                title = "封面人物";
                break;
            case "form_expert":
                title = "专家行家 ";
                break;
            case "form_recommend":
                title = "人脉推荐";
                break;
        }
        return new CommonToolbar.Builder()
                .setTitle(title)
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each branch pairs one presenter request with its own adapter. All three listeners behave
        // the same way: add taps go to verifyApply and profile taps go to startHomePageActivity.
        switch (mFrom) {
            case "form_cover":
                //获取封面人物列表
                mPresenter.coverList(page, pageSize);

                mCoverAdapter = new CommonFriendsAdapter(R.layout.item_find_friends, new ArrayList<CommonFriends>());
                binding.recyclerView.setAdapter(mCoverAdapter);
                mCoverAdapter.setListener(new AddFriendsAndSeeListener() {
                    @Override
                    public void addClick(String id) {
                        // 验证申请
                        verifyApply(id);

                    }

                    @Override
                    public void seeHomePage(String id) {
                        //跳转到个人主页
                        startHomePageActivity(id);

                    }
                });
                break;
            case "form_expert":
                //获取专家行家列表
                mPresenter.expertList(page, pageSize);

                mExpertAdapter = new CommonFriendsAdapter(R.layout.item_find_friends, new ArrayList<CommonFriends>());
                binding.recyclerView.setAdapter(mExpertAdapter);
                mExpertAdapter.setListener(new AddFriendsAndSeeListener() {
                    @Override
                    public void addClick(String id) {
                        // 验证申请
                        verifyApply(id);
                    }

                    @Override
                    public void seeHomePage(String id) {
                        //跳转到个人主页
                        startHomePageActivity(id);
                    }
                });
                break;
            case "form_recommend":
                //获取人脉推荐
                mPresenter.recFriList(page, pageSize);

                mRecommendFriendsAdapter = new RecommendFriendsAdapter(R.layout.item_find_friends, new ArrayList<RecommendFriends>());
                binding.recyclerView.setAdapter(mRecommendFriendsAdapter);
                mRecommendFriendsAdapter.setListener(new AddFriendsAndSeeListener() {
                    @Override
                    public void addClick(String id) {
                        // 验证申请
                        verifyApply(id);
                    }

                    @Override
                    public void seeHomePage(String id) {
                        //跳转到个人主页
                        startHomePageActivity(id);
                    }
                });
                break;
        }
        // Only pull-up loading is enabled and pull-down refresh is off, so the list is only ever
        // appended to and never reloaded.
        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);

    }

    /**
     * Opens HomePageActivity with the person's id stored under the key id; verifyApply below does
     * the same for VerifyApplyActivity.
     */
    private void startHomePageActivity(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(MoreFriendsActivity.this, HomePageActivity.class, bundle, false);
    }

    // 跳转到验证申请页面
    private void verifyApply(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(MoreFriendsActivity.this, VerifyApplyActivity.class, bundle, false);
    }

    @Override
    public void success(int type, Object object) {
        // Finishes the load-more footer first for every result type, including the first page
        // requested in initialize.
        binding.refreshLayout.finishLoadmore();
        switch (type) {
            //获取封面人物列表 成功
            case IFindFriendsPresenter.coverList:
                // The presenter's result arrives as a plain Object and is cast unchecked to the
                // list type that matches this request code.
                List<CommonFriends> coverFriendsList = (List<CommonFriends>) object;
                // A null or empty list means there are no more rows: nothing is appended and a
                // toast says so.
                if (coverFriendsList != null && !coverFriendsList.isEmpty()) {
                    mCoverAdapter.addData(coverFriendsList);
                } else {
                    ToastUtil.s("没有更多了");
                }

                break;
            // 获取专家行家列表 成功
            case IFindFriendsPresenter.expertList:
                List<CommonFriends> expertFriendsList = (List<CommonFriends>) object;
                if (expertFriendsList != null && !expertFriendsList.isEmpty()) {
                    mExpertAdapter.addData(expertFriendsList);
                } else {
                    ToastUtil.s("没有更多了");
                }

                break;
            // 获取人脉推荐 成功
            case IFindFriendsPresenter.recFriList:
                List<RecommendFriends> recommendFriends = (List<RecommendFriends>) object;
                if (recommendFriends != null && !recommendFriends.isEmpty()) {
                    mRecommendFriendsAdapter.addData(recommendFriends);
                } else {
                    ToastUtil.s("没有更多了");
                }

                break;
        }

    }

    /**
     * Results reported through fail are ignored here, so neither the loading footer nor page
     * changes.
     */
    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        binding.refreshLayout.finishLoadmore();
        // For example, a failed load-more for page 3 sets page back to 2, so the next pull-up asks
        // for page 3 again. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // The counter advances before the request, so the request carries the new page number;
        // showError undoes the step if the request fails.
        page++;
        switch (mFrom) {
            case "form_cover":
                //获取封面人物列表
                mPresenter.coverList(page, pageSize);
                break;
            case "form_expert":
                //获取专家行家列表
                mPresenter.expertList(page, pageSize);
                break;
            case "form_recommend":
                //获取人脉推荐
                mPresenter.recFriList(page, pageSize);
                break;
        }

    }
}
