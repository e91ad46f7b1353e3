/*
 * Shows official activities in a paged list with pull-to-refresh and load-more, and lets each row
 * sign up for an activity or cancel a sign-up. signUp and cancelSign start a presenter request and
 * store the row index in mPosition; when the answer comes, success updates that row's sign_me flag
 * and its sign_num count. List requests share page, isClear and isLoadingMore with success and
 * showError, which end the indicators, replace or append rows, and roll page back after a failed
 * load-more. notifyChange is public so that callers outside the fragment can apply the same row
 * update.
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
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.home.model.OfficialActivity;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.userinfo.adapter.ActivityForeseeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ForeseeOfficialFragment extends BaseLazyFragment<HomePresenter, FragmentForeseeBinding> implements IPresenter, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener, SignUpAndCancelSignListener {

    private int page = 1;
    private int pageSize = 10;
    private ActivityForeseeAdapter mActivityAdapter;
    private boolean isClear;
    /**
     * True only while a load-more request is pending, so showError knows whether page was
     * incremented.
     */
    private boolean isLoadingMore;
    /**
     * Row index whose sign-up or cancel request is in flight; success uses it to find the row to
     * update. Only the most recent tap is remembered.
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
        mActivityAdapter = new ActivityForeseeAdapter(R.layout.item_activity, new ArrayList<OfficialActivity>(), this);
        binding.recyclerView.setAdapter(mActivityAdapter);
        mActivityAdapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, with isClear false, so its rows are appended to
        // the empty adapter.
        mPresenter.officialActivityList(page, pageSize);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IHomePresenter.officialActivityList:
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadmore();
                isLoadingMore = false;
                List<OfficialActivity> officialActivityList = (List<OfficialActivity>) object;
                // After a refresh the old rows are dropped and page returns to 1 before the new
                // page is added.
                if (isClear) {
                    mActivityAdapter.getData().clear();
                    mActivityAdapter.notifyDataSetChanged();
                    isClear = false;
                    page = 1;
                }
                if (officialActivityList != null && !officialActivityList.isEmpty()) {
                    mActivityAdapter.addData(officialActivityList);
                } else {
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                break;
            case ITribePresenter.signUpForOfficial:
                ToastUtil.s("报名成功");
                OfficialActivity officialActivity = mActivityAdapter.getData().get(mPosition);
                officialActivity.sign_me = 1;
                // sign_num is held as text, so it is parsed, raised by one and turned back into
                // text; for example, "12" becomes "13". A value that is not a number makes
                // parseInt throw NumberFormatException.
                officialActivity.sign_num = (Integer.parseInt(officialActivity.sign_num) + 1) + "";
                mActivityAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.cancelSignUpForOfficial:
                ToastUtil.s("已取消报名");
                OfficialActivity activity = mActivityAdapter.getData().get(mPosition);
                activity.sign_me = 0;
                // Cancelling lowers the count by one in the same way; for example, "12" becomes
                // "11".
                activity.sign_num = (Integer.parseInt(activity.sign_num) - 1) + "";
                mActivityAdapter.notifyItemChanged(mPosition);
                break;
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
        // Only a failed load-more undoes its increment, for example page 4 back to 3. isClear is
        // always cleared, so a failed refresh keeps the rows already on screen.
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        isClear = false;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        isLoadingMore = true;
        mPresenter.officialActivityList(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the id as an int parsed from the row's text id, together with
        // the row's position in the list.
        bundle.putInt("id", Integer.parseInt(mActivityAdapter.getData().get(position).id));
        bundle.putInt("position", position);
        IntentUtil.startActivityWithBundle(getActivity(), OfficialActivityDetailActivity.class, bundle, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        isLoadingMore = false;
        // Page 1 is requested as a literal; page itself is reset in success.
        mPresenter.officialActivityList(1, pageSize);
        // Switches load-more back on in case an earlier empty page switched it off.
        binding.refreshLayout.setEnableLoadmore(true);
    }


    @Override
    public void signUp(String id, int position) {
        // Records the row so that success can update it when the answer arrives.
        mPresenter.signUpForOfficial(id);
        mPosition = position;
    }

    @Override
    public void cancelSign(String id, int position) {
        mPresenter.cancelSignUpForOfficial(id);
        mPosition = position;
    }

    /**
     * Sets the sign state of the row at position and moves sign_num by one: a sign_me of 1 adds
     * one, and any other value subtracts one. The position must still be a valid index into the
     * adapter's data, or get throws IndexOutOfBoundsException.
     */
    public void notifyChange(int position, int sign_me) {
        OfficialActivity officialActivity = mActivityAdapter.getData().get(position);
        officialActivity.sign_me = sign_me;
        if (sign_me == 1) {
            officialActivity.sign_num = (Integer.parseInt(officialActivity.sign_num) + 1) + "";
        } else {
            officialActivity.sign_num = (Integer.parseInt(officialActivity.sign_num) - 1) + "";
        }

        mActivityAdapter.notifyItemChanged(position);
    }
}
