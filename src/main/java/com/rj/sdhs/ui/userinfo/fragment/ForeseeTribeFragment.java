/*
 * Shows tribe activities in a paged list with pull-to-refresh and load-more, and lets each row
 * sign up for an activity or cancel a sign-up. signUp and cancelSign send signAdd or signDel to
 * the presenter and store the row index in mPosition; success then updates that row's sign_me flag
 * and attend count. List requests through actList share page, isClear and isLoadMore with success
 * and showError, which replace or append rows and roll page back after a failed load-more.
 * notifyChange is public so that callers can apply the same row update from outside.
 */
package com.rj.sdhs.ui.userinfo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.FragmentForeseeBinding;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.main.presenter.IMainHomeAndCoursePresenter;
import com.rj.sdhs.ui.main.presenter.impl.MainHomeAndCoursePresenter;
import com.rj.sdhs.ui.userinfo.adapter.TribeActivityForeseeAdapter;
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ForeseeTribeFragment extends BaseLazyFragment<MainHomeAndCoursePresenter, FragmentForeseeBinding> implements IPresenter, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener, SignUpAndCancelSignListener {
    private int page = 1;
    private int pageSize = 10;
    private TribeActivityForeseeAdapter mTribeActivityForeseeAdapter;
    private boolean isClear;
    /**
     * True only while a load-more request is pending, so showError knows whether page was
     * incremented.
     */
    private boolean isLoadMore;
    /**
     * Row index whose sign-up or cancel request is in flight; only the most recent tap is
     * remembered.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foresee;
    }

    @Override
    protected void initEventAndData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself, a SignUpAndCancelSignListener, is passed to the adapter.
        mTribeActivityForeseeAdapter = new TribeActivityForeseeAdapter(R.layout.item_activity, new ArrayList<TribeActivityModel>(), this);
        binding.recyclerView.setAdapter(mTribeActivityForeseeAdapter);
        mTribeActivityForeseeAdapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, with isClear false, so its rows are appended to
        // the empty adapter.
        mPresenter.actList(page, pageSize);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case ITribePresenter.signAdd:
                ToastUtil.s("报名成功");
                TribeActivityModel tribeActivityModel = mTribeActivityForeseeAdapter.getData().get(mPosition);
                tribeActivityModel.sign_me = 1;
                // attend is a number, so it moves by one directly; for example, 5 becomes 6 after
                // a sign-up. The refresh indicators are left alone for sign responses.
                tribeActivityModel.attend = tribeActivityModel.attend + 1;
                mTribeActivityForeseeAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.signDel:
                ToastUtil.s("已取消报名");
                TribeActivityModel activityModel = mTribeActivityForeseeAdapter.getData().get(mPosition);
                activityModel.sign_me = 0;
                // Cancelling lowers attend by one; for example, 5 becomes 4.
                activityModel.attend = activityModel.attend - 1;
                mTribeActivityForeseeAdapter.notifyItemChanged(mPosition);
                break;
            case IMainHomeAndCoursePresenter.actList:
                isLoadMore = false;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadmore();
                // After a refresh the old rows are dropped and page returns to 1 before the new
                // rows are added.
                if (isClear) {
                    mTribeActivityForeseeAdapter.getData().clear();
                    mTribeActivityForeseeAdapter.notifyDataSetChanged();
                    isClear = false;
                    page = 1;
                }
                List<TribeActivityModel> tribeActivityModelList = (List<TribeActivityModel>) object;
                // A null or empty page adds nothing, and load-more stays switched on.
                if (tribeActivityModelList != null && !tribeActivityModelList.isEmpty()) {
                    mTribeActivityForeseeAdapter.addData(tribeActivityModelList);
                }
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Only a failed load-more undoes its increment, for example page 4 back to 3. A failed
        // refresh just clears isClear and keeps the rows on screen.
        if (isLoadMore) {
            page--;
            isLoadMore = false;
        }
        isClear = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The flag is set before page is incremented, so showError can undo the increment if this
        // request fails.
        isLoadMore = true;
        page++;
        mPresenter.actList(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the id as an int parsed from the row's text id, together with
        // the row's position.
        bundle.putInt("id", Integer.parseInt(mTribeActivityForeseeAdapter.getData().get(position).id));
        bundle.putInt("position", position);
        IntentUtil.startActivityWithBundle(getActivity(), ActivityDetailActivity.class, bundle, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        // Page 1 is requested as a literal; page itself is reset in success.
        mPresenter.actList(1, pageSize);
    }

    @Override
    public void signUp(String id, int position) {
        // Records the row so that success can update it when the answer to signAdd arrives.
        mPresenter.signAdd(id);
        mPosition = position;
    }

    @Override
    public void cancelSign(String id, int position) {
        mPresenter.signDel(id);
        mPosition = position;
    }

    /**
     * Sets the sign state of the row at position and moves attend by one: a sign_me of 1 adds one,
     * and any other value subtracts one. The position must still be a valid index into the
     * adapter's data.
     */
    public void notifyChange(int position, int sign_me) {
        TribeActivityModel tribeActivityModel = mTribeActivityForeseeAdapter.getData().get(position);
        tribeActivityModel.sign_me = sign_me;
        if (sign_me == 1) {
            tribeActivityModel.attend = tribeActivityModel.attend + 1;
        } else {
            tribeActivityModel.attend = tribeActivityModel.attend - 1;
        }

        mTribeActivityForeseeAdapter.notifyItemChanged(position);
    }
}
