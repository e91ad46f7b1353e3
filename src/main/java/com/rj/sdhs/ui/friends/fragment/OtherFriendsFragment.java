/*
 * Lists the user's other friends with pull-to-refresh and a remove action. otherFriList is called
 * on the first lazy load and again on each pull, and list results are appended, clearing old rows
 * first when a refresh set isClear. Removing a friend asks for confirmation, calls relieve and
 * remembers the row. A later success of type 14 then removes that row and shows BaseApp.msg.
 * Tapping a row opens HomePageActivity with its userid.
 */
package com.rj.sdhs.ui.friends.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentOtherFriendsBinding;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.adapter.OtherFriendsAdapter;
import com.rj.sdhs.ui.friends.model.OtherFriend;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherFriendsFragment extends BaseLazyFragment<FindFriendsPresenter, FragmentOtherFriendsBinding> implements IPresenter , OtherFriendsAdapter.BreakUpListener ,BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private OtherFriendsAdapter mOtherFriendsAdapter;
    /**
     * Row index of the friend last confirmed for removal; a single int, so only one pending
     * removal position is held at a time.
     */
    private int mPosition;
    /**
     * Set by onRefresh so the next list result replaces the rows instead of appending; an error
     * does not reset it, so it stays true until a list success arrives.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_friends;
    }

    @Override
    protected void initEventAndData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        mOtherFriendsAdapter = new OtherFriendsAdapter(R.layout.item_find_friends, new ArrayList<>() ,this);
        binding.recyclerView.setAdapter(mOtherFriendsAdapter);
        mOtherFriendsAdapter.setOnItemClickListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; there is no load-more paging in this list.
        binding.refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void lazyLoad() {
        mPresenter.otherFriList();
    }

    @Override
    public void success(int type, Object object) {
        // type 14: result of removing a friend
        if (type == 14){
            ToastUtil.s(BaseApp.msg);
            mOtherFriendsAdapter.remove(mPosition);
        }else {
            if (isClear) {
                binding.refreshLayout.finishRefresh();
                // Rows are cleared here rather than in onRefresh, so old rows stay visible until
                // new data arrives.
                mOtherFriendsAdapter.getData().clear();
                mOtherFriendsAdapter.notifyDataSetChanged();

                isClear = false;
            }
            List<OtherFriend> otherFriendList = (List<OtherFriend>) object;
            // A null or empty result after a refresh leaves the list empty.
            if (otherFriendList != null && !otherFriendList.isEmpty()) {
                mOtherFriendsAdapter.addData(otherFriendList);
            }
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Ends the refresh animation on error, since success is never reached to finish it.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data, and that friend's userid is passed under the key
        // "id".
        bundle.putString("id", mOtherFriendsAdapter.getData().get(position).userid);
        IntentUtil.startActivityWithBundle(getActivity(), HomePageActivity.class, bundle, false);
    }


    @Override
    public void onBreakUp(String id, final int position) {
        // The id and position reach the presenter only if the user confirms; cancelling does
        // nothing further.
        DialogUtils.createSureCancelDialog(getFragmentManager(), "是否确定解除好友", "取消", "确定", new CustomizedDialog.OnClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
                mPresenter.relieve(id);
                // Read by success when type 14 arrives, which removes this row from the adapter.
                mPosition = position;
            }
        }).show();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Marks the next list result as a full replacement rather than an append.
        isClear = true;
        mPresenter.otherFriList();
    }
}
