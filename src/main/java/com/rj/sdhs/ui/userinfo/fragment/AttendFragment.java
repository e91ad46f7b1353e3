/*
 * Shows the signed-up activities of one category as a load-more list and lets each row cancel or
 * redo its registration. initialize reads the "key_from" and "c_type" arguments, builds the list
 * and asks TribePresenter for page 1. onLoadmore asks for the next page, and every presenter reply
 * arrives in success, keyed by request code. cancelSign and signUp store the row position in
 * mPosition before sending a request. success later flips that row's isCancel flag and redraws it,
 * so the position must be set before the reply comes back.
 */
package com.rj.sdhs.ui.userinfo.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.rj.sdhs.ui.userinfo.adapter.AttendAdapter;
import com.rj.sdhs.ui.userinfo.listener.CancelSignListener;
import com.rj.sdhs.ui.userinfo.model.Attend;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已报名
 */
public class AttendFragment extends BaseFragment<TribePresenter, ActivityCommonListBinding> implements IPresenter, CancelSignListener, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Pages start at 1; onLoadmore raises this and a failed load-more takes it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private AttendAdapter mAttendAdapter;
    private boolean isClear;
    /**
     * Either "form_official" or "form_tribe"; it picks which presenter call cancelSign and signUp
     * make, and any other value makes them send nothing.
     */
    private String mFrom;
    /**
     * Row index of the latest cancel or sign-up tap; success uses it to find which Attend to
     * update.
     */
    private int mPosition;

    /**
     * Attaches arguments only when they are given; initialize reads "key_from" and "c_type" from
     * them, so callers must supply both.
     */
    public static AttendFragment newInstance(Bundle arguments) {
        AttendFragment fragment = new AttendFragment();
        if (null != arguments) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initialize() {
        mFrom = getArguments().getString("key_from");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        mAttendAdapter = new AttendAdapter(R.layout.item_attend, new ArrayList<Attend>(), this);
        binding.recyclerView.setAdapter(mAttendAdapter);
        // The first page is requested here because pull-to-refresh is switched off below, which
        // leaves load-more as the only later trigger.
        mPresenter.attend(getArguments().getInt("c_type"), page, pageSize);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);
        mAttendAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after page 1 the first swipe sends page 2 with the same c_type and pageSize
        // 10.
        page++;
        mPresenter.attend(getArguments().getInt("c_type"), page, pageSize);
    }

    @Override
    public void success(int requestCode, Object object) {
        switch (requestCode) {
            case ITribePresenter.attend:
                // The indicator stops before the rows are checked, so an empty page still ends
                // loading and only shows the no-more toast.
                binding.refreshLayout.finishLoadmore();
                if (isClear) {
                    mAttendAdapter.getData().clear();
                }
                // The cast relies on the presenter handing back a List of Attend for this request
                // code.
                List<Attend> attendList = (List<Attend>) object;
                if (null != attendList && !attendList.isEmpty()) {
                    mAttendAdapter.addData(attendList);
                } else {
                    ToastUtil.s("没有更多了哟");
                }
                break;
            case ITribePresenter.signAdd:
                ToastUtil.s(BaseApp.msg);
                // A successful sign-up marks the row as not cancelled; the adapter redraws it from
                // isCancel.
                mAttendAdapter.getData().get(mPosition).isCancel = false;
                mAttendAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.signUpForOfficial:
                ToastUtil.s(BaseApp.msg);
                mAttendAdapter.getData().get(mPosition).isCancel = false;
                mAttendAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.signDel:
                ToastUtil.s(BaseApp.msg);
                Attend attend = mAttendAdapter.getData().get(mPosition);
                // Cancelling marks the row as cancelled rather than removing it, so list positions
                // stay stable for mPosition.
                attend.isCancel = true;
                mAttendAdapter.notifyItemChanged(mPosition);
                break;
            case ITribePresenter.cancelSignUpForOfficial:
                ToastUtil.s(BaseApp.msg);
                Attend attend1 = mAttendAdapter.getData().get(mPosition);
                attend1.isCancel = true;
                mAttendAdapter.notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void fail(int requestCode, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // The page number rolls back only when a next-page request fails while load-more is
        // running, so the next swipe asks for the same page again.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Attend attend = mAttendAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // parseInt needs a decimal id string and throws NumberFormatException otherwise. Type 1
        // opens the official detail, type 2 the tribe detail, and any other type opens nothing.
        bundle.putInt("id", Integer.parseInt(attend.id));
        if (attend.type == 1) {
            IntentUtil.startActivityWithBundle(getActivity(), OfficialActivityDetailActivity.class, bundle, false);
        } else if (attend.type == 2) {
            IntentUtil.startActivityWithBundle(getActivity(), ActivityDetailActivity.class, bundle, false);
        }
    }

    @Override
    public void cancelSign(String id, int position) {
        mPosition = position;
        // Only the confirm button gets a listener, and the request is sent after the dialog is
        // dismissed. mPosition is set before this point so the reply updates the right row.
        DialogUtils.createSureCancelDialog(getFragmentManager(), "是否确认取消报名", "取消", "确认", new CustomizedDialog.OnClickListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                dialog.dismiss();
                switch (mFrom) {
                    case "form_official":
                        mPresenter.cancelSignUpForOfficial(id);
                        break;
                    case "form_tribe":
                        mPresenter.signDel(id);
                        break;
                }
            }
        }).show();
    }

    @Override
    public void signUp(String id, int position) {
        mPosition = position;
        // Sign-up is sent at once, with no confirmation dialog, unlike cancelSign.
        switch (mFrom) {
            case "form_official":
                mPresenter.signUpForOfficial(id);
                break;
            case "form_tribe":
                mPresenter.signAdd(id);
                break;
        }
    }
}
