/*
 * Shows the user's collected problems in a paged list with pull-to-refresh, and lets selected
 * entries be deleted. The refresh layout calls onRefresh and onLoadmore, which set page, isClear
 * and lastPage and then ask the presenter for a page. The presenter answers through success or
 * showError; both end the refresh indicators, and then success adds the rows while showError rolls
 * the paging state back. A delete sends the ids of the selected items, and a successful delete
 * empties the list and requests page 1 again.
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
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.userinfo.activities.CollectionActivity;
import com.rj.sdhs.ui.userinfo.adapter.CollectionAskAdapter;
import com.rj.sdhs.ui.userinfo.model.CollectionAsk;
import com.rj.sdhs.ui.userinfo.presenter.ICollectionPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.CollectionPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionForProblemFragment extends BaseLazyFragment<CollectionPresenter, FragmentCollectionBinding>
        implements IPresenter, OnLoadmoreListener, OnRefreshLoadmoreListener {

    private CollectionAskAdapter mAskAdapter;
    /**
     * 1-based number of the last page requested; onRefresh sets it to 1 and onLoadmore increments
     * it before each request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onRefresh so the next successful list response empties the adapter before adding
     * rows, which replaces the old rows instead of adding to them.
     */
    private boolean isClear;
    /**
     * The page number from before the list request in flight, so it can be restored if that
     * request fails. 0 when no list request made by onRefresh or onLoadmore is pending.
     */
    private int lastPage;

    /**
     * Arguments are attached only when a bundle is given; null leaves the fragment without
     * arguments.
     */
    public static CollectionForProblemFragment newInstance(Bundle bundle) {
        CollectionForProblemFragment fragment = new CollectionForProblemFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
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

        // The hosting activity is cast to CollectionActivity, so hosting this fragment in any
        // other activity throws ClassCastException here.
        mAskAdapter = new CollectionAskAdapter(((CollectionActivity) getActivity()), R.layout.item_collection_ask, new ArrayList<>());
        paint.setStrokeWidth(2);
        binding.recyclerView.setAdapter(mAskAdapter);
        // Opens the problem detail screen with the item's problemid under the key "id"; deletion
        // uses the item's id field instead.
        mAskAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionAsk ask = mAskAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", ask.problemid);
            IntentUtil.startActivityWithBundle(getActivity(), ProblemDetailActivity.class, bundle, false);
        });

        // Dividers are drawn with the paint set up above, 2 pixels wide in the eeeeee colour
        // resource.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint)
                .build());

        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh fires onRefresh, so the first load resets page and isClear the same way a
        // pull by the user does.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Does nothing when no item is selected; otherwise the presenter deletes the joined ids and
     * answers in success with problemCollectDel.
     */
    public void delete() {
        if (!TextUtils.isEmpty(getAskIds()))
            mPresenter.problemCollectDel(getAskIds());
    }

    /**
     * Joins the id of every selected item by putting a comma before each one and then dropping the
     * first character; for example, selected ids 4 and 9 build ",4,9", which becomes "4,9". With
     * no selection the result is an empty string.
     */
    private String getAskIds() {
        String ids = "";
        List<CollectionAsk> data = mAskAdapter.getData();
        for (CollectionAsk ask : data) {
            if (ask.isSelect) {
                ids += "," + ask.id;
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1);
        }
        return ids;
    }

    /**
     * The null check covers calls that arrive before initEventAndData has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (mAskAdapter != null)
            mAskAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(int type, Object object) {
        // Both finish calls run for every response type, so whichever indicator is showing is
        // ended.
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        switch (type) {
            case ICollectionPresenter.problemCollectionList:  //                问题收藏列表
                List<CollectionAsk> askList = (List<CollectionAsk>) object;
                // The list request has finished, so showError has no earlier page to restore.
                lastPage = 0;
                // After a refresh the old rows are dropped before the new page is added; a
                // load-more keeps them and appends.
                if (isClear) {
                    mAskAdapter.getData().clear();
                    mAskAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                if (askList != null && !askList.isEmpty()) {
                    mAskAdapter.addData(askList);
                }
                break;
            case ICollectionPresenter.problemCollectDel: //删除成功
                ToastUtil.s("删除成功");
                // The list is emptied here and page 1 is requested directly, without onRefresh, so
                // isClear stays false and the reply is appended to the now-empty adapter.
                page = 1;
                mAskAdapter.getData().clear();
                mAskAdapter.notifyDataSetChanged();
                mPresenter.problemCollectionList(page, pageSize);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Only a failed list request started by onRefresh or onLoadmore restores the page. For
        // example, at page 3 a load-more sets lastPage to 3 and page to 4; on failure page goes
        // back to 3, so the next load-more asks for 4 again. A failed refresh also clears isClear
        // so the rows on screen are kept.
        if (lastPage > 0) {
            page = lastPage;
            lastPage = 0;
            isClear = false;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Remembers the current page so that showError can undo the increment if this request
        // fails.
        lastPage = page;
        page++;
        mPresenter.problemCollectionList(page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Saves the page before it is reset to 1, so a failed refresh restores the position
        // reached by earlier load-mores.
        lastPage = page;
        isClear = true;
        page = 1;
        mPresenter.problemCollectionList(page, pageSize);
    }
}
