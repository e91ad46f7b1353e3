/*
 * Shows a paged list of tribe labels from TribePresenter, with pull-to-refresh and load-more;
 * tapping a row opens TribeDetailActivity. Every presenter success is handled the same way
 * whatever its type. Both spinners stop, the list is cleared first if a refresh set isClear, and
 * non-empty results are appended. The page field tracks the last requested page and is stepped
 * back when a load-more fails.
 */
package com.rj.sdhs.ui.home.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityTribeBinding;
import com.rj.sdhs.ui.home.adapter.TribeLabelAdapter;
import com.rj.sdhs.ui.home.model.Tribe;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class TribeActivity extends BaseActivity<TribePresenter, ActivityTribeBinding> implements IPresenter,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener
{
    private TribeLabelAdapter mTribeLabelAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set only by onRefresh; makes the next reply replace the list instead of extending it.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_tribe;
    }

    @Override
    protected CommonToolbar setToolbar()
    {
        return new CommonToolbar.Builder()
                .setTitle("学员天地")
                .build(this);
    }

    @Override
    protected void initialize()
    {
        // Requests the first page at page 1.
        mPresenter.tribeList(page, pageSize);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());
        mTribeLabelAdapter = new TribeLabelAdapter(R.layout.item_triber_label, new ArrayList());
        binding.recyclerView.setAdapter(mTribeLabelAdapter);
        mTribeLabelAdapter.setOnItemClickListener(this);

        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void success(int type, Object object)
    {
        // Both spinners are finished because either request kind may be the one pending.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
        List<Tribe> tribeList = (List) object;
        if (isClear) {
            mTribeLabelAdapter.getData().clear();
            mTribeLabelAdapter.notifyDataSetChanged();
            isClear = false;
        }

        // An empty or null reply appends nothing, while page stays advanced.
        if (tribeList != null && !tribeList.isEmpty()) {
            mTribeLabelAdapter.addData(tribeList);
        }
    }

    @Override
    public void fail(int type, Object object)
    {

    }

    @Override
    public void showError(Throwable e)
    {
        super.showError(e);
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        Bundle bundle = new Bundle();
        // The row's id, held as a string, is parsed and passed as the int extra "id".
        bundle.putInt("id", Integer.parseInt(mTribeLabelAdapter.getData().get(position).id));
        IntentUtil.startActivityWithBundle(this, TribeDetailActivity.class, bundle, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout)
    {
        // For example, page 1 becomes 2 before the request; a failure returns it to 1 in
        // showError.
        page++;
        mPresenter.tribeList(page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // Restarts from the first page and marks the list for clearing when the reply arrives.
        page = 1;
        isClear = true;
        mPresenter.tribeList(page, pageSize);
    }
}
