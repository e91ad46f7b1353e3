/*
 * Lists a tribe's activities from a serialized argument and acts as listener for each row's
 * sign-up and cancel buttons. Each request stores its row in mPosition before calling the
 * presenter. The matching success then flips join_me on that row, adjusts join_num and redraws
 * only that row, with no reload. A tap anywhere else on a row opens the detail screen by its
 * numeric id.
 */
package com.rj.sdhs.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.FragmentActivityListBinding;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.adapter.ActivityForTribeAdapter;
import com.rj.sdhs.ui.home.model.TribeInfo;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 部落详情的活动列表: the tribe's activities from the "act_list" argument; each row can be signed up
 * for or cancelled in place, and a tap opens the activity detail.
 */
public class ActivityListFragment extends BaseFragment<TribePresenter, FragmentActivityListBinding> implements IPresenter, SignUpAndCancelSignListener {
    private ActivityForTribeAdapter mAdapter;
    /**
     * Row of the last sign-up or cancel, updated by results 5 and 6.
     */
    private int mPosition;

    public static ActivityListFragment newInstance(Bundle bundle) {
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initialize() {
        // A missing list becomes an empty one, so the adapter is never given null.
        ArrayList<TribeInfo.ActListBean> actList = (ArrayList<TribeInfo.ActListBean>) getArguments().getSerializable("act_list");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment, which implements the sign-up and cancel callbacks.
        mAdapter = new ActivityForTribeAdapter(this, R.layout.item_activity, actList == null ? new ArrayList<>() : actList);
        // canSee is 0 when the argument is absent, since Bundle.getInt returns 0 for a missing
        // key.
        mAdapter.setCanSee(getArguments().getInt("canSee"));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Row ids are strings; a non-numeric id throws NumberFormatException here and no
            // screen opens.
            bundle.putInt("id", Integer.parseInt(mAdapter.getData().get(position).id));
            IntentUtil.startActivityWithBundle(getActivity(), ActivityDetailActivity.class, bundle, false);
        });
    }

    @Override
    public void signUp(String id, int itemPosition) {
        // Stored before the request, since success gets only the result code and has to know which
        // row to update.
        mPosition = itemPosition;
        mPresenter.signAdd(id);
    }

    @Override
    public void cancelSign(String id, int itemPosition) {
        // mPosition is set only when this listener runs, not when the dialog opens, so closing the
        // dialog any other way sends nothing and changes nothing.
        DialogUtils.createSureCancelDialog(getFragmentManager(), "是否确认取消报名", "取消", "确认", new CustomizedDialog.OnClickListener() {
            @Override
            public void onClick(DialogFragment fragment) {
                fragment.dismiss();
                mPosition = itemPosition;
                mPresenter.signDel(id);
            }
        }).show();
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case ITribePresenter.signAdd:
                ToastUtil.s("报名成功");
                // Marks the row as joined and counts this user: join_num 7 becomes 8 and join_me
                // becomes 1.
                TribeInfo.ActListBean signed = mAdapter.getData().get(mPosition);
                signed.join_me = 1;
                signed.join_num = signed.join_num + 1;
                mAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.signDel:
                ToastUtil.s("已取消报名");
                // Undoes a sign-up: join_num 8 becomes 7 and join_me becomes 0.
                TribeInfo.ActListBean cancelled = mAdapter.getData().get(mPosition);
                cancelled.join_me = 0;
                cancelled.join_num = cancelled.join_num - 1;
                mAdapter.notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }
}
