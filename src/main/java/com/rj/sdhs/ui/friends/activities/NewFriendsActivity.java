package com.rj.sdhs.ui.friends.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.friends.adapter.NewFriendsAdapter;
import com.rj.sdhs.ui.friends.listener.PassVerifyListener;
import com.rj.sdhs.ui.friends.model.NewFriends;
import com.rj.sdhs.ui.friends.presenter.IFindFriendsPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists incoming friend requests, page by page, and lets the user accept or refuse each one or
 * open the sender's home page.
 */
public class NewFriendsActivity extends BaseActivity<FindFriendsPresenter, ActivityCommonListBinding> implements IPresenter, OnLoadmoreListener,
                                            PassVerifyListener, NewFriendsAdapter.OnSeeHomePageListener, OnRefreshLoadmoreListener {

    private NewFriendsAdapter mNewFriendsAdapter;
    private int page = 1;
    private int pageSize = 10;
    private int mPosition;
    private boolean isRefuse, isAdd, isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        CommonToolbar toolbar = new CommonToolbar.Builder()
                .setTitle("新朋友")
                .build(this);
        return toolbar;
    }

    @Override
    protected void initialize() {
        mPresenter.newFriends(page, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());
        mNewFriendsAdapter = new NewFriendsAdapter(R.layout.item_new_friends, new ArrayList(), this, this);
        binding.recyclerView.setAdapter(mNewFriendsAdapter);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // Reply to newFriends; one handler serves both refresh and load-more, so both spinners
            // are stopped.
            case IFindFriendsPresenter.newFriends:
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadmore();
                // Only a pull-to-refresh sets isClear, so old rows stay visible until page 1
                // arrives and then are replaced rather than appended to.
                if (isClear) {
                    mNewFriendsAdapter.getData().clear();
                    mNewFriendsAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                List<NewFriends> newFriendsList = (List<NewFriends>) object;
                // A null or empty page is taken as the end of the list and turns off further
                // load-more.
                if (newFriendsList == null || newFriendsList.isEmpty()) {
                    binding.refreshLayout.setEnableLoadmore(false);
                } else {
                    mNewFriendsAdapter.addData(newFriendsList);
                }
                break;
            // Reply to adoptApply; the flags tell whether the row at mPosition is dropped
            // (refused) or shown as accepted (status "2").
            case IFindFriendsPresenter.adoptApply:
                ToastUtil.s(BaseApp.msg);
                if (isRefuse) {
                    mNewFriendsAdapter.remove(mPosition);
                }
                if (isAdd) {
                    mNewFriendsAdapter.getData().get(mPosition).status = "2";
                    mNewFriendsAdapter.notifyItemChanged(mPosition);
                }
                isAdd = false;
                isRefuse = false;
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onSeeHomePage(String id) {
        // Only students may open another user's home page; everyone else gets a notice instead.
        if (ConstantsForUser.isStudent()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
        } else {
            ToastUtil.s("学员权限您暂未开通");
        }
    }

    @Override
    public void onClickPass(String id, int position) {
        isAdd = true;
        mPresenter.adoptApply(id, 2);
        // Read later by case 9 in success to find the row to update.
        this.mPosition = position;
    }

    @Override
    public void onRefuse(String id, int position) {
        isRefuse = true;
        mPresenter.adoptApply(id, 1);
        this.mPosition = position;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isClear = true;
        page = 1;
        mPresenter.newFriends(page, pageSize);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request, so after page 1 of 10 items the next call asks for page 2.
        page++;
        mPresenter.newFriends(page, pageSize);
    }
}
