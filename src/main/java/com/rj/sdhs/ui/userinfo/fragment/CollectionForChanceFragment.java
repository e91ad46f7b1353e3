/*
 * Lists the user's collected business-opportunity resources with pull-to-refresh and load-more,
 * and deletes them or accepts invitations through CollectionPresenter. Loading starts when
 * lazyLoad triggers a refresh: onRefresh sets isClear and asks for page 1, and onLoadmore raises
 * page and asks for the next one. success empties the list and resets page only when isClear is
 * set. delete sends the comma-joined collection ids of the selected rows, and a successful delete
 * triggers another refresh. showError rolls back page and isClear so the next request starts from
 * matching state.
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
import com.rj.sdhs.ui.friends.activities.ResourcesDetailActivity;
import com.rj.sdhs.ui.main.listener.InviteListener;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.adapter.CollectionChanceAdapter;
import com.rj.sdhs.ui.userinfo.model.CollectionResource;
import com.rj.sdhs.ui.userinfo.presenter.ICollectionPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.CollectionPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionForChanceFragment extends BaseLazyFragment<CollectionPresenter, FragmentCollectionBinding> implements IPresenter, OnLoadmoreListener, InviteListener, OnRefreshLoadmoreListener {
    private CollectionChanceAdapter mChanceAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onRefresh and cleared by success or showError; while it is true, the next list reply
     * replaces the rows instead of appending them.
     */
    private boolean isClear;
    /**
     * Row of the last invite tap, redrawn when the invite succeeds.
     */
    private int mPosition;

    public static CollectionForChanceFragment newInstance(Bundle arguments) {
        CollectionForChanceFragment fragment = new CollectionForChanceFragment();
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
        mChanceAdapter = new CollectionChanceAdapter((CollectionActivity) getActivity(), this, R.layout.item_collection_chance, new ArrayList<>());
        paint.setStrokeWidth(2);
        binding.recyclerView.setAdapter(mChanceAdapter);

        mChanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionResource resource = mChanceAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", resource.resourcesid);//商机id
                IntentUtil.startActivityWithBundle(getActivity(), ResourcesDetailActivity.class, bundle, false);
            }
        });

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first load waits for lazyLoad. autoRefresh goes through onRefresh, which asks for
        // page 1.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Does nothing when no row is selected; otherwise the id string is built twice, once for the
     * check and once for the request.
     */
    public void delete() {
        if (!TextUtils.isEmpty(getResourceIds())) {
            mPresenter.resourcesCollectDel(getResourceIds());
        }
    }

    /**
     * Adds a leading comma for each selected row, then drops the first character. Selected ids 5
     * and 9 give ",5,9" and then "5,9"; with no selection it returns an empty string.
     */
    private String getResourceIds() {
        String ids = "";
        List<CollectionResource> data = mChanceAdapter.getData();
        for (CollectionResource collection : data) {
            if (collection.isSelect) {
                ids += "," + collection.id; //收藏id
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1);
        }
        return ids;
    }

    /**
     * Null-guarded so a call before initEventAndData has created the adapter does nothing.
     */
    public void notifyDataSetChanged() {
        if (mChanceAdapter != null) {
            mChanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(int requestCode, Object object) {
        // Both indicators are stopped for every reply, whichever request it answers.
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        switch (requestCode) {
            case ICollectionPresenter.resourcesCollectionList:
                List<CollectionResource> resourceList = (List<CollectionResource>) object;
                if (isClear) {
                    mChanceAdapter.getData().clear();
                    mChanceAdapter.notifyDataSetChanged();
                    isClear = false;
                    // page is reset only here, once the refreshed first page has arrived, so a
                    // failed refresh keeps the old page count.
                    page = 1;
                }
                // An empty or null page adds nothing and shows no message; the load-more indicator
                // has already been stopped above.
                if (null != resourceList && !resourceList.isEmpty()) {
                    mChanceAdapter.addData(resourceList);
                }
                break;
            case ICollectionPresenter.resourcesCollectDel:
                ToastUtil.s("删除成功");
                // Reloads from page 1 so deleted rows disappear and paging restarts.
                binding.refreshLayout.autoRefresh();
                break;
            case ICollectionPresenter.invited:
                ToastUtil.s("应邀成功");
                // Only redraws the row; no field of its item is changed here.
                mChanceAdapter.notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void fail(int requestCode, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // A failed load-more takes page back so the next swipe retries it; the page > 1 check
        // keeps page from dropping below 1.
        if (binding.refreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Cleared so that a successful load-more after a failed refresh appends rows instead of
        // wiping the list.
        isClear = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mPresenter.resourcesCollectionList(page, pageSize);
    }

    @Override
    public void onClickInvite(String resourceId, int position) {
        mPresenter.invited(resourceId);
        mPosition = position;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        // Asks for page 1 directly; the page field itself goes back to 1 only in success.
        mPresenter.resourcesCollectionList(1, pageSize);
    }
}
